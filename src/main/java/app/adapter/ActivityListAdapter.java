/*
 * Binds activities to the shared SimpleRowHolder rows, with the title set from the activity type
 * and the description set from its URL. Icon and option views are hidden on every bind. When
 * decoration is on, each row gets margins once at creation, so cards stand apart.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.data.entity.ActivityInfo;

/**
 * A game's activities; a tap opens the activity's page (the screens' onItemChanged).
 * decorationEnabled: the rows are drawn as separate cards.
 */
public class ActivityListAdapter extends BaseListAdapter<ActivityInfo, SimpleRowHolder> {
    /**
     * Fixed for the adapter's life, because it is applied only in createViewHolder.
     */
    private final boolean decorationEnabled;

    public ActivityListAdapter() {
        this(false);
    }

    public ActivityListAdapter(boolean decorationEnabled) {
        this.decorationEnabled = decorationEnabled;
    }

    @Override
    protected SimpleRowHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // Margins are set when the holder is created rather than in onBindItem, because a recycled
        // holder keeps them.
        SimpleRowHolder holder = SimpleRowHolder.create(context, parent);
        if (decorationEnabled) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Only layout params that support margins are changed; any other kind leaves the row
            // flush.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                // With 10 dp: left and right get 10 dp, top and bottom 5 dp each, so neighbouring
                // cards are 10 dp apart.
                int margin = util.DimenUtils.dp(10);
                ((ViewGroup.MarginLayoutParams) lp).setMargins(margin, margin / 2, margin, margin / 2);
            }
        }
        return holder;
    }

    @Override
    protected void onBindItem(SimpleRowHolder holder, ActivityInfo item, int position) {
        // The icon and option are hidden on every bind, because SimpleRowHolder rows may show them
        // in other lists.
        holder.icon.setVisibility(android.view.View.GONE);
        // The title shows the activity's type and the description shows its URL, both through
        // SimpleRowHolder.setText.
        SimpleRowHolder.setText(holder.title, item.getType());
        SimpleRowHolder.setText(holder.desc, item.getUrl());
        holder.option.setVisibility(android.view.View.GONE);
    }
}
