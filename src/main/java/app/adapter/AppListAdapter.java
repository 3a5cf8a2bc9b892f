/*
 * Builds and binds game rows from AppListItemBinding, with sizing taken from protected hooks that
 * subclasses override. createViewHolder applies the hooks once per inflated row: icon size,
 * minimum height, top and bottom padding, and title text size. Binding then sets only the content,
 * and the compact flag selects the smaller defaults. onBindItem goes through bindItem to
 * bindViewHolder, so a subclass can step in at either point.
 */
package app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.AppInfo;

import java.util.List;

import app.binding.AppListItemBinding;
import app.util.ImageLoader;
import util.DimenUtils;

/**
 * Game list rows (AppListItemBinding). The hooks below size the row; the game-list screens
 * override them. A footer text, when given, is the empty/last-page tip of the list.
 */
public class AppListAdapter extends BaseListAdapter<AppInfo, BindingViewHolder<ViewBinding>> {
    /**
     * Kept only when showFooter is true; getFooterText hides it otherwise.
     */
    private final String footerText;
    private final boolean showFooter;
    private final boolean compact;

    /**
     * Compact rows have no footer and use the smaller icon, height and corner defaults.
     */
    public AppListAdapter(boolean compact) {
        this.compact = compact;
        this.footerText = null;
        this.showFooter = false;
    }

    /**
     * Rows from this constructor are never compact.
     */
    public AppListAdapter(String footerText, boolean showFooter) {
        this.compact = false;
        this.footerText = footerText;
        this.showFooter = showFooter;
    }

    /**
     * Returns null both when showFooter is false and when the compact constructor was used.
     */
    public String getFooterText() {
        return showFooter ? footerText : null;
    }

    @Override
    public BindingViewHolder<ViewBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
        AppListItemBinding binding = AppListItemBinding.inflate(LayoutInflater.from(context), parent, false);
        // getIconSize is in dp: 60 makes a square icon 60 dp wide and high, 50 when compact. The
        // size is applied only if the icon already has layout params.
        int iconSize = DimenUtils.dp(getIconSize());
        ViewGroup.LayoutParams lp = binding.icon.getLayoutParams();
        if (lp != null) {
            lp.width = lp.height = iconSize;
            binding.icon.setLayoutParams(lp);
        }
        // The minimum height is 80 dp by default, or 50 dp when compact; content can still make
        // the row taller.
        binding.getRoot().setMinimumHeight(DimenUtils.dp(getItemHeight()));
        // getSpacing() is already in pixels and is added without conversion. With the defaults the
        // top padding is 0 and the bottom padding is 0 + dp(10), so rows are 10 dp apart; left and
        // right padding stay as they are.
        binding.getRoot().setPadding(binding.getRoot().getPaddingLeft(), DimenUtils.dp(getTopMargin()),
                binding.getRoot().getPaddingRight(), DimenUtils.dp(getBottomMargin()) + getSpacing());
        TextView name = binding.getRoot().findViewById(R.id.tv_app_name);
        if (name != null) {
            // The title size is set in sp so it follows the user's font scale; 15 sp unless
            // overridden.
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTitleTextSize());
        }
        return new BindingViewHolder<>(binding);
    }

    @Override
    protected void onBindItem(BindingViewHolder<ViewBinding> holder, AppInfo item, int position) {
        // Passing through bindItem lets a subclass replace binding while keeping this holder
        // setup.
        bindItem(holder.getBinding(), item, position);
    }

    public void bindItem(ViewBinding binding, AppInfo data, int position) {
        bindViewHolder(binding, data, position);
    }

    public void bindViewHolder(ViewBinding binding, AppInfo data, int position) {
        // A binding of another type, or a null item, leaves the row unbound rather than failing
        // the cast.
        if (!(binding instanceof AppListItemBinding) || data == null) {
            return;
        }
        AppListItemBinding itemBinding = (AppListItemBinding) binding;
        ImageLoader.load(getContext(), data.getIcon(), itemBinding.icon, compact ? 8 : 12);
        TextView name = itemBinding.getRoot().findViewById(R.id.tv_app_name);
        if (name != null) {
            name.setText(data.getAppName());
        }
        // The last-login view is hidden on every bind, so rows from this adapter never show it.
        itemBinding.lastLoginView.setVisibility(View.GONE);
        // The view id comes from an overridable hook; if the row has no such view, nothing is
        // toggled.
        View subscribe = itemBinding.getRoot().findViewById(getSubscribeViewId());
        if (subscribe != null) {
            subscribe.setVisibility(isSubscribeMode() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewType(position, getData());
    }

    /**
     * The base returns 1 for every position, so all rows share one view type unless a subclass
     * overrides this.
     */
    protected int getItemViewType(int position, List<? extends AppInfo> items) {
        return 1;
    }

    /**
     * Rows above the games (a list header); 0 when the list has none.
     */
    protected int getHeaderCount() {
        return 1;
    }

    /**
     * Returned in dp; createViewHolder converts it.
     */
    protected float getIconSize() {
        return compact ? 50f : 60f;
    }

    protected float getTitleTextSize() {
        return 15f;
    }

    protected int getSpanCount() {
        return 1;
    }

    protected float getItemHeight() {
        return compact ? 50f : 80f;
    }

    protected float getTopMargin() {
        return 0f;
    }

    protected float getBottomMargin() {
        return 0f;
    }

    protected boolean isDividerEnabled() {
        return false;
    }

    /**
     * Unlike the other size hooks, this one returns pixels, already converted.
     */
    protected int getSpacing() {
        return DimenUtils.dp(10);
    }

    protected boolean isSubscribeMode() {
        return false;
    }

    protected int getSubscribeViewId() {
        return R.id.btn_magic;
    }

    @Override
    public String getItemKey(AppInfo data) {
        // Rows are keyed by file hash, so two games with the same hash get the same key.
        return data.getFileHash();
    }
}
