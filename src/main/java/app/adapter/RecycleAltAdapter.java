/*
 * Lists the accounts under one game that can be acted on in one of two modes, with an action label
 * per row. The mode chosen through setMode and each item's status decide the action text and
 * style, and taps on the tv_option child go through onItemClick to the listener set by
 * setListener. Both setters return this so they can be chained after construction.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.RecycleOrRansomAltInfo;

import app.binding.RecycleAltItemBinding;
import app.listener.ViewItemClickListener;
import util.DimenUtils;
import util.DrawableUtils;

public class RecycleAltAdapter extends BindingAdapter<RecycleOrRansomAltInfo, RecycleAltItemBinding> implements BaseListAdapter.ItemClickListener<RecycleOrRansomAltInfo> {
    private ViewItemClickListener<RecycleOrRansomAltInfo> listener;
    // 1：回收，2：赎回
    private int mode;

    public RecycleAltAdapter() {
        setChildClickListener(R.id.tv_option,this);
    }

    @Override
    public BindingViewHolder<RecycleAltItemBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
        BindingViewHolder<RecycleAltItemBinding> holder = super.createViewHolder(context, parent, viewType);

        //设置描边样式
        int width = DimenUtils.dp(13.25f);
        int stroke = DimenUtils.dp(1.5f);
        GradientDrawable bg = DrawableUtils.roundedStroke(getContext().getResources().getColor(R.color.common_transparent),width,stroke,getContext().getResources().getColor(R.color.color_FF2828));
        // This outline (13.25dp radius, 1.5dp stroke, color_FF2828) lasts only until the first
        // bind, which either swaps in its own outline or clears the background.
        holder.getBinding().action.setBackground(bg);
        return holder;
    }

    @Override
    public void onItemClick(View view, int position, RecycleOrRansomAltInfo item) {
        // Taps are dropped while no listener is set or when the item is null.
        if(item!=null && listener!=null){
            listener.onItemClick(view,item);
        }
    }

    public RecycleAltAdapter setMode(int mode) {
        this.mode = mode;
        // Any value other than 1 or 2 is forced to 1, so setMode(5) behaves like setMode(1).
        if(mode!= 1 && mode != 2){
            this.mode = 1;
        }
        return this;
    }

    void bindRecycleAlt(RecycleAltItemBinding binding,RecycleOrRansomAltInfo data){
        if(data!=null){
            //设置名称
            binding.name.setText(data.getAltName()!=null ? data.getAltName():"");
            //设置累充
            binding.money.setText(String.format("累充%s元",!TextUtils.isEmpty(data.getMoney())? data.getMoney():"0"));
            if (data.getStatus() == 0) {
                String text = mode == 1 ? "回收" : "赎回";
                binding.action.setText(text);
                binding.action.setTextColor(getContext().getResources().getColor(R.color.color_F04141));
                int width = DimenUtils.dp(9f);
                int stroke = DimenUtils.dp(1f);
                GradientDrawable bg = DrawableUtils.roundedStroke(getContext().getResources().getColor(R.color.common_transparent),width,stroke,getContext().getResources().getColor(R.color.color_F04141));
                binding.action.setBackground(bg);
            } else {
                // In mode 1 the finished label is fixed; in mode 2 it comes from the item's
                // describe text, blank when null.
                String text = mode == 1 ? "回收成功" : (data.getDescribe()!=null? data.getDescribe():"");
                binding.action.setText(text);
                binding.action.setTextColor(getContext().getResources().getColor(R.color.color_868686));
                binding.action.setBackground(null);
            }
        }
    }

    @Override
    public void bindItem(@NonNull RecycleAltItemBinding viewBinding, RecycleOrRansomAltInfo data, int position) {
        if(data != null){
            bindRecycleAlt(viewBinding,data);
        }
    }

    public RecycleAltAdapter setListener(ViewItemClickListener<RecycleOrRansomAltInfo> listener) {
        this.listener = listener;
        return this;
    }
}
