/*
 * A video player widget that wraps a VideoView with its own controls: play/pause, 5-second rewind,
 * 15-second forward, a seek bar, a mute toggle, a cover image and a full-screen button. Playback
 * starts with bindImageInfo or setImageInfo, which store the media and its resume position;
 * startPlay then opens the source, seeks to that position and starts a once-a-second progress
 * loop. Two statics are shared by every instance: currentPlayerId, which the progress loop uses to
 * pause any player that is no longer the most recent one started, and audioState, which keeps the
 * mute choice common. Activity pause/resume callbacks and local broadcasts also feed the paused,
 * pausedByLifecycle and currPosition fields.
 */
package com.ixtero.android.ui.widget.player;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.ImageInfo;
import com.ixtero.framework.base.BaseApplication;
import com.ixtero.framework.base.BaseBroadcastReceiver;

import app.dialog.JumpHelper;

import java.util.UUID;

import util.BroadcastUtils;
import util.ToastUtils;

public class VideoPlayerView extends RelativeLayout implements View.OnClickListener {
    /**
     * Instance id of the player that most recently ran startPlay; other instances pause themselves
     * on their next progress tick once this differs from their own id.
     */
    public static String currentPlayerId;
    private static final int NOT_SET = 0;
    private static final int AUDIO_OPEN = 1;
    private static final int AUDIO_CLOSE = 2;
    /**
     * Mute state shared by all players: NOT_SET until the first view is built, which turns it into
     * AUDIO_CLOSE, so playback starts muted by default.
     */
    public static int audioState = NOT_SET;
    public String instanceId = UUID.randomUUID().toString();
    private PlayerListener playerListener;
    ImageView operateView;
    ImageView bigStartView;
    ImageView fastRewindView;
    ImageView fastForwardView;
    TextView currTimeView;
    ImageView soundView;
    TextView allTimeView;
    ImageView screenIconView;
    LinearLayout bottomLayout;
    View videoLayout;
    LinearLayout controllerLayout;
    View coverLayout;
    ImageView scaleView;
    VideoView videoView;
    ProgressBar progressBar;
    private SeekBar seekBar;
    private ImageInfo imageInfo;
    /**
     * Last known playback position in milliseconds; used as the seek target when playback restarts
     * and as the source for the time labels and seek bar.
     */
    private int currPosition;
    private boolean paused = true;
    /**
     * Whether the player was already paused when its activity paused; on resume, playback restarts
     * only if this is false.
     */
    private boolean pausedByLifecycle = true;
    private boolean fullScreen = false;
    private boolean coverVisibleEnabled = true;
    private boolean soundVisibleEnabled = true;
    private boolean autoReplay;

    private MediaPlayer mediaPlayer;
    private Application application;
    private BaseBroadcastReceiver broadcastReceiver;
    private String proxyUrl;
    /**
     * Tag for the latest full-screen session this view opened; a QUIT_FULL_PLAY broadcast is
     * applied only when its extra matches this value.
     */
    private String comeFromId;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public int getCurrPosition() {
        return currPosition;
    }

    /**
     * 获取当前播放状态
     */
    public boolean getPlayingState() {
        return !paused;
    }

    public ImageInfo getmImageInfo() {
        return imageInfo;
    }

