/*
 * Binds one module card: a title and a nested recycler of games. Each bind reuses the recycler's
 * existing AppListAdapter, points its item clicks at analytics plus the game detail page, and
 * hands it the module's app list.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.NewGameModuleListInfo;

import app.analytics.Analytics;
import app.binding.NewGameModuleItemBinding;
import app.dialog.JumpHelper;
import util.DimenUtils;
import util.DrawableUtils;

public class NewGameModuleAdapter extends BindingAdapter<NewGameModuleListInfo, NewGameModuleItemBinding> {
    void bindModule(NewGameModuleItemBinding binding,NewGameModuleListInfo info){
        if(info!=null){
            Context context = getContext();
            Resources resources = context.getResources();
            //设置背景样式
            int radius = DimenUtils.dp(10f);
            // Set on each bind rather than in createViewHolder, so a new drawable is built every
            // time a row is bound.
            Drawable bg = DrawableUtils.roundedSolid(resources.getColor(R.color.common_white),radius);
            binding.getRoot().setBackground(bg);
            //设置标题
            String title = info.getLabel()!=null? info.getLabel():"";
            binding.title.setText(title);
            //游戏列表
            AppListAdapter appListAdapter = null;
            // The nested adapter is not created here; if the recycler holds anything other than an
            // AppListAdapter, no click listener is attached, yet the data is still passed through
            // setDatas.
            if(binding.recycler.getAdapter() instanceof AppListAdapter){
                appListAdapter = (AppListAdapter) binding.recycler.getAdapter();
            }
            if(appListAdapter!=null){
                //设置item点击监听器
                appListAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<AppInfo>() {
                    @Override
                    public void onItemClick(int position, AppInfo item) {
                        if (item != null) {
                            // The same label is used as the analytics event name and as the source
                            // passed along with the app id.
                            Analytics.getInstance().trackEvent("首页新游");
                            JumpHelper.openGameDetailWithSource(item.getAppId(),"首页新游");
                        }
                    }
                });
            }
            binding.recycler.setDatas(info.getAppInfoList());
        }
    }

    @Override
    public void bindItem(@NonNull NewGameModuleItemBinding viewBinding, NewGameModuleListInfo data, int position) {
        if(data!=null){
            bindModule(viewBinding,data);
        }
    }
}
