/*
 * Binds an AppInfo row so the first position stands out: only position 0 shows its icon and draws
 * its name at 15sp in common_w1, while every later row uses 12sp in common_w5.
 */
package app.adapter;

import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import com.banma.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.AppInfo;

import app.binding.GameItemBaseBinding;
import app.util.ImageLoader;

public class AppInfoAdapter extends BindingAdapter<AppInfo, GameItemBaseBinding> {

    @Override
    public void bindItem(@NonNull GameItemBaseBinding binding,AppInfo data, int position) {
        if(data!=null){
            //设置游戏图标
            binding.icon.setVisibility(position==0? View.VISIBLE: View.GONE);
            ImageLoader.load(getContext(),data.getIcon(),binding.icon,10);
            //设置游戏名称
            binding.name.setText(data.getAppName()!=null? data.getAppName():"");
            binding.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, position == 0 ? 15 : 12);
            binding.name.setTextColor(getContext().getResources().getColor(position == 0 ? R.color.common_w1: R.color.common_w5));
        }
    }
}
