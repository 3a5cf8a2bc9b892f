/*
 * Covers the welfare record flow: it submits a rebate declaration with 10602 and fetches single
 * dates (10606), multi dates (10607) and roles (10605). Every request registers a
 * RequestStateListener that calls view.onRequestStart at start and view.hideLoading at finish, so
 * the response callbacks never handle loading themselves. Callbacks show failures as toasts and
 * forward results. fetchRoleList carries a caller's position back to the view along with the
 * roles.
 */
package app.presenter;

import android.text.TextUtils;

import api.RequestBuilder;
import callback.ListResponseCallback;
import callback.ResponseCallback;
import network.RequestManager;
import network.RequestParams;
import listener.RequestStateListener;

import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.RoleInfo;
import com.ixtero.android.data.entity.WelfareApplyDateMultiInfo;
import com.ixtero.android.data.entity.WelfareApplyDateSingleInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class WelfareRecordPresenter extends mvp.BasePresenter<WelfareRecordPresenter.WelfareRecordView> {

    public WelfareRecordPresenter(WelfareRecordView view) {
        super(view);
    }

    // 申报返利
    public void submitWelfareApply(String configId,
                                  String toAppId,
                                  String role,
                                  String rechargeType,
                                  String date,
                                  String imageUrl) {
        // Command 10602 with keys mapped as written: toAppId goes out as "servername",
        // rechargeType as "rolename" and imageUrl as "remark". "role" and "remark" are each sent
        // only when their own value is non-empty.
        RequestManager.getInstance()
                .enqueue(new RequestBuilder()
                        .setUrl(url)
                        .setParams((LinkedHashMap) new RequestParams()
                                .put("cmd", 10602)
                                .put("configid", configId)
                                .put("servername", toAppId)
                                .putIf(!TextUtils.isEmpty(role), "role", role)
                                .put("rolename", rechargeType)
                                .put("date", date)
                                .putIf(!TextUtils.isEmpty(imageUrl), "remark", imageUrl)
                                .build())
                        .setRequestListener(new RequestStateListener() {

                            // Hiding loading lives only in the finish hook. The success and
                            // failure callbacks below never call hideLoading.
                            @Override
                            public void onRequestFinish() {
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }

                            @Override
                            public void onRequestStart() {
                                if (view != null) {
                                    // Start is reported through the view's onRequestStart rather
                                    // than a showLoading method.
                                    view.onRequestStart();
                                }
                            }
                        })
                        .setCallback(10602, new ResponseCallback<String>() {
                            @Override
                            public void onSuccess(String s, String message) {
                                if (view != null) {
                                    // On success the returned string is ignored and onApplySuccess() is
                                    // called.
                                    view.onApplySuccess();
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                // The toast does not depend on the view still being present.
                                showToast(message);
                            }
                        })
                        .build());
    }


    // 加载日期列表
    public void fetchDateList(String configId) {
        // Command 10606 is keyed by config id, with the same start and finish hooks as the submit.
        RequestManager.getInstance()
                .enqueue(new RequestBuilder()
                        .setUrl(url)
                        .setParams((LinkedHashMap) new RequestParams()
                                .put("cmd", 10606)
                                .put("configid", configId)
                                .build())
                        .setRequestListener(new RequestStateListener() {

                            @Override
                            public void onRequestFinish() {
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }

                            @Override
                            public void onRequestStart() {
                                if (view != null) {
                                    view.onRequestStart();
                                }
                            }
                        })
                        .setCallback(10606, new ResponseCallback<CommonListInfo<WelfareApplyDateSingleInfo>>() {
                            @Override
                            public void onSuccess(CommonListInfo<WelfareApplyDateSingleInfo> data, String message) {
                                if (view != null) {
                                    // Only the inner list of the CommonListInfo wrapper is passed
                                    // to the view.
                                    view.showDateList(data.getList());
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                showToast(message);
                            }
                        })
                        .build());
    }

    // 加载日期列表
    public void fetchMultiDateList(String configId, String recharge_type) {
        // Command 10607 sends the recharge type as given. The ArrayList callback delivers the list
        // without a wrapper.
        RequestManager.getInstance()
                .enqueue(new RequestBuilder()
                        .setUrl(url)
                        .setParams((LinkedHashMap) new RequestParams()
                                .put("cmd", 10607)
                                .put("configid", configId)
                                .put("recharge_type", recharge_type)
                                .build())
                        .setRequestListener(new RequestStateListener() {

                            @Override
                            public void onRequestFinish() {
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }

                            @Override
                            public void onRequestStart() {
                                if (view != null) {
                                    view.onRequestStart();
                                }
                            }
                        })
                        .setCallback(10607, new ListResponseCallback<WelfareApplyDateMultiInfo>() {

                            @Override
                            public void onSuccess(ArrayList<WelfareApplyDateMultiInfo> data, String message) {
                                if (view != null) {
                                    // The list is forwarded as received.
                                    view.showMultiDateList(data);
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                showToast(message);
                            }
                        })
                        .build());
    }

    // 加载对应游戏的角色列表
    public void fetchRoleList(String toAppId, final int position) {
        // The position is never sent to the server. It is kept final so the callback can pass it
        // back unchanged.
        RequestManager.getInstance()
                .enqueue(new RequestBuilder()
                        .setUrl(url)
                        .setParams((LinkedHashMap) new RequestParams()
                                .put("cmd", 10605)
                                .put("toappid", toAppId)
                                .build())
                        .setRequestListener(new RequestStateListener() {

                            @Override
                            public void onRequestFinish() {
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }

                            @Override
                            public void onRequestStart() {
                                if (view != null) {
                                    view.onRequestStart();
                                }
                            }
                        })
                        .setCallback(10605, new ResponseCallback<CommonListInfo<RoleInfo>>() {
                            @Override
                            public void onSuccess(CommonListInfo<RoleInfo> roleInfo, String message) {
                                if (view != null) {
                                    // The position comes back exactly as passed in:
                                    // fetchRoleList(id, 3) answers with showRoleList(list, 3).
                                    view.showRoleList(roleInfo.getList(), position);
                                }
                            }

                            @Override
                            public void onFailure(String message) {
                                showToast(message);
                            }
                        })
                        .build());
    }

    /**
     * One view serves all four requests, and start and finish of each request are reported through
     * onRequestStart and hideLoading.
     */
    public interface WelfareRecordView {

        void onApplySuccess();

        void hideLoading();

        /**
         * Called from the start hook of every request in this presenter.
         */
        void onRequestStart();

        void showDateList(List<WelfareApplyDateSingleInfo> list);   // 显示时间段列表

        void showMultiDateList(List<WelfareApplyDateMultiInfo> list); // 显示时间段列表

        /**
         * index is the position that was passed to fetchRoleList.
         */
        void showRoleList(List<RoleInfo> roleInfoList, int index); // 展示角色列表
    }
}
