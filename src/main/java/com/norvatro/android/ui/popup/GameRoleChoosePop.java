/*
 * Shows a role list in a popup anchored with Gravity.END and Gravity.TOP. The constructor inflates
 * the binding, applies the same 5, 0, 150 and 200 dp setup as the date popups and hands over the
 * binding's root. setRoleList and setOnRoleClickListener forward to the binding's list view.
 */
package com.norvatro.android.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;

import com.norvatro.android.data.entity.RoleInfo;
import com.norvatro.android.ui.widget.container.GameRoleListView;
import com.norvatro.android.ui.widget.popup.basepopup.BasePopupWindow;

import java.util.List;

import databinding.PopupGameRoleChooseBinding;

import display.DensityUtils;

public class GameRoleChoosePop extends BasePopupWindow {
    private PopupGameRoleChooseBinding binding;

    public GameRoleChoosePop(Context context) {
        super(context);
        // Inflated first, because W receives binding.getRoot() at the end of the constructor.
        binding = PopupGameRoleChooseBinding.inflate(LayoutInflater.from(n()));
        c0(f_2.ALIGN_TO_ANCHOR_SIDE, android.view.Gravity.END | android.view.Gravity.TOP);
        a0(DensityUtils.dp2px(n(), 5.0F));
        U(0);
        Y(DensityUtils.dp2px(n(), 150.0F));
        Z(DensityUtils.dp2px(n(), 200.0F));
        W(binding.getRoot());
    }

    public void setRoleList(List<RoleInfo> data) {
        binding.listView.setDatas(data);
        // Unlike the date popups, this one asks for a new layout pass after the data changes, so
        // the list is measured again for the new roles.
        binding.listView.requestLayout();
    }

    public void setOnRoleClickListener(GameRoleListView.ItemClickListener listener) {
        binding.listView.setOnItemClickListener(listener);
    }
}
