package com.ixtero.android.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import binding.PopupDateSingleChooseBinding;

import com.ixtero.android.data.entity.WelfareApplyDateSingleInfo;
import com.ixtero.android.ui.widget.container.GameDateSingleListView;
import com.ixtero.android.ui.widget.popup.basepopup.BasePopupWindow;

import java.util.List;

import utils.ScreenUtils;

public class GameDateSingleChoosePop extends BasePopupWindow {

    private PopupDateSingleChooseBinding binding;

    public GameDateSingleChoosePop(Context context) {
        super(context);
        binding = PopupDateSingleChooseBinding.inflate(LayoutInflater.from(n()));

        c0(BasePopupWindow.f_2.ALIGN_TO_ANCHOR_SIDE, Gravity.TOP);
        a0(ScreenUtils.dp(n(), 5f));
        U(0);
        Y(ScreenUtils.dp(n(),150f));
        Z(ScreenUtils.dp(n(),200f));
        W(binding.getRoot());
    }


    public void setDates(List<WelfareApplyDateSingleInfo> dates){
        binding.listView.setDatas(dates);
    }
    public void setOnDateClickListener(GameDateSingleListView.OnItemClickListener listener){
        binding.listView.setOnItemClickListener(listener);
    }
}
