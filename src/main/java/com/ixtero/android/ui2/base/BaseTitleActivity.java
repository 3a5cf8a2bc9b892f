/*
 * Wraps each screen's content under a shared title bar. Both setContentView overloads inflate the
 * bar and stack it above the content in a vertical LinearLayout. They install that layout as the
 * real content view, wire the back button to onBackClick and hand the bar to ImmersionBar. The
 * bar, back button and title fields are set only there, so the title methods do nothing before a
 * content view exists. Right-side items go into a container created on the first add and reused
 * afterwards, and colour hooks return -1 for unset.
 */
package com.ixtero.android.ui2.base;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseMvpActivity;
import com.ixtero.android.ui.widget.button.AlphaTextView;

import mvp.BasePresenter;

import util.DimenUtils;

import callback.ResultCallback;

public abstract class BaseTitleActivity<P extends BasePresenter<?>> extends BaseMvpActivity<P>{
    /**
     * Replaced by each setContentView call; null before the first one.
     */
    private View titleBar;
    private ImageView backButton;
    private TextView titleView;
    /**
     * Created by the first right-side add; later adds append to the same container.
     */
    private LinearLayout titleBarRight;

    protected final int getRightContainerId() {
        // Returns 0 before any right-side item has been added, so callers can tell that the
        // container does not exist yet.
        return titleBarRight!=null?titleBarRight.getId():0;
    }


    /**
     * Hides only the title text; the bar and its back button stay visible.
     */
    public void hideTitle(){
        if(titleView !=null){
            titleView.setVisibility(View.GONE);
        }
    }

    public void hideTitleBar(){
        if(titleBar !=null){
            titleBar.setVisibility(View.GONE);
        }
    }

    public void setTitleText(String title){
        if(titleView !=null){
            titleView.setText(title);
        }
    }

    public void setTitleTextWithGravity(String title,int gravity){
        if(titleView !=null){
            titleView.setText(title);
            titleView.setGravity(gravity);
        }
    }

    public void setTitleGravity(int gravity){
        if(titleView !=null){
            titleView.setGravity(gravity);
        }
    }

