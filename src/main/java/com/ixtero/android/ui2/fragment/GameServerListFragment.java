/*
 * Shows a game's server list as a two-column grid and lets the user book or cancel a calendar
 * reminder for a server that has not opened yet. GameServerPresenter loads the data and calls back
 * into the load and refresh handlers. Those handlers reset the span count, may scroll to the
 * adapter's current server, and push a fresh tip string to the TipListener. A tap on an item goes
 * through onItemChanged, which checks the open time and then calendar permission before it adds or
 * removes an event and flips the item's selected flag. Each bind re-reads the calendar so the flag
 * follows the events actually present, and those events are found by the text getReminderMessage
 * builds.
 */
package com.ixtero.android.ui2.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtero.android.R;
import com.ixtero.android.common.base.BaseListFragment;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GameServerInfoExt;
import com.ixtero.framework.base.BaseApplication;

import adapter.GameServerAdapter;
import holder.ItemViewHolder;
import app.dialog.ReserveManager;
import presenter.GameServerPresenter;
import util.CalendarUtils;
import util.DimenUtils;

public class GameServerListFragment extends BaseListFragment<GameServerPresenter, GameServerInfoExt> implements GameServerPresenter.Callback {

    /**
     * Filled from the KEY_TO_APP_ID argument or from setAppId, and handed back through getAppId.
     */
    private String appId;

    /**
     * Part of every reminder text, so changing it changes the text that later calendar lookups
     * search for.
     */
    private String gameName;

    /**
     * Optional; every load and refresh handler skips it when it is null.
     */
    private TipListener tipListener;

