package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.SellRoleInfo;

import app.adapter.SimpleRowHolder;
import app.util.ImageLoader;

/**
 * The user's accounts in one game that can be sold (ChoseSellRoleActivity, 10508): one row per account, its game's icon
 * and name. (SellRoleAdapter's rows are games holding their accounts, SellRoleInfo2.)
 */
public class ChoseSellRoleAdapter extends BaseListAdapter<SellRoleInfo, SimpleRowHolder> {

    @Override
    protected SimpleRowHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return SimpleRowHolder.create(context, parent);
    }

    @Override
    protected void onBindItem(SimpleRowHolder holder, SellRoleInfo item, int position) {
        ImageLoader.load(getContext(), item.getAppInfo() != null ? item.getAppInfo().getIcon() : null, holder.icon, 8);
        holder.title.setText(item.getNickname());
        SimpleRowHolder.setText(holder.desc, item.getAppInfo() != null ? item.getAppInfo().getAppName() : null);
        holder.option.setVisibility(View.GONE);
    }
}