    public void showTitleBar(){
        if(titleBar !=null){
            titleBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when no content view has been set yet or when right is null.
     */
    public void addTitleBarRight(View right){
        if(titleBar !=null && right!=null){
            if(titleBarRight==null){
                titleBarRight = new LinearLayout(this);
                titleBarRight.setId(View.generateViewId());
                titleBarRight.setOrientation(LinearLayout.HORIZONTAL);

                // The transparent divider is 10dp wide and shown only between children, so
                // adjacent items get a 10dp gap and the ends get none.
                titleBarRight.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                GradientDrawable divider = new GradientDrawable();
                divider.setColor(getResources().getColor(R.color.common_transparent));
                divider.setSize(DimenUtils.dp(10f), ViewGroup.LayoutParams.MATCH_PARENT);
                titleBarRight.setDividerDrawable(divider);

                // Only a ConstraintLayout bar gets the container attached; with any other bar type
                // the container is built and filled but not added to the bar, so its items do not
                // show.
                if(titleBar instanceof ConstraintLayout){
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    // 0 is ConstraintLayout's parent id, so the container is pinned to the bar's
                    // top, bottom and right edges: vertically centred and 15dp in from the right.
                    params.topToTop = 0;
                    params.bottomToBottom = 0;
                    params.rightToRight = 0;
                    params.rightMargin = DimenUtils.dp(15f);
                    ((ConstraintLayout) titleBar).addView(titleBarRight, params);
                }
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each item is centred vertically inside the horizontal container.
            params.gravity = Gravity.CENTER_VERTICAL;
            titleBarRight.addView(right, params);
        }
    }

    /**
     * Same as addTitleBarRight, then sets onClickListener on right.
     */
    public void addTitleBarRightWithClick(View right, View.OnClickListener onClickListener){
        if(titleBar !=null && right!=null){
            if(titleBarRight==null){
                titleBarRight = new LinearLayout(this);
                titleBarRight.setId(View.generateViewId());
                titleBarRight.setOrientation(LinearLayout.HORIZONTAL);

                titleBarRight.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                GradientDrawable divider = new GradientDrawable();
                divider.setColor(getResources().getColor(R.color.common_transparent));
                divider.setSize(DimenUtils.dp(10f), ViewGroup.LayoutParams.MATCH_PARENT);
                titleBarRight.setDividerDrawable(divider);

                if(titleBar instanceof ConstraintLayout){
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    params.topToTop = 0;
                    params.bottomToBottom = 0;
                    params.rightToRight = 0;
                    params.rightMargin = DimenUtils.dp(15f);
                    ((ConstraintLayout) titleBar).addView(titleBarRight, params);
                }
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            titleBarRight.addView(right, params);
            right.setOnClickListener(onClickListener);
        }
    }

    public void addTitleBarRightWithCallback(View right, View.OnClickListener onClickListener,
                                             ResultCallback<View> callback){
        if(titleBar !=null && right!=null){
            if(titleBarRight==null){
                titleBarRight = new LinearLayout(this);
                titleBarRight.setId(View.generateViewId());
                titleBarRight.setOrientation(LinearLayout.HORIZONTAL);

                titleBarRight.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                GradientDrawable divider = new GradientDrawable();
                divider.setColor(getResources().getColor(R.color.common_transparent));
                divider.setSize(DimenUtils.dp(10f), ViewGroup.LayoutParams.MATCH_PARENT);
                titleBarRight.setDividerDrawable(divider);

                if(titleBar instanceof ConstraintLayout){
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT);
                    params.topToTop = 0;
                    params.bottomToBottom = 0;
                    params.rightToRight = 0;
                    params.rightMargin = DimenUtils.dp(15f);
                    ((ConstraintLayout) titleBar).addView(titleBarRight, params);
                }
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            titleBarRight.addView(right, params);
            right.setOnClickListener(onClickListener);
            // The callback gets the view only after it has been added and given its listener; it
            // is not called when the add was skipped.
            if(callback!=null){
                callback.onResult(right);
            }
        }
    }

    /**
     * Null or empty text adds nothing; otherwise a bold 15dp AlphaTextView in the common_w3 colour
     * is added with the listener.
     */
    public void addTitleBarRightText(String text, View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(text)) {
            TextView textView = new AlphaTextView(this);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView.getPaint().setFakeBoldText(true);
            textView.setTextColor(getResources().getColor(R.color.common_w3));
            addTitleBarRightWithClick(textView, onClickListener);
        }
    }

    /**
     * As addTitleBarRightText, but the created view is also passed to callback.
     */
    public void addTitleBarRightTextWithCallback(String text, View.OnClickListener onClickListener,
                                                 ResultCallback<View> callback) {
        if (!TextUtils.isEmpty(text)) {
            TextView textView = new AlphaTextView(this);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView.getPaint().setFakeBoldText(true);
            textView.setTextColor(getResources().getColor(R.color.common_w3));
            addTitleBarRightWithCallback(textView, onClickListener, callback);
        }
    }

    /**
     * Builds the full-size vertical root that holds the title bar above the content; used by both
     * setContentView overloads.
     */
    LinearLayout createContentLayout(Context context) {
        LinearLayout parent = new LinearLayout(context);
        parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        parent.setOrientation(LinearLayout.VERTICAL);
        int rootBackground = getRootBackground();
        // -1 is also the int for opaque white (0xFFFFFFFF), so a white root background returned by
        // this hook is treated as unset.
        if (rootBackground != -1) {
            parent.setBackgroundColor(rootBackground);
        }
        return parent;
    }

    /**
     * Return a color for the layout holding the title bar and the content. -1 leaves it unset.
     */
    protected int getRootBackground() {
        return -1;
    }

    /**
     * 0 until setContentView has inflated the title bar.
     */
    protected final int getBackButtonId() {
        return backButton!=null?backButton.getId():0;
    }

    /**
     * Sets only the bar's title text, not the window title, and does nothing before a content view
     * exists.
     */
    @Override
    public void setTitle(int titleId) {
        if(titleView !=null){
            titleView.setText(titleId);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // A new title bar is inflated on every call, replacing the previous bar, back button and
        // title fields.
        titleBar = getLayoutInflater().inflate(R.layout.app_view_title_bar2, null);
        int titleBarBg = getTitleBarBackground();
        if(titleBarBg != -1)
          titleBar.setBackgroundColor(titleBarBg);

        backButton = titleBar.findViewById(R.id.iv_back);
        titleView = titleBar.findViewById(R.id.tv_title);
        LinearLayout parent = createContentLayout(this);
        parent.addView(titleBar);

        // Inflated with no parent, so the root's XML layout_ attributes are not applied; the
        // MATCH_PARENT params below size it instead.
        View contentView = getLayoutInflater().inflate(layoutResID, null);
        int backgroundColor = getContentBackground();
        // -1 leaves the content background unset here, unlike the View overload, which falls back
        // to white.
        if(backgroundColor!=-1){
            contentView.setBackgroundColor(backgroundColor);
        }
        parent.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // The wrapper, not the given layout, becomes the window's content; findViewById still
        // finds views in both the bar and the content.
        super.setContentView(parent);
        // Set after the bar is inflated; onBackClick finishes the activity unless a subclass
        // overrides it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        // ImmersionBar is given the bar so it can lay it out under the status bar, and it requests
        // dark status bar icons.
        ImmersionBar.with(this).titleBar(titleBar).statusBarDarkFont(true).init();
    }

    protected int getTitleBarBackground() {
        return -1;
    }

    @Override
    public void setContentView(View view){
        // This overload, which receives binding roots from BaseBindingTitleActivity, always sets a
        // background: the hook's colour, or common_white when the hook returns -1.
        int backgroundColor = getContentBackground();
        if(backgroundColor!=-1){
            view.setBackgroundColor(backgroundColor);
        }else{
            view.setBackgroundColor(getResources().getColor(R.color.common_white));
        }
        // Same bar setup as the layout-id overload.
        titleBar = getLayoutInflater().inflate(R.layout.app_view_title_bar2, null);
        int titleBarBg = getTitleBarBackground();
        if(titleBarBg != -1)
            titleBar.setBackgroundColor(titleBarBg);

        backButton = titleBar.findViewById(R.id.iv_back);
        titleView = titleBar.findViewById(R.id.tv_title);
        LinearLayout parent = createContentLayout(this);
        parent.addView(titleBar);

        parent.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        super.setContentView(parent);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        ImmersionBar.with(this).titleBar(titleBar).statusBarDarkFont(true).init();
    }

    protected int getContentBackground() {
        return -1;
    }


    /**
     * Called from the back button; override to act on it instead of finishing.
     */
    protected void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View getTitleBar() {
        return titleBar;
    }

    /**
     * True while the activity is not finishing; subclasses may add conditions.
     */
    public boolean isActivityAlive() {
        return !isFinishing();
    }
}
