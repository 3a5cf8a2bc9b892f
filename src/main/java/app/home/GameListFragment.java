/*
 * Shows one of several per-user game lists, chosen by an integer gameType passed in the fragment
 * arguments, with an optional trailing section of suggested games. readArguments stores the type.
 * createPresenter, createAdapter, getHeaderText, getEmptyView and shouldShowFooter all branch on
 * it, so it must be read before they run. loadData and onUserChanged either let the list load or
 * hide the refresh layout and show a tappable login hint beside it. The presenter calls back into
 * showLoading/hideLoading, showGuessList and onOrderSuccess. When gameType is 2 the adapter runs
 * in subscribe mode, where tapping a row's subscribe view passes that item to presenter.orderApp.
 */
package app.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.banma.android.R;
import com.ixtero.android.common.base.BaseListAdapter;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.common.base.BindingViewHolder;
import com.ixtero.android.data.entity.AppInfo;
import com.ixtero.android.data.entity.AppInfoGuessLike;
import com.ixtero.android.data.entity.AppInfoPlaceholder;
import com.ixtero.android.ui.widget.button.AlphaTextView;
import com.ixtero.framework.base.BaseApplication;

import app.adapter.AppListAdapter;
import app.binding.AppListItemBinding;
import app.binding.PlaceholderItemBinding;
import app.config.UserSession;
import app.dialog.JumpHelper;
import app.dialog.ReserveManager;
import app.presenter.AppOrderPresenter2;

import androidx.viewbinding.ViewBinding;

import util.CalendarUtils;
import util.DimenUtils;
import util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

