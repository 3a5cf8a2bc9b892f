/*
 * Lists coin records, one per row, in the shared simple row: the record type is the title, its
 * date and time is the description and the coin amount fills the option slot, with the icon
 * hidden.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.CoinJzInfo;

/**
 * Coin records of one kind: what the coins were for, when, and the amount.
 */
public class CoinTypeAdapter extends BaseListAdapter<CoinJzInfo, SimpleRowHolder> {

    @Override
    protected SimpleRowHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return SimpleRowHolder.create(context, parent);
    }

    @Override
    protected void onBindItem(SimpleRowHolder holder, CoinJzInfo item, int position) {
        holder.icon.setVisibility(View.GONE);
        holder.title.setText(item.getType());
        // A record with no time gets its description hidden instead of an empty line.
        SimpleRowHolder.setText(holder.desc, item.getDateTime());
        SimpleRowHolder.setText(holder.option, item.getCoin());
    }
}
