/*
 * Lists coin-binding records, one per row, in the shared simple row: the game name is the title
 * and the bound coin total fills the option slot, while the icon and description stay hidden.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.CoinBindInfo;

/**
 * Coins bound to games: the game and its bound total.
 */
public class CoinBindAdapter extends BaseListAdapter<CoinBindInfo, SimpleRowHolder> {

    @Override
    protected SimpleRowHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return SimpleRowHolder.create(context, parent);
    }

    @Override
    protected void onBindItem(SimpleRowHolder holder, CoinBindInfo item, int position) {
        holder.icon.setVisibility(View.GONE);
        holder.title.setText(item.getAppName());
        holder.desc.setVisibility(View.GONE);
        // setText hides the option slot when the total is null or empty.
        SimpleRowHolder.setText(holder.option, item.getTotalBindCoin());
    }
}
