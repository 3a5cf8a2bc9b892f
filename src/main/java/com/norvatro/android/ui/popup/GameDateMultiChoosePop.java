/*
 * Shows a multi-choice date list in a popup. The constructor inflates the layout binding and
 * configures the base popup with ALIGN_TO_ANCHOR_SIDE and Gravity.TOP, then with 5, 0, 150 and 200
 * dp converted through DensityUtils.dp2px. Last, it hands over the binding's root. The two setters
 * forward straight to the binding's list view.
 */
package com.norvatro.android.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;

import com.norvatro.android.data.entity.WelfareApplyDateMultiInfo;
import com.norvatro.android.ui.widget.container.GameDateMultiListView;
import com.norvatro.android.ui.widget.popup.basepopup.BasePopupWindow;

import java.util.List;

import databinding.PopupGameDateMultiChooseBinding;

import display.DensityUtils;

public class GameDateMultiChoosePop extends BasePopupWindow {
    private PopupGameDateMultiChooseBinding binding;

    public GameDateMultiChoosePop(Context context) {
        super(context);
        // Inflated before the base setup runs, because the final constructor call passes
        // binding.getRoot().
        binding = PopupGameDateMultiChooseBinding.inflate(LayoutInflater.from(n()));
        c0(f_2.ALIGN_TO_ANCHOR_SIDE, android.view.Gravity.TOP);
        a0(DensityUtils.dp2px(n(), 5.0F));
        U(0);
        Y(DensityUtils.dp2px(n(), 150.0F));
        Z(DensityUtils.dp2px(n(), 200.0F));
        W(binding.getRoot());
    }

    public void setDateList(List<WelfareApplyDateMultiInfo> data) {
        // The list is handed over as given; this class keeps no copy of it.
        binding.listView.setDatas(data);
    }

    public void setOnDateClickListener(GameDateMultiListView.DateMultiItemListener listener) {
        binding.listView.setOnItemClickListener(listener);
    }
}