public class GameListFragment extends BaseListFragment<AppOrderPresenter2, AppInfo>
        implements AppOrderPresenter2.AppOrderView {
    /**
     * Read from the "KEY_GAME_TYPE" argument. It stays 0 when no arguments were set; then
     * getHeaderText returns null, the footer is shown and subscribe mode is off.
     */
    private int gameType;
    /**
     * Created lazily by showLoading and reused across calls. It is dismissed in hideLoading and
     * onDestroyView.
     */
    protected ProgressDialog progressDialog;
    /**
     * Login prompt added next to the refresh layout. It is null until first needed and reset in
     * onDestroyView, because it belongs to the destroyed view tree.
     */
    private View loginHintView;

    /**
     * Adds the hint only when the refresh layout's parent is a FrameLayout. Otherwise it returns
     * null, the field stays null, and creation is retried on the next logged-out check.
     */
    private View createLoginHintView() {
        if (refreshLayout.getParent() instanceof FrameLayout) {
            AlphaTextView tv = new AlphaTextView(getContext());
            FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity=Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin=DimenUtils.dpToPx(35);
            tv.setBackground(DrawableUtils.createRoundedDrawable(getResources().getColor(R.color.common_white),DimenUtils.dpToPx(10)));
            tv.setMinWidth(DimenUtils.dpToPx(150));
            tv.setMinHeight(DimenUtils.dpToPx(34));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(getResources().getColor(R.color.common_w5));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);
            tv.getPaint().setFakeBoldText(true);
            tv.setText("点击登录查看我的游戏");
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.promptLogin();
                }
            });
            ((FrameLayout) refreshLayout.getParent()).addView(tv,layoutParams);
            return tv;
        }
        return null;
    }

    /**
     * Deletes the calendar event whose text equals buildShareText(title). It does nothing without
     * calendar permission and prints any calendar error instead of letting it propagate into
     * onOrderSuccess.
     */
    private void remindLaunch(String title) {
        if (ReserveManager.hasCalendarPermission()) {
            try {
                // Lookup and delete use the same generated text, so they match only an event
                // created with exactly that string.
                if (CalendarUtils.hasEvent(getContext(), buildShareText(title))) {
                    CalendarUtils.deleteEvent(getContext(),buildShareText(title));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The type travels in the arguments and is read back in readArguments. Callers should use this
     * factory.
     */
    public static GameListFragment newInstance(int gameType) {
        GameListFragment fragment = new GameListFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_GAME_TYPE", gameType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (refreshLayout != null) {
            refreshLayout.setBackground(null);
        }
    }

    /**
     * Row taps open the game detail page by app id. Section-title placeholders and null entries
     * are ignored because they are not real games.
     */
    @Override
    public void onItemChanged(int position, AppInfo data) {
        if (data != null && !(data instanceof AppInfoPlaceholder)) {
            JumpHelper.openGameDetail(data.getAppId());
        }
    }

    @Override
    public void onOrderSuccess(String gamName) {
        // Presenter callbacks can arrive after the fragment is gone, so UI work and the calendar
        // cleanup run only while it is active.
        if (DimenUtils.isFragmentActive(this)) {
            showToast("已取消预约");
            remindLaunch(gamName);
        }
    }


    /**
     * Repeats the login gate of loadData, with one difference: on login it hides the hint,
     * re-shows the list and forces presenter.refresh() instead of going through the base load.
     */
    @Override
    public void onUserChanged() {
        if (DimenUtils.isFragmentActive(this)) {
            if (UserSession.isLoggedIn()) {
                refreshLayout.setVisibility(View.VISIBLE);
                if (loginHintView != null) {
                    loginHintView.setVisibility(View.GONE);
                }
                presenter.refresh();
            } else {
                refreshLayout.setVisibility(View.GONE);
                if (loginHintView == null) {
                    loginHintView = createLoginHintView();
                }
                if (loginHintView != null) {
                    loginHintView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused. Calling show() on an already showing dialog just
        // keeps it visible.
        if (DimenUtils.isFragmentActive(this)) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setMessage("正在请求服务器...");
            }
            progressDialog.show();
        }
    }

    /**
     * Inflated with the application context and parented to recyclerView only for layout params
     * (attach false). The tip text falls back to the layout's own text when getHeaderText returns
     * null or empty.
     */
    @Override
    public View getEmptyView() {
        LinearLayout emptyView = (LinearLayout) LayoutInflater.from(BaseApplication.getAppContext())
                .inflate(R.layout.app_view_load_empty2, recyclerView, false);
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        View imageView = emptyView.findViewById(R.id.iv_empty);
        if (imageView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.topMargin = DimenUtils.dpToPx(15);
            imageView.setLayoutParams(layoutParams);
        }
        TextView tipView = emptyView.findViewById(R.id.tv_tips);
        String text = getHeaderText();
        if (!TextUtils.isEmpty(text)) {
            tipView.setText(text);
        }

        // Only in type 2 does an empty list offer a button. It opens the main screen at tab 0 and
        // passes NewGameFragment's class name under "KEY_TAB_CLASS_NAME" so that tab can be
        // selected.
        if (gameType == 2) {
            AlphaTextView tv = new AlphaTextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = DimenUtils.dpToPx(14.5f);
            tv.setBackground(DrawableUtils.createRoundedDrawable(getResources().getColor(R.color.common_w3), DimenUtils.dpToPx(5)));
            tv.setMinWidth(DimenUtils.dpToPx(85));
            tv.setMinHeight(DimenUtils.dpToPx(34));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(getResources().getColor(R.color.common_white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            tv.getPaint().setFakeBoldText(true);
            tv.setText("前往预约");
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_TAB_CLASS_NAME", NewGameFragment.class.getName());
                    JumpHelper.openMain(0, bundle);
                }
            });
            emptyView.addView(tv, layoutParams);
        }
        return emptyView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loginHintView = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns false, so loading starts only through loadData and onUserChanged, and both check
     * login first.
     */
    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    protected void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            gameType = arguments.getInt("KEY_GAME_TYPE");
        }
    }

    /**
     * Rebuilds the suggestion section at the end of the list and leaves the ordinary entries
     * untouched.
     */
    @Override
    public void showGuessList(List<AppInfoGuessLike> infoGuessList) {
        if (DimenUtils.isFragmentActive(this)) {
            if (dataAdapter != null) {
                List<AppInfo> datas = dataAdapter.getData();
                // Drop the previous guess section before appending the new one
                List<AppInfo> removeList = null;
                // Matches are collected first and removed afterwards, because removing from datas
                // while iterating over it with for-each would throw
                // ConcurrentModificationException.
                for (AppInfo data : datas) {
                    if (data instanceof AppInfoPlaceholder || data instanceof AppInfoGuessLike) {
                        if (removeList == null) {
                            removeList = new ArrayList<>();
                        }
                        removeList.add(data);
                    }
                }
                if (removeList != null) {
                    for (AppInfo data : removeList) {
                        datas.remove(data);
                    }
                }
                // A null or empty suggestion list leaves the old section removed and adds nothing.
                // Otherwise one placeholder title row is appended, followed by the suggestions,
                // and showGuessList finds both types again the next time it runs.
                if (infoGuessList != null && infoGuessList.size() > 0) {
                    AppInfoPlaceholder holder = new AppInfoPlaceholder();
                    holder.setPlaceholderTitle("猜你喜欢");
                    dataAdapter.addItem(holder);
                    dataAdapter.addItems(infoGuessList);
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        if (DimenUtils.isFragmentActive(this)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * When logged out, the base load is skipped entirely; the list is hidden and the login hint
     * shown, creating it on first use.
     */
    @Override
    protected void loadData() {
        if (DimenUtils.isFragmentActive(this)) {
            if (UserSession.isLoggedIn()) {
                super.loadData();
            } else {
                refreshLayout.setVisibility(View.GONE);
                if (loginHintView == null) {
                    loginHintView = createLoginHintView();
                }
                if (loginHintView != null) {
                    loginHintView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public AppOrderPresenter2 createPresenter() {
        return new AppOrderPresenter2(this, gameType);
    }

    public GameListFragment(){}

    /**
     * Type 1 lists get no footer; every other type, including the unset value 0, shows one.
     */
    public boolean shouldShowFooter() {
        return gameType != 1;
    }

    /**
     * Gives every row 15dp left, right and bottom margins and only the first row an extra 15dp top
     * margin. Each gap between rows is therefore 15dp rather than 30dp.
     */
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            private final int verticalSpacing = DimenUtils.dpToPx(15);
            private final int horizontalSpacing = DimenUtils.dpToPx(15);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
                } else {
                    outRect.set(horizontalSpacing, 0, horizontalSpacing, verticalSpacing);
                }
            }
        };
    }

    @Override
    protected BaseListAdapter<AppInfo, BindingViewHolder<ViewBinding>> createAdapter() {
        // The end-of-list footer text is passed only when gameType is not 1, matching
        // shouldShowFooter; type 1 gets null text and no footer.
        return new AppListAdapter(gameType != 1 ? "全部加载完毕！" : null, shouldShowFooter()) {

            // View type returned by getItemViewType for AppInfoPlaceholder entries and checked in
            // createViewHolder.
            private final int placeholderType = 2;

            @Override
            public BindingViewHolder<ViewBinding> createViewHolder(Context context, ViewGroup parent, int viewType) {
                BindingViewHolder<ViewBinding> holder;
                // Placeholder rows return early with their own binding. Every other type gets the
                // base holder, restyled with a white rounded background and 15dp top and bottom
                // padding; the existing left and right padding is kept.
                if (viewType == placeholderType) {
                    return new BindingViewHolder<ViewBinding>(PlaceholderItemBinding.inflate(LayoutInflater.from(context), parent, false));
                } else {
                    holder = super.createViewHolder(context, parent, viewType);
                    holder.getBinding().getRoot().setBackground(DrawableUtils.createRoundedDrawable(GameListFragment.this.getResources().getColor(R.color.common_white), DimenUtils.dpToPx(10)));
                    int pl = holder.getBinding().getRoot().getPaddingLeft();
                    int pr = holder.getBinding().getRoot().getPaddingRight();
                    int pv = DimenUtils.dpToPx(15);
                    holder.getBinding().getRoot().setPadding(pl, pv, pr, pv);
                }
                return holder;
            }

            @Override
            public void bindViewHolder(ViewBinding binding, AppInfo data, int position) {
                super.bindViewHolder(binding, data, position);
                if (binding instanceof AppListItemBinding) {
                    AppListItemBinding itemBinding = (AppListItemBinding) binding;
                    ImageView iv = itemBinding.icon;
                    ViewGroup.LayoutParams lp = iv.getLayoutParams();
                    if (lp != null && data instanceof AppInfoGuessLike) {
                        lp.width = lp.height = DimenUtils.dpToPx(80);
                        iv.setLayoutParams(lp);
                    }
                    if (gameType == 1 && !(data instanceof AppInfoGuessLike)) {
                        itemBinding.tagView.setVisibility(View.GONE);
                        itemBinding.priceView.setVisibility(View.GONE);
                        itemBinding.statusView.setVisibility(View.GONE);
                        itemBinding.lastLoginView.setVisibility(data != null && !TextUtils.isEmpty(data.getLastLoginTime()) ? View.VISIBLE : View.GONE);
                        itemBinding.lastLoginView.setText(data != null ? String.format("上次登录时间：%s", data.getLastLoginTime()) : "");
                    }

                    // The order click is attached only in subscribe mode and only for items whose
                    // warm-up state is 1; the tap goes to presenter.orderApp with this row's data.
                    if (isSubscribeMode() && data != null && data.getWarmUpState() == 1) {
                        View view = binding.getRoot().findViewById(getSubscribeViewId());
                        if (view != null) {
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (presenter != null) {
                                        presenter.orderApp(data);
                                    }
                                }
                            });
                        }
                    }
                }
                // Section-title rows show the placeholder's title, or an empty string when the
                // title is null.
                if (binding instanceof PlaceholderItemBinding) {
                    if (data instanceof AppInfoPlaceholder) {
                        String title = ((AppInfoPlaceholder) data).getPlaceholderTitle();
                        ((PlaceholderItemBinding) binding).titleView.setText(title != null ? title : "");
                    }
                }
            }

            @Override
            protected int getItemViewType(int position, List<? extends AppInfo> items) {
                if (items.get(position) instanceof AppInfoPlaceholder) {
                    return placeholderType;
                } else {
                    return super.getItemViewType(position, items);
                }
            }

            @Override
            protected int getHeaderCount() {
                return 0;
            }

            @Override
            protected float getItemHeight() {
                return 60;
            }

            @Override
            protected boolean isSubscribeMode() {
                return gameType == 2;
            }

            @Override
            protected int getSubscribeViewId() {
                return isSubscribeMode() ? R.id.subscribe_id : super.getSubscribeViewId();
            }

            @Override
            public String getItemKey(AppInfo data) {
                return isSubscribeMode() ? data.getAppId() : super.getItemKey(data);
            }
        };
    }

    /**
     * Joins the app_name string resource and the game name into the text remindLaunch searches
     * for. Any change here changes which calendar events are matched.
     */
    private String buildShareText(String appName) {
        return String.format("%s %s首发上线啦！快去下载游玩吧！", getContext().getString(R.string.app_name), appName);
    }

    @Override
    public String getHeaderText() {
        if (gameType == 1) {
            return "暂无在玩游戏~";
        } else if (gameType == 2) {
            return "暂无预约游戏，点击前往新游预约感兴趣的游戏哦~";
        } else if (gameType == 3) {
            return "您还没收藏游戏，点击游戏详情页左下角收藏按钮可关注喜欢的游戏哦~";
        }
        return null;
    }
}
