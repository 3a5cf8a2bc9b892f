/*
 * Card that shows the title and HTML-formatted text of one exclusive activity for a game, with a
 * more link to the game's welfare page. The click handler is installed once in the constructor and
 * reads the appId field only when clicked, so setAppId can be called at any point before the user
 * taps.
 */
package com.ixtero.android.ui.widget.game;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseConstraintLayout;
import com.ixtero.android.data.entity.ExclusiveActivityInfo;

import app.dialog.JumpHelper;

import java.util.List;

import app.binding.ExclusiveActivityLayoutBinding;

public class ExclusiveActivityLayout extends BaseConstraintLayout<ExclusiveActivityLayoutBinding> {

    private String appId;

    public ExclusiveActivityLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExclusiveActivityLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindClickListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_view_exclusive_activity;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Skipped entirely when the binding is missing at construction, and in that case the more link
     * never gets a handler.
     */
    private void bindClickListener() {
        if (contentBinding == null) {
            return;
        }
        contentBinding.moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpHelper.openGameWelfare(appId);
            }
        });
    }

    /**
     * Shows the first activity of the list; a null or empty list leaves the card as it is.
     */
    public void setData(final List<ExclusiveActivityInfo> dataList) {
        ExclusiveActivityInfo info = dataList != null && dataList.size() > 0 ? dataList.get(0) : null;
        if (isAttached() && info != null && contentBinding != null) {
            contentBinding.titleView.setText(info.getTitle());
            // Content is parsed as HTML only when it is non-empty. Null or empty content clears
            // the text view instead of keeping the old text.
            contentBinding.contentView.setText(!TextUtils.isEmpty(info.getContent()) ? Html.fromHtml(info.getContent()) : "");
        }
    }
}
