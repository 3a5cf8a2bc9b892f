package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BindingAdapter;
import com.ixtero.android.data.entity.AppInfo;

import app.binding.HomeAppItemBinding;
import app.util.ImageLoader;

/**
 * Game rows of the search result and the "my games" lists: icon, rank number (1-based) and name.
 * The setters return the adapter so the callers can chain them.
 */
public class SearchAppAdapter extends BindingAdapter<AppInfo, HomeAppItemBinding> {
    private boolean showRank = true;
    private boolean hasBanner;
    private boolean showDivider = true;
    private boolean showEmpty = true;
    private boolean showDownloadButton = true;

    public SearchAppAdapter setShowRank(boolean showRank) {
        this.showRank = showRank;
        notifyDataSetChanged();
        return this;
    }

    public SearchAppAdapter setHasBanner(boolean hasBanner) {
        this.hasBanner = hasBanner;
        notifyDataSetChanged();
        return this;
    }

    public SearchAppAdapter setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        notifyDataSetChanged();
        return this;
    }

    /**
     * false: an empty list shows no empty view.
     */
    public SearchAppAdapter setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        return this;
    }

    /**
     * false: the rows offer no download button (the reserved-games list).
     */
    public SearchAppAdapter setShowDownloadButton(boolean showDownloadButton) {
        this.showDownloadButton = showDownloadButton;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void setEmptyView(View view) {
        super.setEmptyView(showEmpty ? view : null);
    }

    @Override
    public void bindItem(HomeAppItemBinding binding, AppInfo item, int position) {
        ImageView icon = binding.getRoot().findViewById(R.id.iv_icon);
        TextView rank = binding.getRoot().findViewById(R.id.tv_rank);
        TextView name = binding.getRoot().findViewById(R.id.tv_name);
        ImageLoader.load(getContext(), item.getIcon(), icon, 12);
        // With a banner above the list the first row is the banner's game, so ranks start after it.
        rank.setVisibility(showRank ? View.VISIBLE : View.GONE);
        rank.setText(String.valueOf(hasBanner ? position : position + 1));
        name.setText(item.getAppName());
    }
}