    /**
     * Registered on the Application, so it is called for every activity; each callback compares
     * the activity with this view's context to act only on its own screen.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Activity callbacks only apply to the activity this view was inflated in.
            if (getContext() == activity) {
                onLifecycleResume();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (getContext() == activity) {
                onLifecyclePause();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Override
    protected void onAttachedToWindow() {
        // Lifecycle callbacks are registered on each attach and removed on detach, so a view that
        // is re-attached gets exactly one registration.
        if (application == null) {
            application = ((Application) BaseApplication.getAppContext());
        }
        if (application != null) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        super.onAttachedToWindow();

        // 接收音频状态改变、退出全屏播放及暂停全部播放的广播
        if (broadcastReceiver == null) {
            // The receiver is created only while none exists, and onDetachedFromWindow sets it
            // back to null, so each attach period has one registration with LocalBroadcastManager.
            broadcastReceiver = new BaseBroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    if (TextUtils.equals("com.ixtero.android.AUDIO_HAS_CHANGE", intent.getAction())) {
                        if (soundView != null) {
                            soundView.setSelected(audioState == AUDIO_OPEN);
                        }
                    } else if (TextUtils.equals("com.ixtero.android.QUIT_FULL_PLAY", intent.getAction())) {
                        // 如果该广播消息是由该播放页面对应的全屏页面发出，则更新该页面相关变量；
                        if (TextUtils.equals(intent.getStringExtra("INTENT_KEY_COME_FROM_ID"), comeFromId)) {
                            // Taking the position and play state from the full-screen page means
                            // the following onLifecycleResume continues from where full screen
                            // stopped, and resumes playing only if full screen was still playing.
                            currPosition = intent.getIntExtra("INTENT_KEY_CURR_PLAY_POSITION", 0);
                            pausedByLifecycle = !intent.getBooleanExtra("INTENT_KEY_CURR_PLAY_STATE", false);
                        }
                    } else if (TextUtils.equals("com.ixtero.android.PAUSE_ALL_PLAYING", intent.getAction())) {
                        if (videoView != null) {
                            pausePlay();
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.ixtero.android.AUDIO_HAS_CHANGE");
            filter.addAction("com.ixtero.android.QUIT_FULL_PLAY");
            filter.addAction("com.ixtero.android.PAUSE_ALL_PLAYING");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, filter);
        }
        // Refreshes the icon on each attach, because another player may have changed the shared
        // audioState while this view was detached.
        if (soundView != null) {
            soundView.setSelected(audioState == AUDIO_OPEN);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        super.onDetachedFromWindow();

        if (broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        scaleView.setSelected(fullScreen);
    }

    private void setupMediaPlayerListeners() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The MediaPlayer exists only once the source is prepared, so it is kept here for
                // setVoiceVolume, and the shared mute state is applied to it straight away.
                VideoPlayerView.this.mediaPlayer = mediaPlayer;
                setVoiceVolume(soundView.isSelected());
                updateProgress();
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // With autoReplay the VideoView restarts without changing paused, so the progress
                // loop keeps running; otherwise pausePlay keeps the final position and shows the
                // cover again.
                if (autoReplay) {
                    videoView.start();
                } else {
                    pausePlay();
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so the VideoView's own error handling
                // does not run; the player just falls back to its paused state.
                pausePlay();
                return true;
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Code 703 is treated like buffering start. The spinner only shows while playing.
                // Any code not listed here is a notice (metadata, lagging, not seekable): playback goes on.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    case 703: { // 网络带宽信息
                        if (!paused) progressBar.setVisibility(View.VISIBLE);
                        break;
                    }
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: {
                        progressBar.setVisibility(View.GONE);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Maps currPosition onto the seek bar's range, e.g. max 1000, position 30000 ms and duration
     * 120000 ms give progress 250. When the duration is not yet known (0 or less) the bar stays as
     * it is, but both labels are still updated.
     */
    private void updateProgress() {
        if (videoView != null) {
            int pos;
            int max = seekBar.getMax();
            int dur = videoView.getDuration();
            if (dur > 0) {
                pos = max * currPosition / dur;
                seekBar.setProgress(pos);
            }
            currTimeView.setText(formatTime(currPosition));
            allTimeView.setText(formatTime(dur));
        }
    }

    /**
     * Partial seconds are rounded up: 61500 ms becomes 62 s and shows as "01:02", while 0 or a
     * negative value shows "00:00". Minutes are not wrapped into hours, so 3700 s shows as
     * "61:40".
     */
    private String formatTime(int millis) {
        String str = "";
        int seconds = millis / 1000 + (millis % 1000 > 0 ? 1 : 0);
        if (seconds <= 0) {
            str = "00:00";
            return str;
        }
        int mm = seconds / 60;
        int ss = (seconds % 60);
        str += (mm < 10 ? "0" : "");
        str += mm;
        str += ":";
        str += (ss < 10 ? "0" : "");
        str += ss;
        return str;
    }

