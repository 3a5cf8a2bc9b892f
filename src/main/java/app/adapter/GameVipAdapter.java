/*
 * Binds game entries into the shared simple row as a loaded icon and the game name, with the
 * description and option hidden on every row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.AppInfo;

import app.util.ImageLoader;

/**
 * Related games on a game's detail page (a grid): icon and name.
 */
public class GameVipAdapter extends BaseListAdapter<AppInfo, SimpleRowHolder> {

    @Override
    protected SimpleRowHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return SimpleRowHolder.create(context, parent);
    }

    @Override
    protected void onBindItem(SimpleRowHolder holder, AppInfo item, int position) {
        ImageLoader.load(getContext(), item.getIcon(), holder.icon, 8);
        holder.title.setText(item.getAppName());
        // Only the icon and title stay visible, so each cell holds just the game's picture and
        // name.
        holder.desc.setVisibility(View.GONE);
        holder.option.setVisibility(View.GONE);
    }
}
