/*
 * Shows a single-choice date list in a popup. The constructor inflates the layout binding and
 * configures the base popup with ALIGN_TO_ANCHOR_SIDE and Gravity.TOP, then with 5, 0, 150 and 200
 * dp converted through DensityUtils.dp2px. Last, it hands over the binding's root. Data and the
 * item listener go straight to the binding's list view.
 */
package com.norvatro.android.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;

import com.norvatro.android.data.entity.WelfareApplyDateSingleInfo;
import com.norvatro.android.ui.widget.container.GameDateSingleListView;
import com.norvatro.android.ui.widget.popup.basepopup.BasePopupWindow;

import java.util.List;

import databinding.PopupGameDateSingleChooseBinding;

import display.DensityUtils;

public class GameDateSingleChoosePop extends BasePopupWindow {
    private PopupGameDateSingleChooseBinding binding;

    public GameDateSingleChoosePop(Context context) {
        super(context);
        // Must come before the setup calls, since the last of them passes binding.getRoot().
        binding = PopupGameDateSingleChooseBinding.inflate(LayoutInflater.from(n()));
        c0(f_2.ALIGN_TO_ANCHOR_SIDE, android.view.Gravity.TOP);
        a0(DensityUtils.dp2px(n(), 5.0F));
        U(0);
        Y(DensityUtils.dp2px(n(), 150.0F));
        Z(DensityUtils.dp2px(n(), 200.0F));
        W(binding.getRoot());
    }

    public void setDateList(List<WelfareApplyDateSingleInfo> data) {
        // The list is forwarded as given; no state is kept here.
        binding.listView.setDatas(data);
    }

    public void setOnDateClickListener(GameDateSingleListView.DateSingleItemListener listener) {
        binding.listView.setOnItemClickListener(listener);
    }
}