    /**
     * Set in createAdapter; the handlers null-check it before they use it.
     */
    private GameServerAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refreshLayout comes from the base class and may be null, so its background is cleared
        // only when it is present.
        if (refreshLayout != null) {
            refreshLayout.setBackground(null);
        }
    }

    @Override
    public void onLoadMoreSuccess(CommonListInfo<GameServerInfoExt> info, boolean isLoadMore) {
        super.onLoadMoreSuccess(info, isLoadMore);
        // View work and tip updates happen only while the fragment is still active.
        if (DimenUtils.isFragmentActive(this)) {
            // With no data the grid drops to one span, so a lone cell such as the empty view takes
            // the full width; otherwise it uses two columns. For example, 0 items give span 1 and
            // 7 items give span 2.
            if (recyclerView != null && adapter != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(adapter.getData().size() == 0 ? 1 : 2);
                int serverPos = adapter.getCurrentServerPosition();
                // Scrolls the current server to the top only when its index falls inside the
                // loaded data and the load-more state reports status 2; -1 means the adapter has
                // no current server.
                if (serverPos != -1 && serverPos < adapter.getData().size() && adapter.getLoadMoreState().getStatus() == 2) {
                    ((GridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(serverPos, 0);
                }
            }
            if (tipListener != null) {
                // The tip is recomputed from the adapter, so after each page it can switch between
                // the upcoming-server hint and the no-new-server text.
                tipListener.onTipChanged(getTipText());
            }
        }
    }

    @Override
    public void onItemChanged(int position, GameServerInfoExt item) {
        if (item != null && adapter != null) {
            // Servers that are already open are ignored, and servers about to open only get a
            // toast, never a reminder.
            if (adapter.isOpened(item.getOpenTimestamp()))
                return;
            if (adapter.isOpeningSoon(item.getOpenTimestamp())) {
                showToast("游戏即将开服，请进入游戏查看");
            } else {
                // With permission already granted the reminder changes at once; otherwise the same
                // work waits for the permission result.
                if (ReserveManager.hasCalendarPermission()) {
                    if (item.isSelected()) {
                        cancelReminder(item.getServerName());
                        showToast("已取消开服提醒");
                    } else {
                        // A failed add returns before the flag flips, so the item stays
                        // unselected.
                        try {
                            scheduleReminder(item.getOpenTimestamp(), item.getServerName());
                        } catch (RuntimeException e) {
                            showToast("添加日历提醒失败！");
                            return;
                        }
                        showToast("预约成功，开服前15分钟将通过日历提醒您");
                    }
                    // The flag flips even if cancelling threw, because those exceptions are
                    // swallowed. onBindItem corrects it against the calendar on the next bind.
                    item.setSelected(!item.isSelected());
                    // Rebinding the item runs onBindItem, which checks the calendar again.
                    adapter.notifyItemChanged(position);
                } else {
                    ReserveManager.getInstance().requestCalendarPermission(new ReserveManager.PermissionCallback() {
                        @Override
                        public void onResult(boolean allow) {
                            // The permission answer is ignored once the fragment is no longer
                            // active.
                            if (!DimenUtils.isFragmentActive(GameServerListFragment.this)) {
                                return;
                            }
                            if (allow) {
                                if (item.isSelected()) {
                                    cancelReminder(item.getServerName());
                                    showToast("已取消开服提醒");
                                } else {
                                    try {
                                        scheduleReminder(item.getOpenTimestamp(), item.getServerName());
                                    } catch (RuntimeException e) {
                                        showToast("添加日历提醒失败！");
                                        return;
                                    }
                                    showToast("预约成功，开服前15分钟将通过日历提醒您");
                                }
                                item.setSelected(!item.isSelected());
                                adapter.notifyItemChanged(position);
                            } else {
                                // On denial the flag stays as it is; only the wording of the toast
                                // depends on the current selection.
                                if (item.isSelected()) {
                                    showToast("未得到相关权限，无法取消日历提醒！");
                                } else {
                                    showToast("未得到相关权限，无法添加日历提醒！");
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Replaces any event with the same text before adding, so booking the same server twice leaves
     * one event. The open timestamp is multiplied by 1000, so it is taken as seconds and passed on
     * in milliseconds. Any failure is rethrown as a RuntimeException so that onItemChanged can
     * show the failure toast and skip the flip.
     */
    private void scheduleReminder(long timestamp, String serverName) {
        try {
            if (CalendarUtils.hasEvent(getContext(), getReminderMessage(serverName))) {
                CalendarUtils.deleteEvent(getContext(), getReminderMessage(serverName));
            }
            CalendarUtils.addEvent(getContext(), getReminderMessage(serverName), getReminderMessage(serverName), timestamp * 1000, 15);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes the event whose text matches this server's reminder, if there is one; unlike
     * scheduleReminder it only logs failures and never throws.
     */
    private void cancelReminder(String serverName) {
        try {
            if (CalendarUtils.hasEvent(getContext(), getReminderMessage(serverName))) {
                CalendarUtils.deleteEvent(getContext(), getReminderMessage(serverName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null while no adapter exists, and the TipListener receives that null as is.
     */
    private String getTipText() {
        if (adapter != null) {
            if (adapter.hasUpcomingServer()) {
                return "勾选下方开服，开服前可收到日历提醒";
            } else {
                return "暂无新服，请关注游戏公告~";
            }
        }
        return null;
    }

    /**
     * Builds the text used as the event title, as its description and as the lookup key, so
     * adding, checking and deleting all depend on building it the same way. Each empty part falls
     * back to a placeholder, and a null context replaces the app name.
     */
    private String getReminderMessage(String serverName) {
        return String.format("%s %s[%s]开服啦！快去下载游玩吧！",
                getContext() != null ? getContext().getString(R.string.app_name) : "未知来源",
                !TextUtils.isEmpty(gameName) ? gameName : "未知游戏",
                TextUtils.isEmpty(serverName) ? "未知区服" : serverName
        );
    }

    @Override
    public void onRefreshSuccess(CommonListInfo<GameServerInfoExt> info, boolean isLoadMore) {
        // Applies the same span and scroll handling as onLoadMoreSuccess after a refresh.
        super.onRefreshSuccess(info, isLoadMore);
        if (DimenUtils.isFragmentActive(this)) {
            if (recyclerView != null && adapter != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(adapter.getData().size() == 0 ? 1 : 2);
                int serverPos = adapter.getCurrentServerPosition();
                if (serverPos != -1 && serverPos < adapter.getData().size() && adapter.getLoadMoreState().getStatus() == 2) {
                    ((GridLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(serverPos, 0);
                }
            }
            if (tipListener != null) {
                tipListener.onTipChanged(getTipText());
            }
        }
    }

    @Override
    public void onRefreshFailed() {
        // On failure the span count and tip are still updated, without the scroll step, so an
        // empty list gets the one-span layout.
        super.onRefreshFailed();
        if (DimenUtils.isFragmentActive(this)) {
            if (recyclerView != null && adapter != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(adapter.getData().size() == 0 ? 1 : 2);
            }
            if (tipListener != null) {
                tipListener.onTipChanged(getTipText());
            }
        }
    }

    @Override
    public void onLoadFailed(int loadError) {
        // Same handling as onRefreshFailed, for a failed load.
        super.onLoadFailed(loadError);
        if (DimenUtils.isFragmentActive(this)) {
            if (recyclerView != null && adapter != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(adapter.getData().size() == 0 ? 1 : 2);
            }
            if (tipListener != null) {
                tipListener.onTipChanged(getTipText());
            }
        }
    }

    /**
     * Gives the 1-based column in a two-column grid: even positions give 1 and odd positions give
     * 2, for example position 5 gives 5 % 2 + 1 = 2.
     */
    private int getColumn(int position) {
        return position % 2 + 1;
    }

    /**
     * Gives the 1-based row: position 2 gives 3 / 2 + 1 = 2 and position 3 gives 4 / 2 + 0 = 2, so
     * each pair of positions shares a row.
     */
    private int getRow(int position) {
        return (position + 1) / 2 + ((position + 1) % 2 > 0 ? 1 : 0);
    }

    /**
     * A single item uses one column, so that item counts as both the first and the last column.
     */
    private int getColumnCount(int size) {
        return Math.min(size, 2);
    }

    /**
     * Ceiling of size / 2: 5 items give 2 + 1 = 3 rows, and 0 items give 0.
     */
    private int getRowCount(int size) {
        return size / 2 + (size % 2 > 0 ? 1 : 0);
    }

    @Override
    protected void readArguments() {
        // When arguments exist they override any values from setAppId and setGameName, and a
        // missing key becomes an empty string; with no bundle the setter values stay.
        Bundle bundle = getArguments();
        if (bundle != null) {
            appId = bundle.getString("KEY_TO_APP_ID", "");
            gameName = bundle.getString("KEY_GAME_NAME", "");
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Starts with two spans; the load handlers switch to one span when the list is empty.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected GameServerAdapter createAdapter() {
        // isSelectable is passed to the adapter constructor, so a subclass that overrides it
        // changes the adapter's mode.
        adapter = new GameServerAdapter(isSelectable()) {
            @Override
            public void onBindItem(ItemViewHolder holder, GameServerInfoExt item, int position) {
                // Sync the selection with the reminders already in the calendar
                if (item != null) {
                    // Without calendar permission the selection flag is kept as it is.
                    if (ReserveManager.hasCalendarPermission()) {
                        try {
                            if (CalendarUtils.hasEvent(getContext(), getReminderMessage(item.getServerName()))) {
                                if (!item.isSelected()) {
                                    item.setSelected(true);
                                }
                            } else {
                                if (item.isSelected()) {
                                    item.setSelected(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The parent binding runs last so the view shows the corrected flag.
                super.onBindItem(holder, item, position);
            }
        };
        return adapter;
    }

    @Override
    public String getHeaderText() {
        return "暂无开服信息，请关注游戏内公告";
    }

    @Override
    public View getEmptyView() {
        // Inflated against recyclerView without attaching, so it gets layout params that fit; the
        // cast requires the layout root to be a LinearLayout.
        LinearLayout emptyLayout = (LinearLayout) LayoutInflater.from(BaseApplication.getAppContext())
                .inflate(R.layout.app_view_load_empty2, recyclerView, false);
        emptyLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        View emptyImg = emptyLayout.findViewById(R.id.iv_empty);
        // The top margin is set only when the image has LinearLayout params; otherwise the
        // layout's own margin stays.
        if (emptyImg.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) emptyImg.getLayoutParams();
            lp.topMargin = DimenUtils.dp(15.0F);
            emptyImg.setLayoutParams(lp);
        }
        TextView emptyTips = emptyLayout.findViewById(R.id.tv_tips);
        final String headerText = getHeaderText();
        // An empty header text keeps whatever tip the layout already defines.
        if (!TextUtils.isEmpty(headerText)) {
            emptyTips.setText(headerText);
        }
        return emptyLayout;
    }

    @Override
    public GameServerPresenter createPresenter() {
        return new GameServerPresenter(this);
    }

    /**
     * Returns false here; subclasses can override it, and the value reaches the adapter in
     * createAdapter.
     */
    public boolean isSelectable() {
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // For example, 3 items give columnCount 2 and rowCount 2. Position 2 is then row
                // 2, column 1, so it gets 11dp left, 3dp right, 5.5dp top and 15dp bottom.
                final int position = parent.getChildLayoutPosition(view);
                final int size = state.getItemCount();
                int columnCount = getColumnCount(size);
                int rowCount = getRowCount(size);
                int row = getRow(position);
                int column = getColumn(position);
                // Outer edges of the grid get wider spacing than the gaps between items
                int left = DimenUtils.dp(column == 1 ? 11.0F : 3.0F);
                // With one item columnCount is 1, so that item gets both the 11dp left edge and
                // the 15dp right edge.
                int right = DimenUtils.dp(column == columnCount ? 15.0F : 3.0F);
                outRect.set(
                        left,
                        DimenUtils.dp(row != 1 ? 5.5F : 11.0F),
                        right,
                        DimenUtils.dp(row != rowCount ? 5.5F : 15.0F)
                );
            }
        };
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Receives the tip after every load or refresh outcome; the text may be null.
     */
    public interface TipListener {
        void onTipChanged(String tipText);
    }
}
