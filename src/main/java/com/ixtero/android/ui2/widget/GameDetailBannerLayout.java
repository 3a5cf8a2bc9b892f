/*
 * Shows a horizontally paged strip of game images and videos and keeps video playback in step with
 * scrolling. The constructor builds the whole RecyclerView setup once: a spacing decoration, a
 * scroll listener, a horizontal LinearLayoutManager, a PagerSnapHelper and the GameBannerAdapter.
 * The scroll listener writes scrollDirection on every onScrolled call and pauses playing videos
 * while the content moves sideways. When scrolling stops, it resumes the video in the first fully
 * visible item. The snap helper reads scrollDirection and the adapter data to shift snapping next
 * to the video. Image taps open a preview of every item whose type is not 1, and setData hands its
 * list to the adapter unfiltered.
 */
package com.ixtero.android.ui2.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseConstraintLayout;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.GameImageInfo;
import com.ixtero.android.ui.widget.player.VideoPlayerView;

import adapters.GameBannerAdapter;
import app.binding.GameDetailBannerBinding;
import app.dialog.JumpHelper;
import util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class GameDetailBannerLayout extends BaseConstraintLayout<GameDetailBannerBinding> implements BaseListAdapter.ItemClickListener<GameImageInfo> {
    private GameBannerAdapter adapter;
    /**
     * Last horizontal scroll direction, written by onScrolled and read by the snap helper's
     * findSnapView; it starts as UNKNOWN.
     */
    private ScrollDirection scrollDirection;

    public GameDetailBannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameDetailBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecyclerView();
    }

    private void initRecyclerView() {
        scrollDirection = ScrollDirection.UNKNOWN;
        contentBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Computed once per decoration, so items between the two ends sit 10dp apart, 5dp on
            // each side of each item.
            private final int spacing = DimenUtils.dpToPx(5f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Uses the layout position and state.getItemCount() so the first and last items
                // get a 15dp outer edge. With a single item, position 0 also equals count - 1 and
                // the first branch wins, giving 15dp left and 5dp right.
                int position = parent.getChildLayoutPosition(view);
                int count = state.getItemCount();
                //首个
                if (position == 0) {
                    outRect.set(DimenUtils.dpToPx(15f), 0, spacing, 0);
                } else if (position == (count - 1)) { //最后一个
                    outRect.set(spacing, 0, DimenUtils.dpToPx(15f), 0);
                } else {
                    outRect.set(spacing, 0, spacing, 0);
                }
            }
        });
        contentBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll callbacks change no playback while the view is not attached.
                if (isAttached()) {
                    //滚动停止后，继续播放完整可见的视频
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && contentBinding.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        // This returns -1 when no item is fully visible. findViewByPosition(-1)
                        // returns null, so the null check below also covers that case.
                        int position = ((LinearLayoutManager) contentBinding.recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        // Only a VideoPlayerView found under view_video in that item is
                        // considered; items without one are left alone.
                        if (contentBinding.recyclerView.getLayoutManager().findViewByPosition(position) != null) {
                            if (contentBinding.recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.view_video) instanceof VideoPlayerView) {
                                VideoPlayerView playerView = contentBinding.recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.view_video);
                                if (playerView.findViewById(R.id.video_view) instanceof VideoView) {
                                    VideoView videoView = playerView.findViewById(R.id.video_view);
                                    // When the player holds a VideoView, it is resumed only if it
                                    // has progressed past 0, has not reached the VideoView's
                                    // duration and is not already playing. So a video never
                                    // started, or one already finished, is not started by a scroll
                                    // stop.
                                    if (playerView.getCurrPosition() > 0 && playerView.getCurrPosition() != videoView.getDuration() && !playerView.getPlayingState()) {
                                        playerView.startPlay();
                                    }
                                } else {
                                    // Without a VideoView inside, any player that is not playing
                                    // is started.
                                    if (!playerView.getPlayingState()) {
                                        playerView.startPlay();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // RecyclerView also calls onScrolled with dx 0 after a layout pass, which resets
                // the direction to UNKNOWN. Positive dx, which brings higher positions into view,
                // is recorded as LEFT, and negative dx as RIGHT.
                if (dx == 0) {
                    scrollDirection = ScrollDirection.UNKNOWN;
                } else if (dx > 0) {
                    scrollDirection = ScrollDirection.LEFT;
                } else {
                    scrollDirection = ScrollDirection.RIGHT;
                }
                if (isAttached() && contentBinding.recyclerView.getLayoutManager() != null) {
                    // Any horizontal movement pauses every playing player among the attached
                    // children, so videos stop as soon as the strip is dragged or flung. Resuming
                    // is left to the idle handler above.
                    if (dx != 0) {
                        RecyclerView.LayoutManager layoutManager = contentBinding.recyclerView.getLayoutManager();
                        int childCount = layoutManager.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            if (layoutManager.getChildAt(i) == null) {
                                continue;
                            }
                            if (layoutManager.getChildAt(i).findViewById(R.id.view_video) instanceof VideoPlayerView) {
                                VideoPlayerView playerView = contentBinding.recyclerView.getChildAt(i).findViewById(R.id.view_video);
                                if (playerView.getPlayingState()) {
                                    playerView.pausePlay();
                                }
                            }
                        }
                    }
                }
            }
        });
        // The horizontal orientation is what makes the dx checks above meaningful and lets
        // PagerSnapHelper settle on one item at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        contentBinding.recyclerView.setLayoutManager(linearLayoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Nullable
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                // When the default snap target is exactly one item away from
                // getVideoDataPosition(), the snap moves one more child in the scroll direction.
                // For example, with the video at 2 and the default target at 3, a RIGHT scroll
                // returns the item at position 2. With UNKNOWN direction or no video the default
                // view is kept.
                View view = super.findSnapView(layoutManager);
                if (view != null) {
                    if (contentBinding.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        int position = contentBinding.recyclerView.getChildAdapterPosition(view);
                        int videoPosition = getVideoDataPosition();
                        //当前位置距离视频位置1
                        if (videoPosition >= 0 && Math.abs(position - videoPosition) == 1) {
                            if (scrollDirection == ScrollDirection.RIGHT) {
                                // findViewByPosition returns null for a position with no laid-out
                                // child, and that null is returned as is.
                                view = layoutManager.findViewByPosition(position - 1);
                            } else if (scrollDirection == ScrollDirection.LEFT) {
                                view = layoutManager.findViewByPosition(position + 1);
                            }
                        }
                    }
                }
                return view;
            }
        };
        snapHelper.attachToRecyclerView(contentBinding.recyclerView);
        adapter = new GameBannerAdapter();
        // Registers this layout as the click listener for the iv_img child of the items, which is
        // what reaches onItemClick.
        adapter.setChildClickListener(R.id.iv_img, this);
        contentBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_view_game_detail_banner;
    }

    /**
     * 过滤 GameImageInfo 列表，视频需有地址和缩略图，图片需有地址，
     * 如果列表为空或为 null，则原样返回。
     *
     * @param list 包含 GameImageInfo 对象的输入列表
     * @return 过滤后的 GameImageInfo 对象列表
     */
    public List<GameImageInfo> filterValidImages(List<GameImageInfo> list) {
        // Null or empty input comes back as the same reference. Otherwise a new list is built and
        // the input is left unchanged. For example, a type 1 item with a URL but no thumbnail
        // followed by a type 0 item with an image URL yields only the second item.
        if (list == null || list.size() == 0) {
            return list;
        }
        // 创建一个新的列表用于存放过滤后的结果
        List<GameImageInfo> filteredList = new ArrayList<>();
        // 遍历原始列表
        for (GameImageInfo item : list) {
            // 视频需 videoUrl 和 videoThumbH 不为空，图片需 imgUrl 不为空
            if (item.getType() == 1 && !TextUtils.isEmpty(item.getVideoUrl()) && !TextUtils.isEmpty(item.getVideoThumbH())) {
                filteredList.add(item);
            } else if (item.getType() != 1 && !TextUtils.isEmpty(item.getImgUrl())) {
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    @Override
    public void onItemClick(View view, int position, GameImageInfo data) {
        // Collects, in order, every adapter item whose type is not 1 and opens the preview at the
        // clicked item's index in that reduced list, found by indexOf and so by equals. For data
        // [video, A, B], a tap on B gives [A, B] and index 1. Nothing opens while detached, for
        // null data or when no such item exists.
        if (isAttached()) {
            if (data != null) {
                if (adapter != null) {
                    List<GameImageInfo> lists = adapter.getData();
                    List<GameImageInfo> newLists = new ArrayList<>();
                    for (GameImageInfo model : lists) {
                        if (model.getType() == 1) {
                            continue;
                        }
                        newLists.add(model);
                    }
                    if (newLists.size() > 0) {
                        int currentIndex = newLists.indexOf(data);
                        JumpHelper.openImagePreview(newLists, currentIndex);
                    }
                }
            }
        }
    }

    /**
     * Index of the first type 1 entry in the adapter data, or -1 when there is none or no adapter.
     * findSnapView compares it with adapter positions, and the scan runs on every snap.
     */
    int getVideoDataPosition() {
        if (adapter != null) {
            List<GameImageInfo> lists = adapter.getData();
            int size = lists.size();
            for (int i = 0; i < size; i++) {
                if (lists.get(i).getType() == 1) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Does not call filterValidImages, so callers that want invalid entries dropped must filter
     * the list before passing it here.
     */
    public void setData(List<GameImageInfo> dataList) {
        if (adapter != null) {
            adapter.setNewData(dataList);
        }
    }

    /**
     * UNKNOWN disables the snap adjustment in findSnapView, while LEFT and RIGHT shift the snap
     * target one position up or down.
     */
    public enum ScrollDirection {
        UNKNOWN, LEFT, RIGHT
    }
}
