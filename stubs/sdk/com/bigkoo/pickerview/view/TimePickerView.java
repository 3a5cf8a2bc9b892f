// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view; com.contrarywind:Android-PickerView is not on Maven Central):
// a dialog with the library's top bar (rv_topbar: cancel, title, submit) over a platform DatePicker; submit hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Dialog dialog;
    private final LinearLayout contentContainer;
    private final boolean isDialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener, String submitText, String cancelText,
                          String titleText, int submitColor, int cancelColor, int titleBgColor, int bgColor,
                          int titleSize, int subCalSize, boolean isDialog) {
        this.isDialog = isDialog;
        dialog = new Dialog(context);
        FrameLayout root = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        contentContainer = content;
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(bgColor);

        RelativeLayout topbar = new RelativeLayout(context);
        topbar.setId(com.ixtero.android.R.id.rv_topbar);
        topbar.setBackgroundColor(titleBgColor);
        TextView cancel = new TextView(context);
        cancel.setText(cancelText);
        cancel.setTextColor(cancelColor);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, subCalSize);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topbar.addView(cancel, cancelParams);
        TextView title = new TextView(context);
        title.setText(titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        topbar.addView(title, titleParams);
        TextView submit = new TextView(context);
        submit.setText(submitText);
        submit.setTextColor(submitColor);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, subCalSize);
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topbar.addView(submit, submitParams);
        content.addView(topbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final DatePicker datePicker = new DatePicker(context);
        content.addView(datePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(content);
        dialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                if (listener != null) {
                    listener.onTimeSelect(calendar.getTime(), v);
                }
                dialog.dismiss();
            }
        });
    }

    public Dialog getDialog() {
        return isDialog ? dialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /**
     * This stub always shows a Dialog, even when isDialog is false. In that case the library
     * attaches the picker to the activity's decor view instead.
     */
    public void show() {
        dialog.show();
    }
}
