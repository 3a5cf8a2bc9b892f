/*
 * Popup that lists game roles in a GameRoleListView, aligned to the anchor's top side toward the
 * end edge, offset 5 dp vertically, 150 dp wide and at most 200 dp tall on a transparent
 * background. setRoles fills the list and setOnRoleClickListener registers the click handler, both
 * on the bound list view.
 */
package com.ixtero.android.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;

import app.binding.PopupRoleChooseBinding;

import com.ixtero.android.data.entity.RoleInfo;
import com.ixtero.android.ui.widget.container.GameRoleListView;
import razerdp.basepopup.BasePopupWindow;

import java.util.List;

import util.DimenUtils;

public class GameRoleChoosePop extends BasePopupWindow {

    private PopupRoleChooseBinding binding;

    public GameRoleChoosePop(Context context) {
        super(context);
        binding = PopupRoleChooseBinding.inflate(LayoutInflater.from(getContext()));

        // TOP combined with END aligns the popup to the top and the end edge of the anchor.
        setPopupGravity(GravityMode.ALIGN_TO_ANCHOR_SIDE, Gravity.TOP | Gravity.END);
        setOffsetY(DimenUtils.dp(getContext(), 5f));
        setBackgroundColor(Color.TRANSPARENT);
        setWidth(DimenUtils.dp(getContext(), 150f));
        setMaxHeight(DimenUtils.dp(getContext(), 200f));
        setContentView(binding.getRoot());
    }


    public void setRoles(List<RoleInfo> roles){
        binding.listView.setDatas(roles);
        // Asks the list to re-measure after its data changes.
        binding.listView.requestLayout();
    }
    public void setOnRoleClickListener(GameRoleListView.OnItemClickListener listener){
        binding.listView.setOnItemClickListener(listener);
    }
}
