/*
 * Plays a video full screen. The video URL comes from the GameImageInfo in the
 * "intent_key_imageinfo" extra, and the screen closes at once if that URL is missing. onCreate
 * measures the video to switch wide videos to landscape, sends the URL through a caching proxy,
 * attaches a MediaController and listeners, then starts playback. A runnable that re-posts itself
 * samples the playback position every second while isPaused is false. onStop sets that flag to end
 * the loop, and onResume seeks back to the last sample. The screen closes when playback completes.
 */
package com.ixtero.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;

import com.ixtero.android.common.base.BaseMvpActivity;
import com.ixtero.android.data.entity.GameImageInfo;

import mvp.BasePresenter;

import cache.VideoProxyCache;

import util.ToastUtils;

import tools.VideoSizeLoader;

import app.binding.ActivityMp4PlayerBinding;

/**
 * 播放mp4文件
 */
public class Mp4PlayerActivity extends BaseMvpActivity {

    //播放控制器
    MediaController mediaController;

    private ActivityMp4PlayerBinding binding;

    private GameImageInfo imageInfo;

    /**
     * Last sampled playback position in milliseconds. Only progressRunnable writes it, so it can
     * trail real playback by up to a second. Zero means no sample was taken yet, and onResume then
     * does nothing.
     */
    private int currentPosition;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View createContentView() {
        // The assignment happens inside the expression, so binding is set before its root view is
        // returned.
        return (binding = ActivityMp4PlayerBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        imageInfo = getIntent().getParcelableExtra("intent_key_imageinfo");

        // Returns right after finish, because all later steps dereference imageInfo and its URL.
        if (imageInfo == null || TextUtils.isEmpty(imageInfo.getVideoUrl())) {
            finish();
            return;
        }
        try {
            // Any exception from the size loader is swallowed, so playback still starts; only the
            // orientation change is lost.
            new VideoSizeLoader(this, imageInfo.getVideoUrl(), new VideoSizeLoader.SizeCallback() {
                @Override
                public void onSizeChanged(float videoWidth, float videoHeight, float sar) {
                    Log.d("peter", "视频的宽：  " + videoWidth);
                    Log.d("peter", "视频的高：  " + videoHeight);
                    // Rotates only from portrait and only when width is at least height. A
                    // 1920x1080 or a square video switches to landscape; a 720x1280 video stays
                    // portrait.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && videoWidth >= videoHeight) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaController = new MediaController(this);//实例化控制器

        String filePath = imageInfo.getVideoUrl();

        if (!TextUtils.isEmpty(filePath)) {
            //启用缓存
            VideoProxyCache proxy = new VideoProxyCache.Builder(this)
                    .setMaxCacheSize(200 * 1024 * 1024)//200M
                    .setMaxCacheFilesCount(20)
                    .build();
            // The player is given the proxy URL instead of the source URL, so playback reads
            // through the cache limited to 200 MB and 20 files.
            String proxyUrl = proxy.getProxyUrl(filePath);

            binding.videoView.setVideoPath(proxyUrl);//视频路径
            binding.videoView.setMediaController(mediaController);//视频控制器

            // Listeners are attached before start so buffering and error events from the first
            // load are not missed.
            setPlayerListeners();

            binding.videoView.seekTo(0);//播放进度条起点为0
            binding.videoView.requestFocus();//获得焦点
            binding.videoView.start();
            startProgressUpdate();
        }
    }

    /**
     * Clears any pending run before posting, so at most one sampling callback is queued even
     * though both onCreate and onResume call this. It also clears isPaused, which restarts a loop
     * that onStop ended.
     */
    private void startProgressUpdate() {
        isPaused = false;
        binding.videoView.removeCallbacks(progressRunnable);
        binding.videoView.postDelayed(progressRunnable, 1000);
    }


    private boolean isPaused;

    /**
     * Each run samples the position and re-posts itself one second later. Once isPaused is true it
     * neither samples nor re-posts, so the chain stops.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isPaused) {
                currentPosition = binding.videoView.getCurrentPosition();
                startProgressUpdate();
            }
        }
    };

    /**
     * 设置播放监听
     */
    private void setPlayerListeners() {
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

            }

        });
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //播放结束关闭
                finish();
            }
        });
        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                ToastUtils.show("无法加载该视频");
                // Returning false tells VideoView the error was not handled, so its default
                // handling still runs after the toast.
                return false;
            }
        });
        binding.videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        // The loading view shows while buffering. It is hidden both when buffering
                        // ends and when the first frame renders, which covers the initial load,
                        // where no buffering-end event may arrive.
                        binding.loadingView.setVisibility(View.VISIBLE);
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START://即将播放
                    {
                        binding.loadingView.setVisibility(View.GONE);

                    }
                    break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate no sample exists yet (the first one is a second
        // away), so the start already made in onCreate is not repeated.
        if (currentPosition > 0 && binding.videoView != null) {
            // Continue from the saved position
            binding.videoView.seekTo(currentPosition);
            binding.videoView.start();
            startProgressUpdate();
        }
    }

    @Override
    protected void onStop() {
        // Only sampling stops here. currentPosition keeps its last value for onResume to seek to.
        isPaused = true;
        Log.e("player",""+currentPosition);
        super.onStop();
    }
}
