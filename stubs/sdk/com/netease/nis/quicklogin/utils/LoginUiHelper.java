// Stand-in for NetEase Yidun quick login's UI helper (com.netease.nis.quicklogin.utils.LoginUiHelper; not on Maven Central): only the nested listener the app uses.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
