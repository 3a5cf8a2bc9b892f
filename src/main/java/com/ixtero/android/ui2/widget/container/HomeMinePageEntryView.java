/*
 * Fills the mine page's entry row from a list of entrances, one HomePageEntryItemView each, and
 * routes taps through JumpHelper.dispatchJumpSimple with that entrance's actobj.
 */
package com.ixtero.android.ui2.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import android.widget.LinearLayout;

import com.ixtero.android.data.entity.EntranceInfo;

import java.util.List;

import app.dialog.JumpHelper;

/**
 * Entry row of the mine page.
 */
public class HomeMinePageEntryView extends LinearLayout {

    public HomeMinePageEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One entry per entrance, side by side; a tap follows the entrance's jump.
     */
    public void setDatas(List<EntranceInfo> datas) {
        // Old entries are removed so each call rebuilds the row; the list must not be null.
        removeAllViews();
        for (final EntranceInfo item : datas) {
            HomePageEntryItemView itemView = new HomePageEntryItemView(getContext());
            itemView.setData(item);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpHelper.dispatchJumpSimple(item.getActobj());
                }
            });
            // Width 0 with weight 1 gives every entry an equal share: four entries get a quarter
            // each.
            addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
