/*
 * Full-screen pager over a list of GameImageInfo passed as the serializable "IMAGE_INFOS" extra.
 * It opens at the "CURRENT_ITEM" index (default 0) and keeps a one-based "current/total" label in
 * step as pages change.
 */
package com.norvatro.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import adapter.ImagePreviewAdapter;

import com.norvatro.android.R;
import com.norvatro.android.common.base.BaseActivity;
import com.norvatro.android.data.entity.GameImageInfo;

import java.util.List;

public class ImagePreviewActivity extends BaseActivity {

    private ImagePreviewAdapter pagerAdapter;
    private List<GameImageInfo> imageInfos;
    /**
     * Index of the page on screen, updated by the page listener.
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ViewPager viewPager = findViewById(R.id.viewPager);
        final TextView pageIndexTextView = findViewById(R.id.tv_pageIndex);
        Intent intent = getIntent();
        imageInfos = (List<GameImageInfo>) intent.getSerializableExtra("IMAGE_INFOS");
        currentPosition = intent.getIntExtra("CURRENT_ITEM", 0);

        pagerAdapter = new ImagePreviewAdapter(this, imageInfos);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ImagePreviewActivity.this.currentPosition = position;
                // The label is one-based, e.g. position 0 of 5 images shows "1/5".
                pageIndexTextView.setText(String.format("%1$d/%2$d", currentPosition + 1, imageInfos.size()));
            }
        });
        // setCurrentItem ran before the listener was added, so the first label must be set here
        // directly.
        pageIndexTextView.setText(String.format("%1$d/%2$d", currentPosition + 1, imageInfos.size()));
    }
}
