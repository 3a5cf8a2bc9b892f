/*
 * Binds game activity items into the shared simple row as a title plus creation time, hiding the
 * icon and option slots on every row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.GameDetailActivityInfo;

/**
 * Activities on a game's detail page: title and date; a tap opens the activity's page.
 */
public class GameActivityAdapter extends BaseListAdapter<GameDetailActivityInfo, SimpleRowHolder> {

    @Override
    protected SimpleRowHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return SimpleRowHolder.create(context, parent);
    }

    @Override
    protected void onBindItem(SimpleRowHolder holder, GameDetailActivityInfo item, int position) {
        // Icon and option are hidden on each bind, and nothing in this adapter shows them again.
        holder.icon.setVisibility(View.GONE);
        holder.option.setVisibility(View.GONE);
        holder.title.setText(item.getTitle());
        // The description disappears when the creation time is null or empty.
        SimpleRowHolder.setText(holder.desc, item.getCreatetime());
    }
}
