/*
 * Shows recommended games as rows with an icon and a name, using the same row layout as
 * RecommendAppAdapter. A tap on a row hands the item's app id to JumpHelper.openGameDetail, which
 * is registered once in the constructor through the base adapter's item click listener.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.dialog.JumpHelper;
import app.util.ImageLoader;
import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.AppInfo;

/**
 * Games recommended on the played-games screen: icon and name; a tap opens the game.
 */
public class RecommendAdapter extends BaseListAdapter<AppInfo, RecyclerView.ViewHolder> {
    public RecommendAdapter() {
        // The click goes through the base adapter's listener, which supplies the tapped item, so
        // no position tag is needed.
        setOnItemClickListener((position, item) -> JumpHelper.openGameDetail(item.getAppId()));
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Same layout, app_item_recommend_app, as RecommendAppAdapter, so the two lists look
        // alike.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item_recommend_app, parent, false)) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, AppInfo item, int position) {
        ImageLoader.load(getContext(), item.getIcon(), (ImageView) holder.itemView.findViewById(R.id.iv_icon), 10);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getAppName());
    }
}
