// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener; com.contrarywind:Android-PickerView is not on Maven Central): only the member the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
