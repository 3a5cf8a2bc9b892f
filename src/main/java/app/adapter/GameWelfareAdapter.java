/*
 * Shows welfare entries with a name line and a time range, giving each row a 12.5dp rounded red
 * background once, when its holder is created. Data flows from bindItem, which skips null items,
 * into bindWelfare, which hides empty parts and adjusts the spacing between the two lines. Taps on
 * the tv_option child go to onItemClick, which opens the welfare detail for the item's id.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.GameWelfareInfo;

import app.binding.GameWelfareItemBinding;
import app.dialog.JumpHelper;
import util.DimenUtils;
import util.DrawableUtils;

public class GameWelfareAdapter extends BindingAdapter<GameWelfareInfo, GameWelfareItemBinding> implements BaseListAdapter.ItemClickListener<GameWelfareInfo> {
    public GameWelfareAdapter(boolean diffUtilEnable) {
        super(diffUtilEnable);
        // Registers this adapter for the tv_option child id, so onItemClick below receives those
        // taps.
        setChildClickListener(R.id.tv_option, this);
    }

    @Override
    public BindingViewHolder<GameWelfareItemBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
        BindingViewHolder<GameWelfareItemBinding> holder = super.createViewHolder(context, parent, viewType);

        //设置背景样式
        int radius = DimenUtils.dp(12.5f);
        // Built once per holder rather than per bind, since the background does not depend on the
        // item.
        Drawable bg = DrawableUtils.roundedSolid(getContext().getResources().getColor(R.color.color_FF2828),radius);

        holder.getBinding().container.setBackground(bg);
        return holder;
    }

    void bindWelfare(GameWelfareItemBinding binding,GameWelfareInfo data){
        //设置返利名称
        boolean isFanLiNameEmpty = TextUtils.isEmpty(data.getFanLiName());
        if(!isFanLiNameEmpty){
            binding.fanLiName.setText(data.getFanLiName());
            binding.fanLiName.setVisibility(View.VISIBLE);
        }else{
            binding.fanLiName.setText("");
            binding.fanLiName.setVisibility(View.GONE);
        }
        //设置时间
        StringBuilder time = new StringBuilder();
        boolean isStartTimeEmpty = TextUtils.isEmpty(data.getStartTime());
        boolean isEndTimeEmpty = TextUtils.isEmpty(data.getEndTime());
        if(!isStartTimeEmpty){
            time.append(data.getStartTime());
        }
        if(!isEndTimeEmpty){
            if(time.length()>0){
                time.append("-");
            }
            time.append(data.getEndTime());
        }
        binding.timeText.setText(time.toString());
        binding.timeText.setVisibility(time.length()>0? View.VISIBLE:View.GONE);
        // The 5.5dp gap is split across both views only when both show; otherwise padding is reset
        // to zero so a recycled row does not keep the gap.
        if(binding.fanLiName.getVisibility() == View.VISIBLE && binding.timeText.getVisibility() == View.VISIBLE){
            binding.fanLiName.setPadding(0,0,0, DimenUtils.dp(5.5f));
            binding.timeText.setPadding(0,DimenUtils.dp(5.5f),0,0);
        }else{
            binding.fanLiName.setPadding(0,0,0, 0);
            binding.timeText.setPadding(0,0,0,0);
        }
    }

    @Override
    public void bindItem(@NonNull GameWelfareItemBinding viewBinding, GameWelfareInfo data, int position) {
        if(data!=null){
            bindWelfare(viewBinding,data);
        }
    }


    @Override
    public void onItemClick(View view, int position, GameWelfareInfo item) {
        // Null items are ignored rather than opening a detail page.
        if(item !=null){
            JumpHelper.openGameWelfareDetail(item.getId());
        }
    }
}
