/*
 * Shows games, each with a nested list of its accounts rendered by RecycleAltAdapter. Every holder
 * creates its own inner adapter with this adapter's current mode and this adapter as click
 * listener, so taps on an account bubble up through onItemClick to the listener set here. On bind,
 * each account is stamped with the game's app id before being handed to the inner adapter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.RecycleOrRansomAltInfo;
import com.ixtero.android.data.entity.RecycleOrRansomGameAltInfo;

import app.binding.RecycleGameItemBinding;
import app.listener.ViewItemClickListener;
import util.DimenUtils;
import util.DrawableUtils;
import app.util.ImageLoader;

public class RecycleGameAdapter extends BindingAdapter<RecycleOrRansomGameAltInfo, RecycleGameItemBinding> implements ViewItemClickListener<RecycleOrRansomAltInfo> {
    // 1：回收，2：赎回
    private int mode;
    private ViewItemClickListener<RecycleOrRansomAltInfo> listener;

    public RecycleGameAdapter(boolean diffUtilEnable) {
        super(diffUtilEnable);
    }

    @Override
    public BindingViewHolder<RecycleGameItemBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
        BindingViewHolder<RecycleGameItemBinding> holder = super.createViewHolder(context, parent, viewType);

        //设置背景样式
        int radius = DimenUtils.dp(10f);
        Drawable bg = DrawableUtils.roundedSolid(getContext().getResources().getColor(R.color.common_white),radius);
        holder.getBinding().getRoot().setBackground(bg);
        // Vertical scrolling is switched off so the inner list does not scroll on its own inside
        // the outer row.
        holder.getBinding().altList.setLayoutManager(new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.getBinding().altList.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int verticalGap = DimenUtils.dp(7f);
            private final int horizontalGap = DimenUtils.dp(10f);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                int count = state.getItemCount();
                if(count == 1){
                    outRect.set(horizontalGap,horizontalGap,horizontalGap,horizontalGap);
                }else{
                    if(position == 0){
                        outRect.set(horizontalGap,horizontalGap,horizontalGap,verticalGap);
                    }else if(position == (count-1)){
                        outRect.set(horizontalGap,verticalGap,horizontalGap,horizontalGap);
                    }else{
                        outRect.set(horizontalGap,verticalGap,horizontalGap,verticalGap);
                    }
                }
            }
        });
        // The mode is copied at holder creation, so setMode has to be called before the list
        // creates holders; a later change only reaches holders made afterwards. The listener needs
        // no such order, since onItemClick reads the field at click time.
        holder.getBinding().altList.setAdapter(new RecycleAltAdapter().setMode(mode).setListener(this));
        return holder;
    }

    @Override
    public void onItemClick(View view, RecycleOrRansomAltInfo item) {
        // Clicks are dropped while no listener is set; the item is passed on without a null check
        // here, since RecycleAltAdapter already filtered nulls.
        if(listener!=null){
            listener.onItemClick(view,item);
        }
    }

    public RecycleGameAdapter setMode(int mode) {
        this.mode = mode;
        // Values other than 1 and 2 fall back to 1, as in RecycleAltAdapter.
        if(mode!= 1 && mode != 2){
            this.mode = 1;
        }
        return this;
    }

    void bindRecycleGame(RecycleGameItemBinding binding,RecycleOrRansomGameAltInfo data){
        if(data!=null){
            //设置游戏图标
            ImageLoader.load(getContext(),data.getIcon(),binding.icon,14);
            //设置游戏名称
            binding.name.setText(data.getAppName()!=null? data.getAppName():"");

            RecycleAltAdapter altAdapter = null;
            // If the list does not hold a RecycleAltAdapter, the accounts are neither stamped nor
            // shown.
            if(binding.altList.getAdapter() instanceof RecycleAltAdapter){
                altAdapter = (RecycleAltAdapter) binding.altList.getAdapter();
            }
            if(altAdapter!=null){
                if(data.getAltList() != null){
                    for(RecycleOrRansomAltInfo item:data.getAltList()){
                        if(item !=null){
                            // The inner items are changed in place, so the stamped app id travels
                            // with each item to the click listener.
                            item.setAppId(data.getAppId());
                        }
                    }
                }
                altAdapter.setNewData(data.getAltList());
            }
        }
    }

    @Override
    public void bindItem(@NonNull RecycleGameItemBinding viewBinding, RecycleOrRansomGameAltInfo data, int position) {
        if(data != null){
            bindRecycleGame(viewBinding,data);
        }
    }

    public RecycleGameAdapter setListener(ViewItemClickListener<RecycleOrRansomAltInfo> listener) {
        this.listener = listener;
        return this;
    }
}
