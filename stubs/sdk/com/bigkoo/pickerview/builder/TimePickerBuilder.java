// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder; com.contrarywind:Android-PickerView is not on Maven Central): only the members the app calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = new boolean[]{true, true, true, false, false, false};
    private String submitText = "确定";
    private String cancelText = "取消";
    private String titleText = "";
    private int submitColor;
    private int cancelColor;
    private int titleBgColor;
    private int bgColor;
    private int titleSize = 18;
    private int subCalSize = 17;
    private int contentTextSize = 18;
    private int dividerColor;
    private boolean isDialog;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        this.submitText = text;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        this.cancelText = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int size) {
        this.subCalSize = size;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        this.titleSize = size;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        this.isDialog = isDialog;
        return this;
    }

    /**
     * In this stub, type, contentTextSize and dividerColor are stored but never passed on, so the
     * picker always shows a plain year, month and day picker. The library's picker shows the
     * columns that setType enables and applies that text size and divider colour.
     */
    public TimePickerView build() {
        return new TimePickerView(context, listener, submitText, cancelText, titleText, submitColor, cancelColor,
                titleBgColor, bgColor, titleSize, subCalSize, isDialog);
    }
}
