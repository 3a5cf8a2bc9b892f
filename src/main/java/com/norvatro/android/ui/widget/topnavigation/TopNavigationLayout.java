/*
 * Top navigation item built as a ConstraintLayout holding a centered title TextView and a small
 * red "new" badge anchored to the title. Every constructor ends in initViews, which creates both
 * children once. The TextNavigationItem setters then send text, color, size, typeface and bold
 * changes to the title only, and setBubbleVisibility is the one call that touches the badge, which
 * starts out GONE.
 */
package com.norvatro.android.ui.widget.topnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.norvatro.android.R;

import h5.TextNavigationItem;
import l4.AppUtils;

/**
 * @descride 带文字的/自定义view的顶部导航组件
 */
public class TopNavigationLayout extends ConstraintLayout implements TextNavigationItem {
    // 标题
    private TextView titleView;
    // NEW
    private TextView badgeView;

    public TopNavigationLayout(Context context) {
        this(context,null);
    }

    public TopNavigationLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TopNavigationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors chain into this one, so the title and badge exist before any
        // setter can be called on the instance.
        initViews();
    }
    private void initViews(){
        // 标题
        titleView = new TextView(getContext());
        // 指定id为top_navigation_id
        titleView.setId(R.id.top_navigation_id);
        // 对齐方式，默认居中对齐
        titleView.setGravity(Gravity.CENTER);
        LayoutParams paramsTitle = new Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 约束到父布局
        paramsTitle.k = LayoutParams.PARENT_ID;
        paramsTitle.h = LayoutParams.PARENT_ID;
        paramsTitle.d = LayoutParams.PARENT_ID;
        addView(titleView, paramsTitle);

        // newText
        badgeView = new TextView(getContext());
        // Without font padding, the badge's height comes from the text plus the padding set next,
        // which keeps it small.
        badgeView.setIncludeFontPadding(false);
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setPadding(AppUtils.dp2px(2),AppUtils.dp2px(1),AppUtils.dp2px(2),AppUtils.dp2px(1));
        badgeView.setVisibility(View.GONE);
        badgeView.setText("new");
        badgeView.setTextColor(Color.parseColor("#ffffff"));
        // The size is in dip, so the badge does not grow with the system font-scale setting the
        // way sp text would.
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,7.5f);
        badgeView.setBackgroundResource(R.drawable.app_shape_round_red);
        LayoutParams paramsNew = new Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 约束到标题
        paramsNew.e = titleView.getId();
        paramsNew.h = titleView.getId();
        addView(badgeView, paramsNew);
    }

    /**
     * Returns this so setup calls can be chained, e.g. item.setTextChained("Home").getView().
     */
    public TextNavigationItem setTextChained(CharSequence text) {
        setText(text);
        return this;
    }

    /**
     * Returns the whole layout rather than titleView, so whoever places the item also places the
     * badge.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setBubbleVisibility(int visibility) {
        // Only the badge changes: View.VISIBLE shows "new" and View.GONE hides it without leaving
        // space.
        if(badgeView!=null){
            badgeView.setVisibility(visibility);
        }
    }

    @Override
    public void setFakeBoldText(boolean bold) {
        // Fake bold is drawn by the title's Paint alone, so the badge text is never bolded by this
        // call.
        if(titleView!=null && titleView.getPaint()!=null){
            titleView.getPaint().setFakeBoldText(bold);
        }
    }

    /**
     * 设置文字
     *
     * @param text 文字内容
     */
    public void setText(CharSequence text) {
        if(titleView != null)
        titleView.setText(text);
    }

    /**
     * 设置文字颜色
     *
     * @param color 色值
     */
    @Override
    public void setTextColor(@ColorInt int color) {
        if(titleView != null)
        titleView.setTextColor(color);
    }

    /**
     * 设置文字大小
     *
     * @param unit 单位
     * @param size 大小
     */
    @Override
    public void setTextSize(int unit, float size) {
        if(titleView != null)
        titleView.setTextSize(unit, size);
    }

    /**
     * 设置文字字体
     *
     * @param typeface 字体
     */
    public void setTypeface(Typeface typeface) {
        if(titleView != null)
        titleView.setTypeface(typeface);
    }
}
