/*
 * Loads the home welfare page in one batched request of three commands: 10039 for banners, 10040
 * for the welfare-center entrance and 10021 for the welfare list. Each reply goes to its own
 * callback. Failure passes null to the same show method that success uses, so the view handles a
 * missing section through one path. A state listener shows loading at start and hides it at
 * finish. Login and logout broadcasts are posted to the view as onLoggedIn or onLoggedOut.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixtero.android.data.entity.BannerInfo;
import com.ixtero.android.data.entity.HomeWelfareInfo;
import com.ixtero.android.data.entity.WelfareCenterEntranceInfo;

import java.util.ArrayList;

import mvp.BaseHandlerPresenter;
import network.RequestManager;
import network.RequestParams;
import callback.ListResponseCallback;
import callback.ResponseCallback;
import listener.RequestStateListener;
import api.RequestBuilder;

/**
 * 首页福利页面Presenter
 */
public class HomeWelfarePresenter extends BaseHandlerPresenter<HomeWelfarePresenter.HomeWelfareView> {

    public HomeWelfarePresenter(HomeWelfareView view) {
        super(view);
    }

    /**
     * All three commands share one execute call, and the loading listener is attached once to the
     * whole batch rather than per command. Every callback checks that the view is non-null before
     * use.
     */
    public void loadHomeData() {
        RequestManager.getInstance()
                .execute(new RequestBuilder().setTag(tag)
                        .addParams(new RequestParams()
                                .put("cmd", 10039)
                                .build())
                        .addParams(new RequestParams()
                                .put("cmd", 10040)
                                .build())
                        .addParams(new RequestParams()
                                .put("cmd", 10021)
                                .build())

                        .addCallback(10039, new ListResponseCallback<BannerInfo>() {
                            @Override
                            public void onFailure(String msg) {
                                if (view != null) {
                                    view.showBanners(null);
                                }
                            }

                            // Banners and the welfare list use ListResponseCallback and arrive as
                            // an ArrayList; the entrance uses ResponseCallback and arrives as a
                            // single object.
                            @Override
                            public void onSuccess(ArrayList<BannerInfo> data, String msg) {
                                if (view != null) {
                                    view.showBanners(data);
                                }
                            }
                        })
                        .addCallback(10040, new ResponseCallback<WelfareCenterEntranceInfo>() {
                            @Override
                            public void onFailure(String msg) {
                                if (view != null) {
                                    view.showWelfareEntrance(null);
                                }
                            }

                            @Override
                            public void onSuccess(WelfareCenterEntranceInfo entranceInfo, String msg) {
                                if (view != null) {
                                    view.showWelfareEntrance(entranceInfo);
                                }
                            }
                        })
                        .addCallback(10021, new ListResponseCallback<HomeWelfareInfo>() {
                            @Override
                            public void onFailure(String msg) {
                                if (view != null) {
                                    view.showHomeWelfare(null);
                                }
                            }

                            @Override
                            public void onSuccess(ArrayList<HomeWelfareInfo> data, String msg) {
                                if (view != null) {
                                    view.showHomeWelfare(data);
                                }
                            }
                        })

                        .setRequestListener(new RequestStateListener() {
                            @Override
                            public void onRequestStart() {
                                if (view != null) {
                                    view.showLoading();
                                }
                            }

                            @Override
                            public void onRequestFinish() {
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }
                        })
                        .build());
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // Adds the two account actions after the base class's own, and onReceive handles exactly
        // these two.
        super.addActions(actions);
        actions.add("com.ixtero.android.LOGIN_SUCCESS");
        actions.add("com.ixtero.android.LOGOUT_SUCCESS");
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        super.onReceive(context, intent);
        if (view != null) {
            // The view is checked before posting. Inside the runnable the action picks one of the
            // two view methods, and any other action is ignored.
            post(new Runnable() {
                @Override
                public void run() {
                    String action = intent.getAction();
                    if (TextUtils.equals(action, "com.ixtero.android.LOGIN_SUCCESS")) {
                        view.onLoggedIn();
                    } else if (TextUtils.equals(action, "com.ixtero.android.LOGOUT_SUCCESS")) {
                        view.onLoggedOut();
                    }
                }
            });
        }
    }

    /**
     * Each show method may receive null when its command fails.
     */
    public interface HomeWelfareView {
        void showBanners(ArrayList<BannerInfo> data);

        void showWelfareEntrance(WelfareCenterEntranceInfo entranceInfo);

        void showHomeWelfare(ArrayList<HomeWelfareInfo> data);

        void showLoading();

        void hideLoading();

        void onLoggedIn();

        void onLoggedOut();
    }
}
