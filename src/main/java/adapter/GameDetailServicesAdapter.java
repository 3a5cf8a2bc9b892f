/*
 * Binds each GameDetailServicesInfo to an app_item_game_server row, setting the server name and
 * opening time text as given.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.GameDetailServicesInfo;

/**
 * A game's server rows: server name and opening time.
 */
public class GameDetailServicesAdapter extends BaseListAdapter<GameDetailServicesInfo, RecyclerView.ViewHolder> {
    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Views are looked up by id on every bind instead of being cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_game_server, parent, false)) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, GameDetailServicesInfo item, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_server_name)).setText(item.getServerName());
        ((TextView) holder.itemView.findViewById(R.id.tv_open_time)).setText(item.getOpenTime());
    }
}
