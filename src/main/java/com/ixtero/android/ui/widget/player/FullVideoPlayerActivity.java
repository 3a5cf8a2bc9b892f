package com.ixtero.android.ui.widget.player;

import android.content.Intent;
import android.os.Bundle;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseActivity;
import com.ixtero.android.data.entity.ImageInfo;

import util.BroadcastUtils;

/**
 * The video of a game on the whole screen (JumpHelper.openFullVideoPlayer): continues from the
 * position and play state it was opened with; on leaving, the small player that opened it (the
 * same come-from id) takes over the position and state (QUIT_FULL_PLAY).
 */
public class FullVideoPlayerActivity extends BaseActivity {
    private VideoPlayerView playerView;
    private String comeFromId;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_full_video_player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageInfo imageInfo = getIntent().getParcelableExtra("INTENT_KEY_IMAGEINFO");
        int position = getIntent().getIntExtra("INTENT_KEY_CURR_PLAY_POSITION", 0);
        boolean playing = getIntent().getBooleanExtra("INTENT_KEY_CURR_PLAY_STATE", false);
        comeFromId = getIntent().getStringExtra("INTENT_KEY_COME_FROM_ID");
        playerView = findViewById(R.id.view_video);
        playerView.setFullScreen(true);
        playerView.bindImageInfo(imageInfo, position);
        if (playing) {
            playerView.startPlay();
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent("com.ixtero.android.QUIT_FULL_PLAY");
        intent.putExtra("INTENT_KEY_COME_FROM_ID", comeFromId);
        intent.putExtra("INTENT_KEY_CURR_PLAY_POSITION", playerView.getCurrPosition());
        intent.putExtra("INTENT_KEY_CURR_PLAY_STATE", playerView.getPlayingState());
        BroadcastUtils.send(intent);
        super.finish();
    }
}
