/*
 * Centers single-line text and start-aligns text that wraps, keeping the view hidden while new
 * text is applied. setText hides a visible view and sets a flag. The watcher posts a check that
 * chooses gravity from the line count and then shows the view again. The constructor re-applies
 * the text once the watcher exists.
 */
package com.norvatro.android.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class AlignTextView extends AppCompatTextView {

    /**
     * True from when setText hides the view until the posted check runs. It lets the check restore
     * only its own hiding.
     */
    private boolean hiddenForAlignment;

    public AlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(final Context context, AttributeSet attrs, int defStyleAttr) {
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

                // Posted so the line count is read when the queued task runs, not inside the text
                // change. A count of 0, with no layout yet, takes the centered branch.
                post(new Runnable() {
                    @Override
                    public void run() {

                        if (getLineCount() > 1) {
                            setGravity(Gravity.START);
                        } else {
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
        // Sends the current text through setText again now that the watcher is attached, so text
        // set earlier also gets a gravity and visibility pass.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A visible view stays hidden until the posted check in afterTextChanged sets gravity and
        // shows the view again.
        if (getVisibility() == VISIBLE) {
            hiddenForAlignment = true;
            setVisibility(INVISIBLE);
        }
        super.setText(text, type);
    }
}
