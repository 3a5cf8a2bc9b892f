/*
 * Pages a goods list (command 10409) and edits single items. updateRemark saves a remark (10410),
 * and toggleFavor sets or clears a favourite (10408). Both edit requests call the view's
 * onRequestStart and onRequestEnd and report failures as toasts. A successful toggle broadcasts
 * GOODS_FAVOR_CHANGED, which addActions subscribes to, so this presenter reloads through its own
 * onReceive. A GOODS_REMARK_CHANGED broadcast is passed to onRemarkChanged without a reload.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.common.base.ListPresenter;
import com.ixtero.android.data.entity.GoodsInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import util.BroadcastUtils;
import callback.ResponseCallback;
import network.RequestManager;
import network.RequestParams;
import listener.RequestStateListener;
import api.RequestBuilder;

public class GoodsPresenter3 extends ListPresenter<GoodsPresenter3.GoodsView, GoodsInfo> {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // A favourite change reloads the whole list, and only while view is non-null.
        if (TextUtils.equals("com.ixtero.android.GOODS_FAVOR_CHANGED", intent.getAction())) {
            if (view != null) {
                refresh();
            }
        } else if (TextUtils.equals("com.ixtero.android.GOODS_REMARK_CHANGED", intent.getAction())) {
            if (view != null) {
                // goodsId falls back to -1 when the extra is missing, and remark is null when its
                // extra is missing.
                int id = intent.getIntExtra("goodsId", -1);
                String remark = intent.getStringExtra("remark");
                view.onRemarkChanged(id, remark);
            }
        }
    }


    @Override
    protected void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add("com.ixtero.android.GOODS_FAVOR_CHANGED");
        actions.add("com.ixtero.android.GOODS_REMARK_CHANGED");
    }

    /**
     * id and remark are final so the callbacks can use them; onRemarkSaved receives the values
     * that were sent, not anything taken from the response.
     */
    public void updateRemark(final int id, final String remark) {
        LinkedHashMap<String, Object> params = new RequestParams()
                .put("cmd", 10410)
                .put("id", id)
                .put("remark", remark)
                .toMap();

        RequestManager
                .getInstance()
                .send(new RequestBuilder()
                        .tag(tag)
                        .params(params)
                        .stateListener(new RequestStateListener() {
                            @Override
                            public void onRequestEnd() {
                                if (view != null) {
                                    view.onRequestEnd();
                                }
                            }

                            @Override
                            public void onRequestStart() {
                                if (view != null) {
                                    view.onRequestStart();
                                }
                            }
                        })
                        .callback(10410, new ResponseCallback<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                if (view != null) {
                                    view.onRemarkSaved(id, remark);
                                }
                            }

                            @Override
                            public void onFailure(String error) {
                                // On failure only a toast is shown; onRemarkSaved is not called,
                                // so the view is not told of any change.
                                showToast(error);
                            }
                        })
                        .build());
    }

    /**
     * favorType 1 means add a favourite, and any other value is treated as removal in both the
     * toast and the broadcast state. Example: favorType 2 shows the removal message and sends
     * favoriteState 0.
     */
    public void toggleFavor(final int goodsId, final int favorType) {
        LinkedHashMap<String, Object> params = new RequestParams()
                .put("cmd", 10408)
                .put("id", goodsId)
                .put("type", favorType)
                .toMap();

        RequestManager
                .getInstance()
                .send(new RequestBuilder()
                        .tag(tag)
                        .params(params)
                        .stateListener(new RequestStateListener() {
                            @Override
                            public void onRequestEnd() {
                                if (view != null) {
                                    view.onRequestEnd();
                                }
                            }

                            @Override
                            public void onRequestStart() {
                                if (view != null) {
                                    view.onRequestStart();
                                }
                            }
                        })
                        .callback(10408, new ResponseCallback<String>() {
                            @Override
                            public void onSuccess(String data, String msg) {
                                if (view != null) {
                                    // The toast and broadcast run only while view is non-null, so
                                    // a toggle that finishes after the view is cleared changes
                                    // nothing locally.
                                    showToast(favorType == 1 ? "收藏成功" : "已取消收藏");
                                    Intent intent = new Intent("com.ixtero.android.GOODS_FAVOR_CHANGED");
                                    intent.putExtra("goodsId", goodsId);
                                    intent.putExtra("favoriteState", favorType == 1 ? 1 : 0);
                                    // This presenter reloads through its own onReceive for this
                                    // action, so refresh is not called here.
                                    BroadcastUtils.send(intent);
                                }
                            }

                            @Override
                            public void onFailure(String error) {
                                showToast(error);
                            }
                        })
                        .build());
    }

    public GoodsPresenter3(GoodsView callback) {
        super(callback);

    }

    @Override
    protected int getCmd() {
        return 10409;
    }

    public interface GoodsView extends ListPresenter.ListView<GoodsInfo>
    {
        void onRequestStart();
        void onRequestEnd();
        void onRemarkChanged(int goodsId, String remark);
        void onRemarkSaved(int id, String remark);
    }
}
