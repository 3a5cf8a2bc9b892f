/*
 * Activity base that finds the title bar, back button and title text after the superclasses have
 * set the layout and created the presenter. It shows the back button by default, wired to
 * onBackClick, which finishes the activity. Every helper tolerates layouts that lack these views.
 */
package com.ixtero.android.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtero.android.R;

import mvp.BasePresenter;

/**
 * 包含titleBar的界面
 */
public abstract class BaseTitleActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    //界面组件
    protected ViewGroup titleBar;
    protected ImageButton backButton;
    protected TextView titleText;

    /**
     * 是否显示返回按钮
     */
    protected void showBackButton(boolean visible) {
        // A resource id of 0 keeps the button's current icon.
        setBackButton(visible, 0);
    }

    /**
     * A single listener is shared by every setBackButton call, so onBackClick overrides take
     * effect.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackClick();
        }
    };

    protected void onBackClick() {
        finish();
    }

    protected void setBackButton(boolean visible, int resId) {
        if (backButton != null) {
            if (visible) {
                if (resId != 0) {
                    backButton.setImageResource(resId);
                }
                backButton.setVisibility(View.VISIBLE);
                backButton.setOnClickListener(backClickListener);
            } else {
                // Hiding the button leaves its click listener in place.
                backButton.setVisibility(View.GONE);
            }
        }
    }

    protected void setTitleText(String title) {
        if (titleText != null) {
            // A null or empty title hides the text view instead of showing a blank one.
            if (!TextUtils.isEmpty(title)) {
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(title);
            } else {
                titleText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs inside onCreate, before subclasses such as BaseListActivity continue with
        // their own setup.
        initTitleBar();
    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.layout_titlebar);
        backButton = findViewById(R.id.btn_titlebar_back);
        titleText = findViewById(R.id.tv_titlebar_name);
        showBackButton(true);
    }

    protected void bindClick(int viewId, View.OnClickListener listener) {
        // An empty text makes bindClickWithText leave the view's text unchanged.
        bindClickWithText(viewId, "", listener);
    }

    protected void bindClickWithText(int viewId, String text, View.OnClickListener listener) {
        View view = findViewById(viewId);
        if (view != null) {
            // The view is made visible as well as clickable, so views hidden in the layout appear
            // when bound.
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(listener);
            if (!TextUtils.isEmpty(text) && view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
    }
}
