/*
 * Presenter that chains its loads: a successful goods request shows the goods, then fetches other
 * goods of that game using the returned app id. It listens for login, logout, favourite and
 * trade-state broadcasts through the base class's action list. The favourite toggle does not
 * update the view on success: it broadcasts the change, and the page updates when its own receiver
 * gets that broadcast.
 */
package presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GoodsInfo;

import java.util.ArrayList;

import api.RequestBuilder;
import callback.ResponseCallback;
import listener.RequestStartListener;
import listener.RequestStateListener;
import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import util.BroadcastUtils;

/**
 * Goods detail page: the goods (10402), other goods of the same game (10405) and the favourite
 * toggle (10408). Favourite and trade-state broadcasts update the page in place.
 */
public class TradeDetailPresenter extends BaseHandlerPresenter<TradeDetailPresenter.TradeDetailView> {

    public TradeDetailPresenter(TradeDetailView view) {
        super(view);
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        // super is called first so the actions the base class registers are kept.
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
        actions.add("com.ixtero.android.GOODS_FAVOR_CHANGED");
        actions.add("com.ixtero.android.GOODS_TRADE_STATE_CHANGED");
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Once the base class has handled a broadcast, one that arrives after the view is detached
        // is ignored.
        if (view == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")
                || TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")) {
            // The favourite state and whether the goods is the user's own depend on the account.
            view.reloadGoods();
        } else if (TextUtils.equals(action, "com.ixtero.android.GOODS_FAVOR_CHANGED")) {
            // A missing extra gives goodsId -1 and state 0, so the view has to compare the id with
            // its own goods before changing anything.
            view.updateFavorite(intent.getIntExtra("goodsId", -1), intent.getIntExtra("favoriteState", 0));
        } else if (TextUtils.equals(action, "com.ixtero.android.GOODS_TRADE_STATE_CHANGED")) {
            // stateDesc may be null when the sender did not put it.
            view.updateGoodsState(intent.getIntExtra("goodsId", -1), intent.getIntExtra("state", 0),
                    intent.getStringExtra("stateDesc"));
        }
    }

    public void loadGoodsInfo(int goodsId) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10402)
                        .put("id", goodsId)
                        .build())
                .addCallback(10402, new ResponseCallback<GoodsInfo>() {
                    @Override
                    public void onSuccess(GoodsInfo data, String message) {
                        // The page may have closed while the request ran; in that case the result
                        // is dropped.
                        if (view == null) {
                            return;
                        }
                        // A success with no data is treated like a failure and shows the load
                        // error.
                        if (data != null) {
                            view.showGoodsInfo(data);
                            // The second request starts only after the goods arrive, because the
                            // game id comes from them; a failed goods load never fetches the list.
                            loadGoodsList(data.getAppId());
                        } else {
                            view.showLoadError();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            view.showLoadError();
                        }
                    }
                })
                .setRequestListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        // Only the start is hooked here; this request sets no end callback.
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .build());
    }

    /**
     * Other goods on sale for the same game. A failure hides the section.
     */
    private void loadGoodsList(int appId) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10405)
                        .put("toappid", appId)
                        .build())
                .addCallback(10405, new ResponseCallback<CommonListInfo<GoodsInfo>>() {
                    @Override
                    public void onSuccess(CommonListInfo<GoodsInfo> data, String message) {
                        if (view != null) {
                            // data may be null or empty on a success and is passed through as it
                            // is.
                            view.showGoodsList(data);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (view != null) {
                            view.showGoodsList(null);
                        }
                    }
                })
                .build());
    }

    /**
     * op 1 adds the goods to the favourites, 2 removes it. The change is broadcast, so this page
     * and the favourite lists update from the same event.
     */
    public void toggleFavorite(final int goodsId, final int op) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10408)
                        .put("id", goodsId)
                        .put("type", op)
                        .build())
                .addCallback(10408, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        // The toast matches the op that was sent. favoriteState is 1 for op 1 and
                        // 0 for any other op, so op 2 gives 0.
                        showToast(op == 1 ? "收藏成功" : "已取消收藏");
                        Intent intent = new Intent("com.ixtero.android.GOODS_FAVOR_CHANGED");
                        intent.putExtra("goodsId", goodsId);
                        intent.putExtra("favoriteState", op == 1 ? 1 : 0);
                        BroadcastUtils.send(intent);
                    }

                    @Override
                    public void onFailure(String message) {
                        // On failure only the server message is shown and nothing is broadcast, so
                        // the favourite state on screen stays as it was.
                        showToast(message);
                    }
                })
                .setRequestListener(new RequestStateListener() {
                    @Override
                    public void onRequestStart() {
                        // onRequestStart and hideProgress bracket the favourite request for the
                        // view's progress indicator.
                        if (view != null) {
                            view.onRequestStart();
                        }
                    }

                    @Override
                    public void onRequestEnd() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }
                })
                .build());
    }

    public interface TradeDetailView {
        void onRequestStart();

        void showLoading();

        void showGoodsList(CommonListInfo<GoodsInfo> data);

        void showGoodsInfo(GoodsInfo data);

        /**
         * Its second argument receives the broadcast's favoriteState: 1 for favourited, 0
         * otherwise.
         */
        void updateFavorite(int goodsId, int op);

        void updateCommentCount(int count);

        void updateGoodsState(int goodsId, int state, String stateDesc);

        void reloadGoods();

        void showLoadError();

        void hideProgress();
    }
}
