/*
 * Text view that centers single-line text and start-aligns text that wraps. Each setText on a
 * visible view hides it; the watcher then posts a check that runs after layout, picks the gravity
 * from getLineCount and shows the view again, so the wrong alignment is never drawn. mWatcherAdded
 * stops setText calls made by the superclass constructor, before the watcher exists, from hiding
 * the view.
 */
package com.ixtero.android.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class AlignTextView extends AppCompatTextView {
    private boolean mWatcherAdded;
    /**
     * True only between a setText that hid the view and the posted check; it keeps the check from
     * revealing a view the caller made invisible.
     */
    private boolean hiddenForAlignment;

    public AlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Posting defers the check until after the pending layout pass, when getLineCount
                // reflects the new text.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if(getLineCount() > 1) {
                            setGravity(Gravity.START);
                        }else{
                            setGravity(Gravity.CENTER);
                        }
                        if (hiddenForAlignment && getVisibility() == INVISIBLE) {
                            setVisibility(VISIBLE);
                        }
                        hiddenForAlignment = false;
                    }
                });
            }
        });
        mWatcherAdded = true;
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only a visible view is hidden; a view that is already invisible or gone keeps its state.
        if (mWatcherAdded && getVisibility() == VISIBLE) {
            hiddenForAlignment = true;
            setVisibility(INVISIBLE);
        }
        super.setText(text, type);
    }
}
