/*
 * Turns a list of tags into rounded TextView labels, one per tag in list order, laid out by the
 * flexbox. The click listener field is read only when a label is tapped, so it may be set before
 * or after setTags.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixtero.android.data.entity.TagInfo;

import java.util.List;

import util.DimenUtils;

/**
 * Row of the tag labels of a game item.
 */
public class TagInfosLayout extends FlexboxLayout {
    private OnTagClickListener onTagClickListener;

    public TagInfosLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One label per tag, in its background and text colours; a tap on a label is passed to the
     * tag click listener.
     */
    public void setTags(List<TagInfo> tags) {
        // Clearing first lets each call replace the previous labels; a null list leaves the row
        // empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (final TagInfo tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.getTag());
            label.setPadding(DimenUtils.dp(10), DimenUtils.dp(4), DimenUtils.dp(10), DimenUtils.dp(4));
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(DimenUtils.dp(12));
            // Color.parseColor throws IllegalArgumentException on an unknown colour string. It is
            // caught here, so the label keeps an unfilled background instead of the whole row
            // failing.
            try {
                if (!TextUtils.isEmpty(tag.getColor())) {
                    background.setColor(Color.parseColor(tag.getColor()));
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            label.setBackground(background);
            try {
                // Same guard for the text colour: an empty or unparsable value keeps the
                // TextView's default colour.
                if (!TextUtils.isEmpty(tag.getTextColor())) {
                    label.setTextColor(Color.parseColor(tag.getTextColor()));
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            label.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tag);
                }
            });
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Right and bottom margins of 10 dp space each label from the next one and from any
            // line below.
            params.setMargins(0, 0, DimenUtils.dp(10), DimenUtils.dp(10));
            addView(label, params);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(TagInfo tag);
    }
}
