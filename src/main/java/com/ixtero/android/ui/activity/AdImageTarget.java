/*
 * Glide target for the splash ad image. When the drawable loads, it shows the image, reveals the
 * click area, wires the ad and skip listeners, and starts the countdown by sending message 1 to
 * the activity's handler. The jump data passed to showActivity is kept in url for the ad click
 * listener.
 */
package com.ixtero.android.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import util.DimenUtils;

class AdImageTarget extends CustomTarget<Drawable> {
    final SplashActivity activity;
    final String url;

    AdImageTarget(SplashActivity activity, String jumpData) {
        this.activity = activity;
        this.url = jumpData;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Glide can deliver after the activity has finished, so touching binding is skipped then.
        if (!DimenUtils.isActivityAlive(activity)) return;
        activity.binding.adImage.setImageDrawable(resource);
        activity.binding.adClickArea.setVisibility(View.VISIBLE);

        activity.binding.adClickArea.setOnClickListener(new AdClickListener(this));
        activity.binding.skipButton.setOnClickListener(new SkipClickListener(this));
        // Created lazily and stored on the activity, because the click listeners and onDestroy
        // reach it through activity.timerHandler.
        if (null == activity.timerHandler) {
            activity.timerHandler = new SplashActivity.CountdownHandler(activity);
        }

        activity.timerHandler.sendEmptyMessage(1);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

        if (!DimenUtils.isActivityAlive(activity)) return;
        activity.binding.adImage.setImageDrawable(null);
    }
}
