/*
 * Shows a vertical category list that scrolls within its own bounds, with one ClassInfo row
 * highlighted at the index held in selectedIndex. A click or selectClassById ends in selectClass.
 * selectClass rebinds the rows to move the highlight, notifies the SortTypeAction listener, and
 * after 200 ms scrolls so the selected row sits near the middle. setSelectClassOnly only rebinds.
 * Rows are looked up by class id through the adapter's item key.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.ClassInfo;
import com.ixtero.android.ui.widget.recyclerview.ScrollSpeedLinearLayoutManger;

import log.LogUtil;
import app.binding.SortTypeItemBinding;

/**
 * 类目：垂直排列
 */
public class SortTypeListVView extends ItemCollectionView<ClassInfo, BindingViewHolder<SortTypeItemBinding>> {

    /**
     * Starts at 0, so the first row is highlighted until another is chosen.
     */
    private int selectedIndex;
    private SortTypeAction sortTypeListener;

    public SortTypeListVView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SortTypeListVView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected BaseListAdapter<ClassInfo, BindingViewHolder<SortTypeItemBinding>> createAdapter() {
        return new BindingAdapter<ClassInfo, SortTypeItemBinding>() {

            @Override
            public String getItemKey(ClassInfo item) {
                // findItemByKey matches this class id in selectClassById and setSelectClassOnly.
                return item.getClassId();
            }

            @Override
            public void bindItem(SortTypeItemBinding binding, ClassInfo item, int position) {
                if (item != null) {
                    binding.tvSort.setText(item.getClassName());

                    // Both branches set the colour, the bold flag and the background, so a
                    // recycled row never keeps a previous row's highlight.
                    if (selectedIndex == position) {
                        binding.tvSort.setTextColor(ContextCompat.getColor(getContext(), R.color.common_w1));
                        binding.tvSort.getPaint().setFakeBoldText(true);
                        binding.getRoot().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_white));

                    } else {
                        binding.tvSort.setTextColor(ContextCompat.getColor(getContext(), R.color.common_w2));
                        binding.tvSort.getPaint().setFakeBoldText(false);
                        binding.getRoot().setBackground(null);
                    }
                }
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        ScrollSpeedLinearLayoutManger manger = new ScrollSpeedLinearLayoutManger(getContext());
        manger.setOrientation(RecyclerView.VERTICAL);
        //设置RecyclerView 滚动速度
        manger.setSpeed(0.13f);

        return manger;
    }

    @Override
    protected boolean wrapHeight() {
        // Keeps the parent's height spec, so the list scrolls inside its own bounds, which the
        // centring scroll in selectClass needs.
        return false;
    }

    public void selectClass(ClassInfo classInfo) {
        super.refreshItems();

        if (sortTypeListener != null) {
            sortTypeListener.onSortTypeSelected(classInfo);
        }

        //使选中项尽量置于居中
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delay can outlast the view's attachment; a detached view skips the scroll.
                if (!isAttachedToWindow()) {
                    return;
                }

                Adapter adapter = getAdapter();
                if (adapter == null) {
                    return;
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Example: visible rows 3 to 11 give moveCount (int)(8 / 2f) = 4. A selectedIndex
                // of 5 is 2 past the first visible row, under 4, so the list scrolls to max(0, 5 -
                // 4) = 1. A selectedIndex of 9 is 6 past it, so the list scrolls to min(count - 1,
                // 13). Bringing that far row into view leaves the selected row near the middle.
                int moveCount = (int) ((lastVisibleItemPosition - firstVisibleItemPosition) / 2f);
                int actualMove = selectedIndex - firstVisibleItemPosition;

                int smoothScrollTo;
                if (actualMove < moveCount) {
                    smoothScrollTo = Math.max(0, selectedIndex - moveCount);
                } else {
                    smoothScrollTo = Math.min(adapter.getItemCount() - 1, selectedIndex + moveCount);
                }
                smoothScrollToPosition(smoothScrollTo);
            }
        }, 200);
    }

    @Override
    public void onItemClick(int position, ClassInfo file) {
        // Clicking the row that is already selected does nothing, so the listener is not told
        // again.
        if (selectedIndex != position) {
            selectedIndex = position;
            selectClass(file);
        }
    }

    public void selectClassById(String classId) {
        final int position = adapter.getItemPosition(adapter.findItemByKey(classId));
        // An unknown id leaves the selection and the list unchanged.
        if (position == -1) {
            LogUtil.log("classId不存在");
            return;
        }

        selectedIndex = position;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // selectedIndex is read when the delay ends, so a selection made during the delay
                // wins.
                selectClass(adapter.getItem(selectedIndex));
            }
        }, 200);
    }

    /**
     * 仅选中项（不滚动列表）
     */
    public void setSelectClassOnly(String classId) {
        int position = adapter.getItemPosition(adapter.findItemByKey(classId));
        if (position == -1) {
            LogUtil.log("classId不存在");
            return;
        }

        selectedIndex = position;
        // Rebinds to move the highlight, without notifying the listener or scrolling.
        refreshItems();
    }

    public void setSortTypeAction(SortTypeAction sortTypeListener) {
        this.sortTypeListener = sortTypeListener;
    }

    /**
     * 选择回调
     */
    public interface SortTypeAction {
        void onSortTypeSelected(ClassInfo classInfo);
    }
}
