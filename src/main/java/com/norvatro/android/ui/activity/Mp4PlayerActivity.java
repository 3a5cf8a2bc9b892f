/*
 * Plays one video full screen and closes when it ends or fails. onCreate reads a GameImageInfo
 * from the intent and finishes at once if it or its video URL is missing. It then measures the
 * video size and may rotate to landscape, routes the URL through an ImageCache proxy, attaches
 * controls and listeners and starts playback. A one-second timer samples the playback position
 * into lastPosition while the stopped flag is false; onStop sets the flag and onResume seeks back
 * to the sampled position. A loading view is shown while the player reports buffering.
 */
package com.norvatro.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;

import cache.ImageCache;

import com.norvatro.android.common.base.BaseMvpActivity;
import com.norvatro.android.data.entity.GameImageInfo;

import databinding.ActivityMp4PlayerBinding;

import mvp.BasePresenter;

import util.ToastUtils;

import video.VideoSizeLoader;

/**
 * mp4播放器页面
 */
public class Mp4PlayerActivity extends BaseMvpActivity {
    private ActivityMp4PlayerBinding binding;

    /**
     * Last sampled playback position in milliseconds; 0 means nothing was sampled yet, and it can
     * lag the true position by up to a second.
     */
    private int lastPosition;
    MediaController mediaController;
    /**
     * Set by onStop to end the sampling loop and cleared again whenever the timer starts.
     */
    private boolean stopped;

    private GameImageInfo imageInfo;

    /**
     * Samples the position and schedules itself again, so it keeps running about once a second
     * until stopped is set.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!stopped) {
                lastPosition = binding.videoView.getCurrentPosition();
                startProgressTimer();
            }
        }
    };

    private void startProgressTimer() {
        stopped = false;
        // Removing pending callbacks first keeps one loop running even when the timer is started
        // again from onResume.
        binding.videoView.removeCallbacks(progressRunnable);
        binding.videoView.postDelayed(progressRunnable, 1000);
    }

    private void setPlayerListeners() {
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        // Playback ending closes the player rather than leaving the last frame on screen.
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.show("无法加载该视频");
                // Returning false tells MediaPlayer the error was not handled, so the completion
                // listener also runs and the activity finishes after the toast.
                return false;
            }
        });
        binding.videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering start shows the loading view; rendering start or buffering end hides
                // it. Other info codes leave it as it is.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    // 开始缓冲
                    binding.loadingView.setVisibility(View.VISIBLE);
                } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
                        || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    // 开始渲染或缓冲结束
                    binding.loadingView.setVisibility(View.GONE);
                }
                // Returning false leaves the info event for any default handling.
                return false;
            }
        });
    }

    @Override
    protected View createContentView() {
        binding = ActivityMp4PlayerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for full-screen playback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        imageInfo = getIntent().getParcelableExtra("intent_key_imageinfo");
        // A missing extra or an empty URL closes the screen before any player setup.
        if (imageInfo == null || TextUtils.isEmpty(imageInfo.getVideoUrl())) {
            finish();
            return;
        }

        try {
            new VideoSizeLoader(this, imageInfo.getVideoUrl(), new VideoSizeLoader.SizeCallback() {
                @Override
                public void onSizeReady(float width, float height, float ratio) {
                    Log.d("tester", "视频的宽：  " + width);
                    Log.d("tester", "视频的高：  " + height);
                    // Only a portrait screen is rotated, and only for a video that is at least as
                    // wide as it is tall: 1920x1080 or 720x720 switches to landscape, while
                    // 1080x1920 stays portrait.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (width >= height) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // A failure here is only logged; playback setup below still runs.
            e.printStackTrace();
        }
        mediaController = new MediaController(this);
        String iconVideoUrl = imageInfo.getVideoUrl();
        if (!TextUtils.isEmpty(iconVideoUrl)){

            // Cache limits are 1024 * 1024 * 200 = 209,715,200 bytes and 20 files.
            ImageCache proxy = new ImageCache.ImageCacheBuilder(this)
                    .maxCacheSize(1024 * 1024 * 200)
                    .maxFiles(20)
                    .build();

            // The player is given the proxy URL the cache returns, not the original URL.
            iconVideoUrl = proxy.getProxyUrl(iconVideoUrl);

            binding.videoView.setVideoPath(iconVideoUrl);

            binding.videoView.setMediaController(mediaController);

            setPlayerListeners();

            binding.videoView.seekTo(0);

            binding.videoView.requestFocus();
            binding.videoView.start();

            // Starts the position sampling loop along with playback.
            startProgressTimer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 如果播放过，则接着之前的位置继续播放
        if (lastPosition > 0 && binding.videoView != null) {
            binding.videoView.seekTo(lastPosition);
            binding.videoView.start();

            startProgressTimer();
        }
    }

    @Override
    protected void onStop() {
        // Stops the sampling loop; lastPosition keeps the last sample for onResume.
        stopped = true;
        Log.e("player", "" + lastPosition);
        super.onStop();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used for this screen.
        return null;
    }
}
