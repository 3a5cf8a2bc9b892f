/*
 * Card for a game's detail section: a horizontal strip of screenshots and an expandable summary.
 * setData filters the photo list, hands the result to the image adapter and then sets the summary
 * text. The view registers itself as the adapter's item click listener, so tapping an image opens
 * a preview of the adapter's whole list at that position.
 */
package com.ixtero.android.ui.widget.game;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseConstraintLayout;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.GameDetailInfo;
import com.ixtero.android.data.entity.GameImageInfo;

import app.dialog.JumpHelper;

import java.util.ArrayList;
import java.util.List;

import app.adapter.GameImageAdapter;
import app.binding.GameDetailLayoutBinding;

public class GameDetailLayout extends BaseConstraintLayout<GameDetailLayoutBinding>
        implements BaseListAdapter.OnItemClickListener<GameImageInfo> {

    private GameImageAdapter adapter;

    public GameDetailLayout(Context context) {
        this(context, null, 0);
    }

    public GameDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Uses contentBinding without a null check, so the binding must exist once the super
     * constructor returns.
     */
    private void initView() {
        setBackgroundResource(R.drawable.app_bg_white_r6);
        adapter = new GameImageAdapter();
        adapter.setOnItemClickListener(this);
        contentBinding.imageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        contentBinding.imageRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_view_game_detail;
    }

    @Override
    public void onItemClick(int position, GameImageInfo item) {
        if (item == null) {
            return;
        }
        if (isAttached() && adapter != null) {
            List<GameImageInfo> list = adapter.getData();
            // Only positions inside the adapter's current list open the preview.
            if (position < list.size()) {
                JumpHelper.openImagePreview(list, position);
            }
        }
    }

    private void setAppSummary(GameDetailInfo gameDetailInfo) {
        if (isAttached() && gameDetailInfo != null && gameDetailInfo.getApp() != null) {
            contentBinding.summaryView.setupExpandButtons(4, contentBinding.expandToggleView, contentBinding.expandArrowView);
            // A null summary becomes an empty string, and the concatenation with "" turns the
            // value into a String before HTML parsing.
            contentBinding.summaryView.setText(Html.fromHtml(gameDetailInfo.getApp().getSummary() == null ? "" : "" + gameDetailInfo.getApp().getSummary()));
        }
    }

    private void setGamePhones(List<GameImageInfo> imageInfoList) {
        if (isAttached() && imageInfoList != null) {
            // An empty list returns before reaching the adapter, so the previous images stay on
            // screen.
            if (imageInfoList.size() == 0) {
                return;
            }
            if (adapter != null) {
                adapter.setNewData(imageInfoList);
            }
        }
    }

    public void setData(final GameDetailInfo gameDetailInfo) {
        if (isAttached() && gameDetailInfo != null) {
            List<GameImageInfo> imageInfoList = new ArrayList<>();
            if (gameDetailInfo.getPhotoList() != null) {
                int length = gameDetailInfo.getPhotoList().size();
                for (int i = 0; i < length; i++) {
                    // Photos of type 1 are left out. For types [1, 2, 0] the strip gets the second
                    // and third photo, in their original order.
                    if (gameDetailInfo.getPhotoList().get(i).getType() != 1) {
                        imageInfoList.add(gameDetailInfo.getPhotoList().get(i));
                    }
                }
            }
            setGamePhones(imageInfoList);
            setAppSummary(gameDetailInfo);
        }
    }
}
