/*
 * Loads one welfare detail with command 10604 for the config id given at construction and passes
 * it to the view. The view is shown loading when the request starts, showError plus a toast of the
 * server message on failure, and the detail on success. Each view call is skipped once the view is
 * null.
 */
package app.presenter;

import api.RequestBuilder;
import callback.ResponseCallback;
import network.RequestManager;
import network.RequestParams;
import listener.RequestStartListener;

import com.ixtero.android.data.entity.GameWelfareDetailInfo;

import java.util.LinkedHashMap;

public class GameWelfareDetailPresenter extends mvp.BaseHandlerPresenter<GameWelfareDetailPresenter.GameWelfareDetailView> {

    /**
     * Fixed for the life of the presenter, so every loadDetail call sends the same id.
     */
    private String configId;

    public GameWelfareDetailPresenter(GameWelfareDetailView view, String configId) {
        super(view);
        this.configId = configId;
    }

    public void loadDetail() {
        RequestManager.getInstance()
                .enqueue(new RequestBuilder()
                        .setUrl(url)
                        .setParams((LinkedHashMap) new RequestParams()
                                .put("cmd", 10604)
                                .put("configid", configId)
                                .build())
                        .setRequestListener(new RequestStartListener() {
                            // Loading is shown through the request listener when the request
                            // starts, not when loadDetail is called.
                            @Override
                            public void onRequestStart() {
                                if (view != null) {
                                    view.showLoading();
                                }
                            }
                        })
                        .setCallback(10604, new ResponseCallback<GameWelfareDetailInfo>() {
                            @Override
                            public void onFailure(String message) {
                                if (view != null) {
                                    view.showError();
                                }
                                // The toast is shown even when the view is already gone.
                                showToast(message);
                            }

                            @Override
                            public void onSuccess(GameWelfareDetailInfo gameWelfareDetailInfo, String message) {
                                if (view != null) {
                                    // The detail object is passed on exactly as the callback
                                    // received it.
                                    view.showDetail(gameWelfareDetailInfo);
                                }
                            }
                        })
                        .build());
    }

    public interface GameWelfareDetailView {

        void showError();

        void showLoading();

        void showDetail(GameWelfareDetailInfo info);  // 显示详情
    }
}
