package com.ixtero.android.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import binding.PopupDateMultiChooseBinding;

import com.ixtero.android.data.entity.WelfareApplyDateMultiInfo;
import com.ixtero.android.ui.widget.container.GameDateMultiListView;
import com.ixtero.android.ui.widget.popup.basepopup.BasePopupWindow;

import java.util.List;

import utils.ScreenUtils;

public class GameDateMultiChoosePop extends BasePopupWindow {

    private PopupDateMultiChooseBinding binding;

    public GameDateMultiChoosePop(Context context) {
        super(context);
        binding = PopupDateMultiChooseBinding.inflate(LayoutInflater.from(n()));

        c0(BasePopupWindow.f_2.ALIGN_TO_ANCHOR_SIDE, Gravity.TOP);
        a0(ScreenUtils.dp(n(), 5f));
        U(0);
        Y(ScreenUtils.dp(n(),150f));
        Z(ScreenUtils.dp(n(),200f));
        W(binding.getRoot());
    }


    public void setDates(List<WelfareApplyDateMultiInfo> dates){
        binding.listView.setDatas(dates);
    }
    public void setOnDateClickListener(GameDateMultiListView.OnItemClickListener listener){
        binding.listView.setOnItemClickListener(listener);
    }
}
