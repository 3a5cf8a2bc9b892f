/*
 * Popup that lists multi-choice welfare-application dates in a GameDateMultiListView, aligned to
 * the anchor's top side with a 5 dp vertical offset, 150 dp wide and at most 200 dp tall on a
 * transparent background. Callers create it, fill it with setDates and register a click listener;
 * both calls go straight to the bound list view.
 */
package com.ixtero.android.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;

import app.binding.PopupDateMultiChooseBinding;

import com.ixtero.android.data.entity.WelfareApplyDateMultiInfo;
import com.ixtero.android.ui.widget.container.GameDateMultiListView;
import razerdp.basepopup.BasePopupWindow;

import java.util.List;

import util.DimenUtils;

public class GameDateMultiChoosePop extends BasePopupWindow {

    private PopupDateMultiChooseBinding binding;

    public GameDateMultiChoosePop(Context context) {
        super(context);
        // Sizes below are converted from dp to pixels for the current display before they are
        // applied.
        binding = PopupDateMultiChooseBinding.inflate(LayoutInflater.from(getContext()));

        setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, Gravity.TOP);
        setOffsetY(DimenUtils.dp(getContext(), 5f));
        setBackgroundColor(Color.TRANSPARENT);
        setWidth(DimenUtils.dp(getContext(), 150f));
        setMaxHeight(DimenUtils.dp(getContext(), 200f));
        setContentView(binding.getRoot());
    }


    public void setDates(List<WelfareApplyDateMultiInfo> dates){
        // Passes the list through to the list view unchanged.
        binding.listView.setDatas(dates);
    }
    public void setOnDateClickListener(GameDateMultiListView.OnItemClickListener listener){
        // The listener lives on the list view, so item clicks reach the caller directly.
        binding.listView.setOnItemClickListener(listener);
    }
}
