package util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Sets a sentence on a TextView with some of its words as coloured links.
 */
public class SpannableTextUtils {

    /**
     * One link: its words (as they appear in the sentence), their colour and what a tap does.
     */
    public abstract static class SpannableTextItem {
        public abstract void onClick();

        public abstract String getText();

        public abstract int getColor();
    }

    /**
     * The sentence, its links in the order they appear, and the view to show it in (give it by
     * getTargetView or getTextView).
     */
    public abstract static class SpannableTextCallback<T extends TextView> {
        public abstract SpannableTextItem[] getItems();

        public abstract String getText();

        public T getTargetView() {
            return getTextView();
        }

        public T getTextView() {
            return null;
        }
    }

    /**
     * Each item's words are looked up after the previous link; words not in the sentence get no
     * link.
     */
    public static <T extends TextView> void apply(SpannableTextCallback<T> callback) {
        T view = callback.getTargetView();
        String text = callback.getText();
        if (view == null || TextUtils.isEmpty(text)) return;
        SpannableString spannable = new SpannableString(text);
        SpannableTextItem[] items = callback.getItems();
        int from = 0;
        if (items != null) {
            for (final SpannableTextItem item : items) {
                String words = item.getText();
                if (TextUtils.isEmpty(words)) continue;
                int start = text.indexOf(words, from);
                if (start < 0) continue;
                final int color = item.getColor();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        item.onClick();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, start + words.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = start + words.length();
            }
        }
        view.setText(spannable);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setHighlightColor(Color.TRANSPARENT);
    }

    public static <T extends TextView> void setSpannableText(SpannableTextCallback<T> callback) {
        apply(callback);
    }
}
