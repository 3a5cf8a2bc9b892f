package com.ixtero.android.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import binding.PopupRoleChooseBinding;

import com.ixtero.android.data.entity.RoleInfo;
import com.ixtero.android.ui.widget.container.GameRoleListView;
import com.ixtero.android.ui.widget.popup.basepopup.BasePopupWindow;

import java.util.List;

import utils.ScreenUtils;

public class GameRoleChoosePop extends BasePopupWindow {

    private PopupRoleChooseBinding binding;

    public GameRoleChoosePop(Context context) {
        super(context);
        binding = PopupRoleChooseBinding.inflate(LayoutInflater.from(n()));

        c0(f_2.ALIGN_TO_ANCHOR_SIDE, Gravity.TOP | Gravity.END);
        a0(ScreenUtils.dp(n(), 5f));
        U(0);
        Y(ScreenUtils.dp(n(),150f));
        Z(ScreenUtils.dp(n(),200f));
        W(binding.getRoot());
    }


    public void setRoles(List<RoleInfo> roles){
        binding.listView.setDatas(roles);
        binding.listView.requestLayout();
    }
    public void setOnRoleClickListener(GameRoleListView.OnItemClickListener listener){
        binding.listView.setOnItemClickListener(listener);
    }
}
