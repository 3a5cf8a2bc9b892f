/*
 * ViewGroup that lays image thumbnails out in a grid of up to three columns, with one child image
 * view per image. setImagesData sets the row and column counts and grows or shrinks the children
 * to match the list. onMeasure turns the row count into a height, and onLayout places each child
 * in its cell and loads its thumbnail. Until images are first set, measuring falls back to the
 * ViewGroup default and layout places nothing.
 */
package com.ixtero.android.ui.widget.gridpic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.ui.activity.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

import app.config.ActivityStack;
import util.DimenUtils;

public class NineGridlayout extends ViewGroup {

    private int spacing = DimenUtils.dp(5);

    private List<GameImageInfo> images;

    private int rowCount;    // 行数

    private int columnCount;    // 列数

    private int containerWidth;    //容器宽度

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Finds the cell by scanning every row and column for the one whose row-major index matches;
     * with three columns, index 4 gives row 1, column 1. An index with no matching cell returns
     * {0, 0}.
     */
    private int[] getPosition(int index){
        int[] rowAndColumn = new int[2];
        for (int j = 0; j < rowCount; j++) {
            for (int k = 0; k < columnCount; k++) {
                if (k + (columnCount * j) == index) {
                    rowAndColumn[0] = j;
                    rowAndColumn[1] = k;
                }
            }
        }
        return rowAndColumn;
    }

    /**
     * Up to three images sit in one row, one column each, so two images give 1×2. Four to six
     * images use a 3×2 grid, and anything larger uses 3×3.
     */
    private void updateGridSize(int number){
        if (number <= 3){
            columnCount = number;
            rowCount = 1;
        } else if (number <= 6) {
            columnCount = 3;
            rowCount = 2;
        } else {
            columnCount = 3;
            rowCount = 3;
        }
    }

    private CustomImageView createImageView(final int position){
        CustomImageView imageView = new CustomImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The topmost activity is looked up at tap time, and nothing happens if there is
                // none. The images field is also read at click time, so the preview shows the
                // current list at this child's index.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    Intent imagePagerIntent = new Intent(activity, ImagePreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("IMAGE_INFOS", (ArrayList<? extends Parcelable>) images);
                    bundle.putInt("CURRENT_ITEM", position);
                    imagePagerIntent.putExtras(bundle);
                    activity.startActivity(imagePagerIntent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        });
        imageView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        return imageView;
    }

    private void layoutImages() {
        if (images == null) {
            return;
        }
        containerWidth = getWidth();

        int length = images.size();
        // Cells are always a third of the width less two gaps, even when fewer columns are used.
        // With a width of 320 px and a 10 px gap, each cell is 100 px, and the cell at row 1,
        // column 2 spans 220–320 across and 110–210 down.
        int singleWidth = (containerWidth - 2 * spacing) / 3;
        for (int i = 0; i < length; i++) {
            // Relies on setImagesData having kept at least one child per image, in the same order.
            CustomImageView childrenItem = (CustomImageView) getChildAt(i);
            childrenItem.setImageUrl(images.get(i).getImgUrlThumb());
            int[] position = getPosition(i);
            int left = (singleWidth + spacing) * position[1];
            int top = (singleWidth + spacing) * position[0];
            int right = left + singleWidth;
            int bottom = top + singleWidth;
            childrenItem.layout(left, top, right, bottom);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutImages();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (images == null) {
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;

        if (images.size() > 0) {
            int singleWidth = (width - 2 * spacing) / 3;
            // Height is the cells plus the gaps between rows: two rows of 100 px cells with a 10
            // px gap give 210 px, and a single row has no gap.
            height = singleWidth * rowCount + spacing * (rowCount - 1);
            setMeasuredDimension(width, height);
        }
    }

    public void setImagesData(List<GameImageInfo> images) {
        //在这里做虚拟View的添加和移除
        if (images == null || images.isEmpty()) {
            return;
        }
        // 更新行数和列数
        updateGridSize(images.size());
        //判断数据集的大小，来添加和移除虚拟View
        if (this.images == null) {
            for (int i = 0; i < images.size(); i++) {
                addView(createImageView(i), generateDefaultLayoutParams());
            }
        } else {
            int oldViewCount = this.images.size();
            int newViewCount = images.size();
            // Children are only added or removed at the end, so existing children keep their
            // indices and the positions captured by their click handlers still match the list.
            if (oldViewCount > newViewCount) {
                removeViews(newViewCount, oldViewCount - newViewCount);
            } else if (oldViewCount < newViewCount) {
                for (int i = 0; i < newViewCount - oldViewCount; i++) {
                    addView(createImageView(oldViewCount + i), generateDefaultLayoutParams());
                }
            }
        }
        this.images = images;
    }

    public void setImagesUrlList(List<String> urlList) {
        // Each URL is used as both the thumbnail and the full image. A null or empty list is
        // ignored, the same as in setImagesData.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        List<GameImageInfo> imageInfoList = new ArrayList<>(urlList.size());
        for (String url : urlList) {
            GameImageInfo imageInfo = new GameImageInfo();
            imageInfo.setImgUrlThumb(url);
            imageInfo.setImgUrl(url);
            imageInfoList.add(imageInfo);
        }
        setImagesData(imageInfoList);
    }
}
