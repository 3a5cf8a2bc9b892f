/*
 * Manages a list of favorite goods, its search history and two item actions. List requests use
 * command 10412 with the current keyword and the view's type. search stores the keyword, saves it
 * to history and reloads. The view's type picks which of two stored histories is used: type 1 uses
 * the favorite history. updateRemark (10410) and toggleFavorite (10408) send single requests
 * tagged with the presenter's tag, show progress through the view and broadcast the change. The
 * favor-changed broadcast is also heard here in onReceive, where it reloads the list.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.dialog.MessageStore;
import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.GoodsInfo;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStateListener;
import util.BroadcastUtils;
import api.RequestBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GoodsFavorPresenter extends ListPresenter<GoodsFavorPresenter.GoodsView, GoodsInfo> {
    /**
     * Null until the first search; an empty search string is stored but does not start a reload.
     */
    private String keyword;

    public interface GoodsView extends ListView<GoodsInfo> {
        void onRequestStart();
        void onRequestEnd();
        void onRemarkUpdated(int id, String remark);
        void showHistory(List<String> histories);
        /**
         * Read on each list request and history call; 1 selects the favorite history, any other
         * value the general one.
         */
        int getType();
    }

    @Override
    protected int getCmd() {
        return 10412;
    }

    public GoodsFavorPresenter(GoodsView view) {
        super(view);
    }


    @Override
    protected LinkedHashMap<String, Object> decorateParams(LinkedHashMap<String, Object> params) {
        params.put("keyword", keyword);
        // When the view is gone, type is left out and the request carries only the keyword.
        if (view != null) {
            params.put("type", view.getType());
        }
        return params;
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.GOODS_FAVOR_CHANGED");
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        super.onReceive(context, intent);
        // Any favor toggle reloads the list, including one sent by this presenter's own
        // toggleFavorite.
        if (TextUtils.equals("com.ixtero.android.GOODS_FAVOR_CHANGED", intent.getAction())) {
            if (view != null) {
                refresh();
            }
        }
    }

    /**
     * Sends command 10410 with id and remark. On success the view gets the new remark first, then
     * a remark-changed broadcast carries goodsId and remark to other receivers. A failure only
     * shows the server's message as a toast.
     */
    public void updateRemark(final int id, final String remark) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10410)
                        .put("id", id)
                        .put("remark", remark)
                        .build())
                .setRequestStateListener(new RequestStateListener() {
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.onRequestStart();
                        }
                    }

                    @Override
                    public void onRequestEnd() {
                        if (view != null) {
                            view.onRequestEnd();
                        }
                    }
                })
                .addCallback(10410, new ResponseCallback<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        // The view update and the broadcast are both skipped when the view is
                        // gone, so other receivers are not told either.
                        if (view != null) {
                            view.onRemarkUpdated(id, remark);
                            Intent intent = new Intent("com.ixtero.android.GOODS_REMARK_CHANGED");
                            intent.putExtra("goodsId", id);
                            intent.putExtra("remark", remark);
                            BroadcastUtils.sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }
                })
                .build());
    }

    /**
     * A null or empty key is still stored, but it is neither saved to history nor requested.
     */
    public void search(String key) {
        keyword = key;
        if (!TextUtils.isEmpty(keyword)) {
            saveHistory(keyword);
            view.onFirstPageRequestStart();
            refresh();
        }
    }

    /**
     * Example: history [b, a] with key a becomes [a, b]. With 30 entries and a new key, the list
     * grows to 31 and is cut back to the first 30, which drops the oldest entry.
     */
    private void saveHistory(String key) {
        if (view != null) {
            List<String> histories;
            if (view.getType() == 1) {
                histories = MessageStore.getInstance().getFavoriteHistory();
            } else {
                histories = MessageStore.getInstance().getHistory();
            }
            if (histories == null) {
                histories = new ArrayList<>();
            }
            // remove drops the first equal entry, so a repeated key ends up once, at the front.
            histories.remove(key);
            histories.add(0, key);
            // Keep at most 30 entries
            if (histories.size() > 30) {
                histories = histories.subList(0, 30);
            }
            if (view.getType() == 1) {
                MessageStore.getInstance().saveFavoriteHistory(histories);
            } else {
                MessageStore.getInstance().saveHistory(histories);
            }
            // The view gets the same trimmed list that was saved.
            view.showHistory(histories);
        }
    }

    /**
     * Clears only the history chosen by the view's type: an empty list is saved, while the view is
     * given null.
     */
    public void clearHistory() {
        if (view != null) {
            if (view.getType() == 1) {
                MessageStore.getInstance().saveFavoriteHistory(new ArrayList<String>());
            } else {
                MessageStore.getInstance().saveHistory(new ArrayList<String>());
            }
            view.showHistory(null);
        }
    }

    /**
     * Nothing is read when the view is gone; the stored list is passed to the view as returned,
     * even if null.
     */
    public void loadHistory() {
        List<String> histories;
        if (view != null) {
            if (view.getType() == 1) {
                histories = MessageStore.getInstance().getFavoriteHistory();
            } else {
                histories = MessageStore.getInstance().getHistory();
            }
            view.showHistory(histories);
        }
    }

    /**
     * The request sends type as given. For the toast and the broadcast, only type 1 counts as
     * adding. Example: type 2 sends type 2 but broadcasts favoriteState 0 with the removal toast.
     */
    public void toggleFavorite(final int id, final int type) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10408)
                        .put("id", id)
                        .put("type", type)
                        .build())
                .setRequestStateListener(new RequestStateListener() {
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.onRequestStart();
                        }
                    }

                    @Override
                    public void onRequestEnd() {
                        if (view != null) {
                            view.onRequestEnd();
                        }
                    }
                })
                .addCallback(10408, new ResponseCallback<String>() {

                    @Override
                    public void onSuccess(String result, String msg) {
                        if (view != null) {
                            showToast(type == 1 ? "收藏成功" : "已取消收藏");
                            Intent intent = new Intent("com.ixtero.android.GOODS_FAVOR_CHANGED");
                            intent.putExtra("goodsId", id);
                            intent.putExtra("favoriteState", type == 1 ? 1 : 0);
                            // This presenter also listens for this action, so the broadcast leads
                            // to its own list reload through onReceive.
                            BroadcastUtils.sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }
                })
                .build());
    }
}
