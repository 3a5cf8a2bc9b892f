// Stand-in for BannerViewPager's page adapter (com.github.zhpanvip:bannerviewpager, JitPack only).
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private List<T> data = new ArrayList<>();
    private BannerViewPager.OnPageClickListener clickListener;

    void attach(List<T> data, BannerViewPager.OnPageClickListener clickListener) {
        this.data = data;
        this.clickListener = clickListener;
    }

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        bindData(holder, data.get(position), position, data.size());
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onPageClick(v, holder.getBindingAdapterPosition());
        });
    }

    /**
     * Counts each item once, so pages never loop here; the library's adapter can report a far
     * larger count so that paging seems endless.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }
}
