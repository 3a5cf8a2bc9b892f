/*
 * Buys a goods item by id with command 10402 and shows the returned GoodsInfo. It also asks the
 * view to refresh on a MINE_INFO_CHANGED broadcast. The purchase is sent only when isViewAttached
 * passes, and the response callbacks check it again before touching the view. The class is marked
 * deprecated.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.GoodsInfo;

import java.util.ArrayList;

import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ResponseCallback;
import listener.RequestStartListener;
import api.RequestBuilder;

@Deprecated
public class GoodsPresenter extends BasePresenter<GoodsPresenter.GoodsView> {

    public GoodsPresenter(GoodsView view) {
        super(view);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);
        // The attach check runs per broadcast, so an inactive view simply misses this refresh;
        // nothing is queued for later.
        if (TextUtils.equals("com.ixtero.android.MINE_INFO_CHANGED", intent.getAction())) {
            if (isViewAttached()) {
                view.refreshMine();
            }
        }
    }

    @Override
    protected void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.MINE_INFO_CHANGED");
    }

    public void buyGoods(int goodsId) {
        // When the view is null or inactive, nothing is sent, so no loading state or callback
        // follows.
        if (isViewAttached()) {
            RequestManager.getInstance().execute(new RequestBuilder()
                    .setTag(tag)
                    .addParams(new RequestParams()
                            .put("cmd", 10402)
                            .put("id", goodsId)
                            .build())
                    .setListener(new RequestStartListener() {
                        @Override
                        public void onRequestStart() {
                            // Not rechecked here. This relies on the attach check made just before
                            // execute.
                            view.showLoading();
                        }
                    })
                    .addCallback(10402, new ResponseCallback<GoodsInfo>() {
                        @Override
                        public void onFailure(String msg) {
                            // Checked again because the response arrives after the request was
                            // sent, when the view may no longer be active.
                            if (isViewAttached()) {
                                view.showError();
                            }
                        }

                        @Override
                        public void onSuccess(GoodsInfo entity, String message) {
                            if (isViewAttached()) {
                                view.showGoods(entity);
                            }

                        }
                    })
                    .build());
        }
    }

    /**
     * Short-circuit order matters: isActive is called only after the view is known to be non-null.
     */
    public boolean isViewAttached() {
        return view != null && view.isActive();
    }

    public interface GoodsView {
        void showLoading();

        void showGoods(GoodsInfo info);

        void refreshMine();

        void showError();

        boolean isActive();
    }
}
