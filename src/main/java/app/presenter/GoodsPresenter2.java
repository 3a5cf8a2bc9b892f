/*
 * Keeps the trade-history goods list in memory and hands it to the view as one page, so refresh
 * and loadPage never go to the network. offShelf and modifyPrice each send a request tagged with
 * the presenter's tag. On success, replaceGoods writes the returned GoodsInfo into the matching
 * list entry and calls refresh to redraw. The goodsList field is the shared state: the constructor
 * and updateGoods set it, and replaceGoods edits its items in place. Both requests report their
 * start and end through the same listener built by requestStateListener.
 */
package app.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.GoodsInfo;
import com.ixtero.android.data.entity.GoodsInfoAndDate;

import java.util.ArrayList;
import java.util.List;

import api.RequestBuilder;
import callback.ResponseCallback;
import listener.RequestStateListener;
import network.RequestManager;
import network.RequestParams;
import util.BroadcastUtils;

/**
 * One tab of the trade history. The list is the one the screen already loaded with 10404, so
 * refresh shows it without a request. Taking goods off the shelf (10406) and changing its price
 * (10407) replace the goods with the one the server returns, and the list is shown again.
 */
public class GoodsPresenter2 extends ListPresenter<GoodsPresenter2.GoodsView, GoodsInfoAndDate> {
    /**
     * Never null after the constructor or updateGoods, since a null argument becomes an empty
     * list. The caller's list object itself is held, so the item edits made by replaceGoods are
     * seen by anything else holding that list.
     */
    private List<GoodsInfoAndDate> goodsList;

    public GoodsPresenter2(GoodsView view, List<GoodsInfoAndDate> goodsList) {
        super(view);
        this.goodsList = goodsList != null ? goodsList : new ArrayList<GoodsInfoAndDate>();
    }

    /**
     * The whole list is one page.
     */
    @Override
    public void refresh() {
        // With a null view nothing is built or shown.
        if (view == null) {
            return;
        }
        CommonListInfo<GoodsInfoAndDate> info = new CommonListInfo<>();
        // The list given to setList is a new ArrayList of the same items, so adding to or removing
        // from goodsList later does not change it; the GoodsInfoAndDate items themselves are
        // shared.
        info.setList(new ArrayList<>(goodsList));
        info.setPage(1);
        // hasNext 0 marks this as the last page, so the second argument to onRefreshSuccess is
        // always false.
        info.setHasNext(0);
        info.setRealSize(goodsList.size());
        info.setTotalNum(goodsList.size());
        view.onRefreshSuccess(info, info.getHasNext() != 0);
        // An empty list still goes through onRefreshSuccess first, with page 1 and both sizes 0,
        // and only then through onEmpty.
        if (goodsList.isEmpty()) {
            view.onEmpty();
        }
    }

    @Override
    public void loadPage(int page) {
        // Every page number redraws the same single in-memory page.
        refresh();
    }

    /**
     * Replaces the list with the one the screen has reloaded and shows it.
     */
    public void updateGoods(List<GoodsInfoAndDate> list) {
        goodsList = list != null ? list : new ArrayList<GoodsInfoAndDate>();
        refresh();
    }

    public void offShelf(final int goodsId) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10406)
                        .put("id", goodsId)
                        .build())
                .addCallback(10406, new ResponseCallback<GoodsInfo>() {
                    @Override
                    public void onSuccess(GoodsInfo data, String message) {
                        // When the server message is empty, a fixed text is shown instead.
                        showToast(!TextUtils.isEmpty(message) ? message : "下架成功");
                        // This runs before the null check below. replaceGoods returns on its own
                        // when data is null, so a null body gives only the toast.
                        replaceGoods(goodsId, data);
                        if (data != null) {
                            // The goods detail page listens for the new state.
                            Intent intent = new Intent("com.ixtero.android.GOODS_TRADE_STATE_CHANGED");
                            // The broadcast carries the id that was sent in the request, not an id
                            // read from data.
                            intent.putExtra("goodsId", goodsId);
                            intent.putExtra("state", data.getState());
                            intent.putExtra("stateDesc", data.getStateDesc());
                            BroadcastUtils.send(intent);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }
                })
                .setRequestListener(requestStateListener())
                .build());
    }

    /**
     * price is the text the user typed; the screen has already checked that it is at least 6.
     */
    public void modifyPrice(final int goodsId, String price) {
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10407)
                        .put("id", goodsId)
                        .put("goodsprice", price)
                        .build())
                .addCallback(10407, new ResponseCallback<GoodsInfo>() {
                    @Override
                    public void onSuccess(GoodsInfo data, String message) {
                        showToast(!TextUtils.isEmpty(message) ? message : "修改成功");
                        replaceGoods(goodsId, data);
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                    }
                })
                .setRequestListener(requestStateListener())
                .build());
    }

    /**
     * Start forwards to view.onRequestStart and end to view.hideLoading; each is skipped when view
     * is null.
     */
    private RequestStateListener requestStateListener() {
        return new RequestStateListener() {
            @Override
            public void onRequestStart() {
                if (view != null) {
                    view.onRequestStart();
                }
            }

            @Override
            public void onRequestEnd() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        };
    }

    /**
     * Finds the first entry whose GoodsInfo id equals goodsId, swaps in the server's copy and
     * redraws. Entries with a null item or a null GoodsInfo are passed over, and if nothing
     * matches, nothing is redrawn. Example: with ids 5, 9, 9 and goodsId 9, only the second entry
     * is replaced.
     */
    private void replaceGoods(int goodsId, GoodsInfo goods) {
        if (goods == null) {
            return;
        }
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsInfoAndDate item = goodsList.get(i);
            if (item != null && item.getGoodsInfo() != null && item.getGoodsInfo().getId() == goodsId) {
                item.setGoodsInfo(goods);
                refresh();
                return;
            }
        }
    }

    public interface GoodsView extends ListPresenter.ListView<GoodsInfoAndDate> {
        void onRequestStart();

        /**
         * hideLoading, onEmpty and onRequestEnd default to doing nothing, so a view has to
         * implement only onRequestStart plus what ListView asks for.
         */
        default void hideLoading() {
        }

        default void onEmpty() {
        }

        default void onRequestEnd() {
        }
    }
}
