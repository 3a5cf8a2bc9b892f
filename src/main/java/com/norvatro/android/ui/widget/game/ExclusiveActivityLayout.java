package com.norvatro.android.ui.widget.game;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseConstraintLayout;
import com.norvatro.android.data.entity.ExclusiveActivityInfo;

import d4.AppRouter;

import o4.ExclusiveActivityLayoutBinding;

/**
 * Activity card whose "more" link opens the welfare screen with argument 0 for the current app.
 */
public class ExclusiveActivityLayout extends BaseConstraintLayout<ExclusiveActivityLayoutBinding> {

    private String appId;

    public ExclusiveActivityLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExclusiveActivityLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bound once here; the listener reads appId at click time, so setAppId may be called after
        // construction.
        bindClickListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.app_view_exclusive_activity;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    private void bindClickListener() {
        if (contentBinding == null) {
            return;
        }
        contentBinding.moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.startGameWelfare(appId, 0);
            }
        });
    }

    public void setData(final ExclusiveActivityInfo info) {
        if (isAttached() && info != null && contentBinding != null) {
            contentBinding.titleView.setText(info.getTitle());
            // Null or empty content clears the text instead of going through Html.fromHtml.
            contentBinding.contentView.setText(!TextUtils.isEmpty(info.getContent()) ? Html.fromHtml(info.getContent()) : "");
        }
    }
}