    /**
     * Any pending tick is removed before the new one is posted, so only one progress loop runs.
     * This is also where a player pauses itself once another instance has become currentPlayerId.
     */
    private void postProgressUpdate() {
        videoView.removeCallbacks(progressRunnable);
        videoView.postDelayed(progressRunnable, 1000);
        if (!TextUtils.equals(currentPlayerId, instanceId)) {
            pausePlay();
        }
    }

    /**
     * Runs only while playing and does not repost once paused, which ends the loop. The spinner is
     * hidden as soon as the position moves forward, which covers sources that never report a
     * buffering-end event.
     */
    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!paused) {
                int oldPosition = currPosition;
                currPosition = videoView.getCurrentPosition();
                if (currPosition > oldPosition) {
                    progressBar.setVisibility(View.GONE);
                }
                updateProgress();
                postProgressUpdate();
            }
        }
    };

    /**
     * Each control action restarts the 5-second countdown, so the controller hides 5 s after the
     * last interaction.
     */
    private void scheduleHideController() {
        controllerLayout.removeCallbacks(hideControllerRunnable);
        controllerLayout.postDelayed(hideControllerRunnable, 5000);
    }

    private Runnable hideControllerRunnable = new Runnable() {
        @Override
        public void run() {
            if (controllerLayout.getVisibility() == View.VISIBLE) {
                controllerLayout.setVisibility(GONE);
            }
        }
    };

    /**
     * Writes the shared audioState and broadcasts the change even when no MediaPlayer is prepared
     * yet, so every attached player updates its sound icon. The volume is only 0 or full.
     */
    private void setVoiceVolume(boolean open) {
        try {
            if (mediaPlayer != null) {
                if (open) {
                    mediaPlayer.setVolume(1.0f, 1.0f);
                } else {
                    mediaPlayer.setVolume(0.0f, 0.0f);
                }
            }
            audioState = open ? AUDIO_OPEN : AUDIO_CLOSE;
            BroadcastUtils.sendBroadcast(new Intent("com.ixtero.android.AUDIO_HAS_CHANGE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the layout into this RelativeLayout itself; every findViewById below depends on
        // the ids in that layout.
        inflater.inflate(R.layout.app_view_video_player, this);

        bottomLayout = findViewById(R.id.layout_bottom);
        operateView = findViewById(R.id.iv_operate);
        bigStartView = findViewById(R.id.iv_big_start);
        fastForwardView = findViewById(R.id.iv_fast_forward);
        fastRewindView = findViewById(R.id.iv_fast_rewind);
        currTimeView = findViewById(R.id.tv_curr_time);
        allTimeView = findViewById(R.id.tv_all_time);
        scaleView = findViewById(R.id.iv_scale);
        soundView = findViewById(R.id.iv_sound);
        screenIconView = findViewById(R.id.iv_screen_icon);
        videoLayout = findViewById(R.id.layout_video);
        controllerLayout = findViewById(R.id.layout_controller);
        coverLayout = findViewById(R.id.layout_cover);
        seekBar = findViewById(R.id.seekBar);
        videoView = findViewById(R.id.video_view);
        progressBar = findViewById(R.id.progressBar);

        fastForwardView.setOnClickListener(this);
        fastRewindView.setOnClickListener(this);
        operateView.setOnClickListener(this);
        bigStartView.setOnClickListener(this);
        scaleView.setOnClickListener(this);
        soundView.setOnClickListener(this);

        videoView.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        controllerLayout.setOnClickListener(this);

        controllerLayout.setVisibility(View.GONE);
        // Both z-order flags place the VideoView's surface above other views in the window.
        videoView.setZOrderOnTop(true);
        videoView.setZOrderMediaOverlay(true);

        if (audioState == NOT_SET) audioState = AUDIO_CLOSE;
        soundView.setSelected(audioState == AUDIO_OPEN);

        // At this point there is no MediaPlayer yet, so this only writes audioState and sends the
        // change broadcast; the volume is applied in onPrepared.
        setVoiceVolume(soundView.isSelected());

        scaleView.setSelected(fullScreen);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags seek. The bar value is scaled back to milliseconds, e.g. 250 of
                // 1000 on a 120000 ms video gives 30000 ms. Progress set by updateProgress arrives
                // with b false and is ignored.
                if (b && VideoPlayerView.this.videoView != null) {
                    currPosition = i * videoView.getDuration() / seekBar.getMax();
                    videoView.seekTo(currPosition);
                    updateProgress();
                    scheduleHideController();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        setupMediaPlayerListeners();
    }

    private void loadCover() {
        String url;
        // Picks the landscape thumbnail when the view is wider than tall, otherwise the portrait
        // one; an empty URL leaves the current image as it is.
        if (getWidth() > getHeight()) {
            url = imageInfo.getMediaThumbLandscape();
        } else {
            url = imageInfo.getMediaThumbPortrait();
        }
        if (TextUtils.isEmpty(url)) return;
        Glide.with(BaseApplication.getAppContext()).load(url).into(screenIconView);
    }

    private void onLifecyclePause() {
        // Records whether playback was already paused before forcing a pause, so a video the user
        // had paused stays paused after resume.
        pausedByLifecycle = paused;
        pausePlay();
    }

    private void onLifecycleResume() {
        if (!pausedByLifecycle) {
            startPlay();
        }
    }

    public void setOnPlayerListener(PlayerListener listener) {
        playerListener = listener;
    }

    public void setLayoutCoverVisibility(boolean visibility) {
        // The flag is kept so that later calls to pausePlay and bindImageInfo do not show the
        // cover again when it is disabled.
        coverVisibleEnabled = visibility;
        coverLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setIvSoundVisibility(boolean visibility) {
        soundVisibleEnabled = visibility;
        soundView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setControllerMarginBottom(int bottomMargin) {
        // Values of 0 or less leave the margin unchanged; a positive value is written into the
        // controller's existing margin layout params.
        if (bottomMargin > 0) {
            ((ViewGroup.MarginLayoutParams) controllerLayout.getLayoutParams()).bottomMargin = bottomMargin;
        }
    }

    public void pausePlay() {
        // Does nothing when already paused, so repeated pause requests from broadcasts, lifecycle
        // and errors are harmless. The position is read before pausing, so a later startPlay
        // resumes from that point.
        if (paused) return;
        paused = true;
        currPosition = videoView.getCurrentPosition();
        videoView.pause();
        progressBar.setVisibility(View.GONE);
        operateView.setSelected(false);
        screenIconView.setVisibility(View.VISIBLE);
        if (coverVisibleEnabled) coverLayout.setVisibility(View.VISIBLE);
    }

    public void setScaleVisibility(boolean visible) {
        scaleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBottomLayoutVisibility(boolean visibility) {
        bottomLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void startPlay() {
        // Without a media source the player is just forced into its paused state. An ongoing
        // playback returns early, so a second start does not reload the source.
        if (imageInfo == null || TextUtils.isEmpty(imageInfo.getMediaSource())) {
            pausePlay();
            return;
        }
        if (!paused) return;
        proxyUrl = imageInfo.getMediaSource();
        // The path is set again on every start, so each start reopens the source and relies on
        // seekTo(currPosition) to continue where it stopped.
        videoView.setVideoPath(proxyUrl);
        paused = false;
        videoView.setVisibility(View.VISIBLE);
        // Claiming currentPlayerId here makes any other playing instance pause on its next
        // progress tick.
        currentPlayerId = instanceId;
        screenIconView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        videoView.seekTo(currPosition);
        videoView.start();
        videoView.requestFocus();
        operateView.setSelected(true);
        updateProgress();
        postProgressUpdate();
        coverLayout.setVisibility(View.GONE);
    }

    /**
     * 把VideoView相关的参数传递给该播放器
     */
    public void setImageInfo(ImageInfo info) {
        // Binds with a starting position of 0.
        bindImageInfo(info, 0);
    }

    public void setAutoReplay(boolean autoReplay) {
        this.autoReplay = autoReplay;
    }

    public void bindImageInfo(ImageInfo info, int currPosition) {
        if (info == null) {
            ToastUtils.show("imageInfo不能为null");
            return;
        }

        // 如果该info与当前播放的info相同，且该info正在播放，则不需要执行下面的动作；
        if (imageInfo != null && TextUtils.equals(info.getMediaSource(), imageInfo.getMediaSource()) && videoView.isPlaying()) {
            return;
        }

        imageInfo = info;
        // Posted so that loadCover's width/height check runs later, after the view has had a
        // chance to be laid out, rather than during binding.
        screenIconView.post(() -> VideoPlayerView.this.loadCover());

        if (!TextUtils.isEmpty(info.getMediaSource())) { // 有视频播放源
            if (soundVisibleEnabled) soundView.setVisibility(View.VISIBLE);
            if (coverVisibleEnabled) coverLayout.setVisibility(View.VISIBLE);
            // The resume position is stored only when there is a source; without one the old
            // currPosition is kept.
            this.currPosition = currPosition;
        } else {
            soundView.setVisibility(View.GONE);
            coverLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_operate:
                if (operateView.isSelected()) {
                    pausePlay();
                } else {
                    if (playerListener != null) playerListener.onStart();
                    startPlay();
                }
                scheduleHideController();
                break;
            case R.id.iv_big_start:
                // Goes through the play/pause button so that both buttons share one toggle path,
                // including the listener call and the hide timer.
                operateView.performClick();
                return;
            case R.id.video_view:
            case R.id.layout_video:
                // The controller can be toggled only when a media source is bound; a tap while it
                // is visible hides it at once.
                if (imageInfo == null || TextUtils.isEmpty(imageInfo.getMediaSource())) return;
                if (controllerLayout.getVisibility() == View.VISIBLE) {
                    controllerLayout.setVisibility(View.GONE);
                    return;
                }
                controllerLayout.setVisibility(View.VISIBLE);
                scheduleHideController();
                break;
            case R.id.layout_controller:
                controllerLayout.setVisibility(View.GONE);
                return;
            case R.id.iv_sound:
                soundView.setSelected(!soundView.isSelected());
                setVoiceVolume(soundView.isSelected());
                scheduleHideController();
                break;
            case R.id.iv_scale:
                // In full-screen mode the host context is treated as an Activity and closed;
                // otherwise a full-screen page is opened with the current position, play state and
                // a new session tag.
                if (fullScreen) {
                    ((Activity) getContext()).finish();
                } else {
                    // 打开全屏播放页面
                    if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getMediaSource())) {
                        // 为本次全屏播放生成唯一标志，接收退出全屏的广播时据此筛选
                        comeFromId = "" + VideoPlayerView.this + System.currentTimeMillis();
                        JumpHelper.openFullVideoPlayer(imageInfo, currPosition, !paused, comeFromId);
                    }
                }
                break;
            case R.id.iv_fast_rewind:
                int curr = videoView.getCurrentPosition();
                // Steps back 5000 ms and stops at 0, e.g. 3000 ms becomes 0 and 12000 ms becomes
                // 7000 ms.
                currPosition = (curr > 5000) ? (curr - 5000) : 0;
                videoView.seekTo(currPosition);
                updateProgress();
                scheduleHideController();
                break;
            case R.id.iv_fast_forward:
                int curr2 = videoView.getCurrentPosition();
                int dur = videoView.getDuration();
                // Steps forward 15000 ms, capped at the duration, e.g. 110000 ms into a 120000 ms
                // video seeks to 120000.
                currPosition = (curr2 + 15000 > dur) ? dur : curr2 + 15000;
                videoView.seekTo(currPosition);
                updateProgress();
                scheduleHideController();
                break;
            default:
                break;
        }
    }

    /**
     * Callback that runs just before startPlay when the user presses play on the operate button.
     */
    public interface PlayerListener {
        void onStart();
    }
}
