/*
 * Full-screen pager that flips through a list of game images passed in the intent and shows an
 * "n/total" page label. The starting page comes from the "CURRENT_ITEM" extra (default 0). Both
 * the label and currentIndex follow the selected page.
 */
package com.ixtero.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import adapter.ImagePagerAdapter;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseActivity;
import com.ixtero.android.data.entity.GameImageInfo;

import java.util.List;

public class ImagePreviewActivity extends BaseActivity {
    private int currentIndex;
    private List<GameImageInfo> images;
    private ImagePagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
        final TextView pageIndex = (TextView) findViewById(R.id.tv_pageIndex);

        Intent intent = getIntent();
        // The list arrives as a serializable extra under "IMAGE_INFOS" and is cast without a
        // check. The label code below calls size() on it, so callers must always supply it.
        images = (List<GameImageInfo>) intent.getSerializableExtra("IMAGE_INFOS");
        currentIndex = intent.getIntExtra("CURRENT_ITEM", 0);
        pagerAdapter = new ImagePagerAdapter(this, images);
        pager.setAdapter(pagerAdapter);
        // The start page is set before the listener is attached, so that first selection is not
        // seen by it. That is why the label is set by hand at the end.
        pager.setCurrentItem(currentIndex);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ImagePreviewActivity.this.currentIndex = position;
                // The label is 1-based: position 2 of 5 images shows "3/5".
                pageIndex.setText(String.format("%1$d/%2$d", currentIndex + 1, images.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pageIndex.setText(String.format("%1$d/%2$d", currentIndex + 1, images.size()));
    }
}
