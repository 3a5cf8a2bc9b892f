// Stand-in for NetEase Yidun quick login's page style (com.netease.nis.quicklogin.helper.UnifyUiConfig; not on Maven Central): the builder calls the app makes; the stand-in shows no page, so the style is only kept.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.nis.quicklogin.utils.LoginUiHelper;

public class UnifyUiConfig {

    /**
     * Every setter in this stub drops its value, and build returns an empty config, so no style
     * reaches any page; the SDK's builder keeps each setting for the login page it shows.
     */
    public static class Builder {

        public Builder setStatusBarColor(int color) { return this; }

        public Builder setStatusBarDarkColor(boolean dark) { return this; }

        public Builder setLandscape(boolean landscape) { return this; }

        public Builder setLogoIconDrawable(Drawable drawable) { return this; }

        public Builder setLogoTopYOffset(int offset) { return this; }

        public Builder setLogoWidth(int width) { return this; }

        public Builder setLogoHeight(int height) { return this; }

        public Builder setMaskNumberDpSize(int size) { return this; }

        public Builder setLoginBtnText(String text) { return this; }

        public Builder addCustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) { return this; }

        public Builder setSloganDpSize(int size) { return this; }

        public Builder setPrivacyDpSize(int size) { return this; }

        public Builder setProtocolText(String text) { return this; }

        public Builder setProtocolLink(String link) { return this; }

        public Builder setProtocol2Text(String text) { return this; }

        public Builder setProtocol2Link(String link) { return this; }

        public Builder setPrivacyTextStart(String text) { return this; }

        public Builder setPrivacyTextEnd(String text) { return this; }

        public Builder setLoadingVisible(boolean visible) { return this; }

        public Builder setPrivacyState(boolean checked) { return this; }

        public Builder setBackgroundImage(String name) { return this; }

        public Builder setProtocolBackgroundImage(String name) { return this; }

        public Builder setPrivacyMarginLeft(int margin) { return this; }

        public Builder setPrivacyMarginRight(int margin) { return this; }

        public Builder setPrivacyBottomYOffset(int offset) { return this; }

        public Builder setMaskNumberColor(int color) { return this; }

        public Builder setPrivacyTextColor(int color) { return this; }

        public Builder setPrivacyProtocolColor(int color) { return this; }

        public Builder setPrivacyCheckBoxWidth(int width) { return this; }

        public Builder setPrivacyCheckBoxHeight(int height) { return this; }

        public Builder setCheckBoxGravity(int gravity) { return this; }

        public UnifyUiConfig build(Context context) {
            return new UnifyUiConfig();
        }
    }
}
