// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (not served by Maven Central): keeps the url, title, back button and cover views, plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView thumbImageView;
    private String url;
    private int playPosition = -1;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        addView(thumbImageView);
        titleTextView = new TextView(context);
        addView(titleTextView);
        backButton = new ImageView(context);
        addView(backButton);
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /**
     * Empty here, as is release below, so nothing plays and nothing is freed; in GSYVideoPlayer
     * this starts playing the url given to setUpLazy.
     */
    public void startPlayLogic() {
    }

    public void release() {
    }
}
