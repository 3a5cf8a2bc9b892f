/*
 * Base RecyclerView for the lists in this package. Subclasses supply the adapter, layout manager,
 * item decoration and click handling through overridable hooks, and the base wires them together
 * once during construction. Each click first reaches the adapter listener, which marks the clicked
 * row selected when isSelectable is true, and then the subclass's onItemClick. By default
 * onMeasure lets the view grow to its full content height.
 */
package com.ixtero.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;

import decoration.SpacingItemDecoration;

import java.util.List;

public abstract class ItemCollectionView<M, VH extends RecyclerView.ViewHolder> extends RecyclerView
        implements BaseListAdapter.OnItemClickListener<M> {

    protected BaseListAdapter<M, VH> adapter;

    public ItemCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ItemCollectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both constructors call this, so the hooks run inside the base constructor, before any
     * subclass field initializer or constructor body. Overrides must not depend on subclass state.
     */
    private void init() {
        setNestedScrollingEnabled(false);

        setLayoutManager(createLayoutManager());
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            addItemDecoration(itemDecoration);
        }

        adapter = createAdapter();
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<M>() {
            @Override
            public void onItemClick(int position, M item) {
                // A selectable list keeps the clicked row selected.
                if (isSelectable()) {
                    // Only the child views currently attached are updated. A child is selected
                    // exactly when its adapter position equals the clicked one.
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).setSelected(getChildAdapterPosition(getChildAt(i)) == position);
                    }
                }
                ItemCollectionView.this.onItemClick(position, item);
            }
        });
        setAdapter(adapter);
    }

    protected BaseListAdapter<M, VH> createAdapter() {
        return null;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        return linearLayoutManager;
    }

    protected boolean isSelectable() {
        return true;
    }

    protected boolean wrapHeight() {
        return true;
    }

    public void refreshItems() {
        adapter.notifyDataSetChanged();
    }

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacingItemDecoration(
                1,
                0,
                ContextCompat.getColor(getContext(), R.color.common_transparent));

    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int heightMeasureSpec = heightSpec;
        // 高度随内容完全展开
        if (wrapHeight()) {
            // MeasureSpec keeps the mode in the top two bits, so the size is shifted to fit the
            // remaining 30. AT_MOST with this huge bound makes the list measure all its items and
            // report their full height.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, heightMeasureSpec);
    }

    /**
     * 设置数据
     */
    public void setDatas(List<M> datas) {
        // Every list shown by a subclass, including HomePageEntryView after its span change,
        // reaches the adapter here.
        adapter.setNewData(datas);
    }
}
