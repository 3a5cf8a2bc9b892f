/*
 * Handles taps on links in a LinkTextView. URLs starting with http, in any case and so including
 * https, open through DimenUtils.openUrl. Any other non-empty URL is URL-decoded, parsed into a
 * JumpInfo and passed to JumpHelper; failures in parsing or dispatch are printed and ignored.
 */
package com.ixtero.android.ui.widget;

import android.text.TextUtils;

import com.ixtero.android.data.entity.JumpInfo;

import app.dialog.JumpHelper;
import util.DimenUtils;

import java.net.URLDecoder;

class LinkClickMovement extends LinkTextView.UrlClickMovement {

    final LinkTextView textView;

    LinkClickMovement(LinkTextView textView) {
        // UrlClickMovement is an inner class of LinkTextView, so it needs this enclosing instance.
        textView.super();
        this.textView = textView;
    }


    @Override
    public void onUrlClick(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.toLowerCase().startsWith("http")) {
                DimenUtils.openUrl(url);
            } else {
                try {
                    JumpHelper.dispatchJumpSimple(JumpInfo.objectFromData(URLDecoder.decode(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
