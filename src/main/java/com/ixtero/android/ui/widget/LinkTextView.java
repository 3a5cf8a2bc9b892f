/*
 * A TextView whose link taps go to a custom handler and whose links can be shown without
 * underlines. onFinishInflate installs LinkClickMovement, whose base class UrlClickMovement turns
 * a finger-up position into a text offset and reports the URL of the link under it.
 * replaceUrlSpans swaps each URLSpan for an underline-free one over the same range.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 支持自定义链接点击的TextView
 */
public class LinkTextView extends TextView {

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static class NoUnderlineUrlSpan extends URLSpan {
        public NoUnderlineUrlSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    public void replaceUrlSpans() {

        // Setting a movement method makes TextView hold its text as a Spannable, so after
        // inflation this check normally passes; otherwise nothing happens.
        if (getText() instanceof Spannable) {
            Spannable s = (Spannable) getText();
            URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);

            for (URLSpan span : spans) {
                int start = s.getSpanStart(span);
                int end = s.getSpanEnd(span);
                s.removeSpan(span);
                span = new NoUnderlineUrlSpan(span.getURL());
                // The new span covers the same start and end as the one removed, with flags 0.
                s.setSpan(span, start, end, 0);
            }

            // Clearing the auto-link mask first stops setText from autolinking again and adding
            // fresh underlined URLSpans.
            setAutoLinkMask(0);
            setText(s);
        }
    }

    public abstract class UrlClickMovement extends LinkMovementMethod {

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Only finger-up is handled here; every other action goes to LinkMovementMethod.
            if (event.getAction() != MotionEvent.ACTION_UP)
                return super.onTouchEvent(widget, buffer, event);

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into layout coordinates by removing padding and adding the
            // scroll offset, which is what Layout expects.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // getOffsetForHorizontal returns the nearest character offset, so a tap past the end
            // of a line maps to that line's last offset.
            int off = layout.getOffsetForHorizontal(line, x);

            URLSpan[] links = buffer.getSpans(off, off, URLSpan.class);

            if (links.length != 0) {
                onUrlClick(links[0].getURL());
            }

            return true;
        }

        public abstract void onUrlClick(String url);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setLinksClickable(true);
        setMovementMethod(new LinkClickMovement(this));
    }

}
