package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.GameServerInfoExt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.adapter.SimpleRowHolder;
import holder.ItemViewHolder;

/**
 * A game's servers (open time in unix seconds). Open servers show "已开服"; the others, when the
 * list is selectable, a reminder button that reads the row's selected flag.
 */
public class GameServerAdapter extends BaseListAdapter<GameServerInfoExt, ItemViewHolder> {
    /** "Opening soon": within the 15 minutes the calendar reminder comes before. */
    private static final long SOON_SECONDS = 15 * 60;

    private final boolean selectable;
    private final LoadMoreState loadMoreState = new LoadMoreState();

    public GameServerAdapter(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isOpened(long openTimestamp) {
        return openTimestamp <= System.currentTimeMillis() / 1000;
    }

    public boolean isOpeningSoon(long openTimestamp) {
        return !isOpened(openTimestamp) && openTimestamp - System.currentTimeMillis() / 1000 <= SOON_SECONDS;
    }

    /**
     * Some server of the list has not opened yet.
     */
    public boolean hasUpcomingServer() {
        for (GameServerInfoExt info : getData()) {
            if (!isOpened(info.getOpenTimestamp())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The last server that has opened, -1 when none has.
     */
    public int getCurrentServerPosition() {
        List<GameServerInfoExt> data = getData();
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            if (isOpened(data.get(i).getOpenTimestamp())) {
                position = i;
            }
        }
        return position;
    }

    public LoadMoreState getLoadMoreState() {
        return loadMoreState;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        super.setHasMore(hasMore);
        loadMoreState.status = hasMore ? LoadMoreState.STATUS_MORE : LoadMoreState.STATUS_END;
    }

    @Override
    protected ItemViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new ItemViewHolder(SimpleRowHolder.create(context, parent).itemView);
    }

    @Override
    public void onBindItem(ItemViewHolder holder, GameServerInfoExt item, int position) {
        holder.icon.setVisibility(View.GONE);
        holder.title.setText(item.getServerName());
        holder.desc.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.getOpenTimestamp() * 1000L)));
        if (isOpened(item.getOpenTimestamp())) {
            holder.option.setText("已开服");
            holder.option.setVisibility(View.VISIBLE);
        } else if (selectable) {
            holder.option.setText(item.isSelected() ? "已提醒" : "开服提醒");
            holder.option.setSelected(item.isSelected());
            holder.option.setVisibility(View.VISIBLE);
        } else {
            holder.option.setVisibility(View.GONE);
        }
    }

    /**
     * Paging state of the list: STATUS_END once the last page has loaded.
     */
    public static class LoadMoreState {
        public static final int STATUS_MORE = 1;
        public static final int STATUS_END = 2;
        private int status = STATUS_MORE;

        public int getStatus() {
            return status;
        }
    }
}
