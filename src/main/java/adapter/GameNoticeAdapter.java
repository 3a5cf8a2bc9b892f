/*
 * Binds each GameNoticeInfo to an app_item_game_notice row, showing only the notice's URL text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.GameNoticeInfo;

/**
 * A game's notice rows; a tap is handled by the list screen.
 */
public class GameNoticeAdapter extends BaseListAdapter<GameNoticeInfo, RecyclerView.ViewHolder> {
    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_game_notice, parent, false)) {
        };
    }

    /**
     * Only the url field is written. Any other view in the layout keeps its default.
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, GameNoticeInfo item, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_url)).setText(item.getUrl());
    }
}
