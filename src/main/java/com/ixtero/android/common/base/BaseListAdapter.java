package com.ixtero.android.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the items, item and child clicks, the page to load next and
 * the load-more trigger. getWrappedAdapter adds the header and the empty view around the items.
 */
public abstract class BaseListAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<M> data = new ArrayList<>();
    private Context context;
    private OnItemClickListener<M> onItemClickListener;
    private final SparseArray<ItemClickListener<M>> childClickListeners = new SparseArray<>();
    private OnLoadMoreListener onLoadMoreListener;
    private final PageInfo pageInfo = new PageInfo();
    private boolean hasMore = true;
    private boolean loadingMore;
    private View headerView;
    private View emptyView;
    private ViewAdapter headerAdapter;
    private ViewAdapter emptyAdapter;
    private ConcatAdapter wrappedAdapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract VH createViewHolder(Context context, ViewGroup parent, int viewType);

    protected abstract void onBindItem(VH holder, M item, int position);

    public Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return createViewHolder(context, parent, viewType);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        context = recyclerView.getContext(); // holders from a shared pool were made by another adapter
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        final M item = getItem(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(pos, getItem(pos));
                }
            }
        });
        for (int i = 0; i < childClickListeners.size(); i++) {
            final ItemClickListener<M> listener = childClickListeners.valueAt(i);
            View child = holder.itemView.findViewById(childClickListeners.keyAt(i));
            if (child != null) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getBindingAdapterPosition();
                        if (pos != RecyclerView.NO_POSITION) {
                            listener.onItemClick(v, pos, getItem(pos));
                        }
                    }
                });
            }
        }
        onBindItem(holder, item, position);
        // Reaching the last item asks for the next page once, until loadMoreComplete or new data.
        if (position == data.size() - 1 && hasMore && !loadingMore && onLoadMoreListener != null) {
            loadingMore = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onLoadMoreListener.onLoadMore();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public M getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public int getItemPosition(M item) {
        return data.indexOf(item);
    }

    public List<M> getData() {
        return data;
    }

    /**
     * Replaces the items; they count as the first page, so the next page to load is 2.
     */
    public void setNewData(List<M> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        pageInfo.page = 2;
        loadingMore = false;
        notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Appends one page of items and moves the page to load next on by one.
     */
    public void addData(List<M> list) {
        int start = data.size();
        if (list != null) {
            data.addAll(list);
        }
        pageInfo.page++;
        loadingMore = false;
        notifyItemRangeInserted(start, data.size() - start);
        updateEmptyView();
    }

    /**
     * Appends rows that are not a page of the list (the page to load next stays).
     */
    public void addItem(M item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
        updateEmptyView();
    }

    public void addItems(List<? extends M> list) {
        if (list == null || list.isEmpty()) return;
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
        updateEmptyView();
    }

    public void setItem(int position, M item) {
        if (position >= 0 && position < data.size()) {
            data.set(position, item);
            notifyItemChanged(position);
        }
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
        updateEmptyView();
    }

    public void remove(M item) {
        int position = data.indexOf(item);
        if (position >= 0) {
            data.remove(position);
            notifyItemRemoved(position);
            updateEmptyView();
        }
    }

    /**
     * Key of an item for findItemByKey; null unless a subclass gives one.
     */
    public String getItemKey(M item) {
        return null;
    }

    public M findItemByKey(String key) {
        for (M item : data) {
            if (item != null && TextUtils.equals(getItemKey(item), key)) {
                return item;
            }
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener<M> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Clicks on the child view with this id of every row; one listener per id.
     */
    public void setChildClickListener(int viewId, ItemClickListener<M> listener) {
        childClickListeners.put(viewId, listener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * false stops the load-more requests until resetLoadMore.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /**
     * Back to the first page, with load-more allowed again.
     */
    public void resetLoadMore() {
        pageInfo.page = 1;
        hasMore = true;
        loadingMore = false;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * A null header adds nothing.
     */
    public void addHeaderView(View view) {
        if (view == null) return;
        headerView = view;
        if (headerAdapter != null) {
            headerAdapter.setView(view, true);
        }
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    public View getEmptyView() {
        return emptyView;
    }

    private void updateEmptyView() {
        if (emptyAdapter != null) {
            emptyAdapter.setView(emptyView, data.isEmpty());
        }
    }

    /**
     * Header, items and empty view in one adapter, for the RecyclerView. The view types stay the
     * adapters' own (not numbered per list), so lists that share a RecycledViewPool
     * (RecyclerViewPools) get only holders of their own kinds from it.
     */
    public RecyclerView.Adapter<?> getWrappedAdapter() {
        if (wrappedAdapter == null) {
            headerAdapter = new ViewAdapter();
            headerAdapter.setView(headerView, headerView != null);
            emptyAdapter = new ViewAdapter();
            wrappedAdapter = new ConcatAdapter(new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
                    headerAdapter, this, emptyAdapter);
            updateEmptyView();
        }
        return wrappedAdapter;
    }

    public static class PageInfo {
        private int page = 1;

        /**
         * The page to load next.
         */
        public int getPage() {
            return page;
        }
    }

    public interface OnItemClickListener<M> {
        void onItemClick(int position, M item);
    }

    public interface ItemClickListener<M> {
        void onItemClick(View view, int position, M item);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Shows one view (header or empty view) as a single row, or nothing. Its rows are a view type
     * of their own, apart from the item types of any list.
     */
    private static class ViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int VIEW_TYPE = Integer.MIN_VALUE;
        private View view;
        private boolean shown;

        @Override
        public int getItemViewType(int position) {
            return VIEW_TYPE;
        }

        void setView(View view, boolean shown) {
            boolean wasShown = this.shown && this.view != null;
            this.view = view;
            this.shown = shown;
            boolean isShown = shown && view != null;
            if (wasShown && isShown) {
                notifyItemChanged(0);
            } else if (wasShown) {
                notifyItemRemoved(0);
            } else if (isShown) {
                notifyItemInserted(0);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(container) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout container = (FrameLayout) holder.itemView;
            container.removeAllViews();
            if (view != null) {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
            }
        }

        @Override
        public int getItemCount() {
            return shown && view != null ? 1 : 0;
        }
    }
}
