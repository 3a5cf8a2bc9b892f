/*
 * Drives a welfare application screen through four server commands: the role list (10605), the
 * single and multi date lists (10606, 10607), and 10602, which is used both for a rebate preview
 * with checkFanli "1" and for the final submit. Each method builds its own request and reports to
 * one WelfareApplyView. Results go to the view's show methods and failures are shown as toasts.
 * Only submitApply and loadRoleList show loading at request start.
 */
package app.presenter;

import api.RequestBuilder;
import callback.ListResponseCallback;
import callback.ResponseCallback;
import network.RequestManager;
import network.RequestParams;
import listener.RequestStartListener;
import mvp.BaseHandlerPresenter;

import com.ixtero.android.data.entity.CommonListInfo;
import com.ixtero.android.data.entity.RoleInfo;
import com.ixtero.android.data.entity.WelfareApplyDateMultiInfo;
import com.ixtero.android.data.entity.WelfareApplyDateSingleInfo;
import com.ixtero.android.data.entity.WelfareApplyMatchInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 福利申请Presenter
 */
@Deprecated
public class WelfareApplyPresenter extends BaseHandlerPresenter<WelfareApplyPresenter.WelfareApplyView> {

    public WelfareApplyPresenter(WelfareApplyView view) {
        super(view);
    }

    // 提交申请
    public void submitApply(String configId, String serverId, String roleId,
                            String roleName, String userName, String remark) {
        // The submit request sends serverId as "servername" and roleId as "role". Every value is
        // put in whether or not it is empty.
        RequestManager.getInstance()
                .enqueue(new RequestBuilder()
                        .setUrl(url)
                        .setParams((LinkedHashMap) new RequestParams()
                                .put("cmd", 10602)
                                .put("configid", configId)
                                .put("servername", serverId)
                                .put("role", roleId)
                                .put("rolename", roleName)
                                .put("date", userName)
                                .put("remark", remark)
                                .build()
                        )
                        .setRequestListener(new RequestStartListener() {
                            // Loading is shown through the request listener when the request
                            // starts.
                            @Override
                            public void onRequestStart() {
                                view.showLoading();
                            }
                        })
                        .setCallback(10602, new ResponseCallback<String>() {
                            @Override
                            public void onFailure(String message) {
                                // On failure the message is shown as a toast and loading is
                                // hidden.
                                showToast(message);
                                view.hideLoading();
                            }

                            @Override
                            public void onSuccess(String s, String message) {
                                // On success the returned string is ignored and onSubmitSuccess() is
                                // called. Loading is not hidden on this path.
                                view.onSubmitSuccess();
                            }
                        })
                        .build());
    }

    // 加载日期列表
    public void loadDateList(String configId) {
        // Command 10606 is keyed by config id. The response comes wrapped in CommonListInfo, and
        // only its inner list reaches the view.
        RequestManager.getInstance()
                .enqueue(new RequestBuilder()
                        .setUrl(url)
                        .setParams((LinkedHashMap) new RequestParams()
                                .put("cmd", 10606)
                                .put("configid", configId)
                                .build()
                        )
                        .setCallback(10606, new ResponseCallback<CommonListInfo<WelfareApplyDateSingleInfo>>() {
                            @Override
                            public void onFailure(String message) {
                                showToast(message);
                            }

                            @Override
                            public void onSuccess(CommonListInfo<WelfareApplyDateSingleInfo> data, String message) {
                                // A null response is ignored, so the view keeps whatever date list
                                // it already shows.
                                if (data != null) {
                                    view.showDateList(data.getList());
                                }
                            }
                        })
                        .build());
    }

    // 按充值类型加载日期列表
    public void loadMultiDateList(String configId, String recharge_type) {
        // Command 10607 also sends the recharge type. The callback type delivers an ArrayList
        // directly, with no wrapper.
        RequestManager.getInstance()
                .enqueue(new RequestBuilder()
                        .setUrl(url)
                        .setParams((LinkedHashMap) new RequestParams()
                                .put("cmd", 10607)
                                .put("configid", configId)
                                .put("recharge_type", recharge_type)
                                .build()
                        )
                        .setCallback(10607, new ListResponseCallback<WelfareApplyDateMultiInfo>() {
                            @Override
                            public void onFailure(String message) {
                                showToast(message);
                            }

                            @Override
                            public void onSuccess(ArrayList<WelfareApplyDateMultiInfo> data, String message) {
                                // A null list is ignored, so the previous multi date list stays in
                                // place.
                                if (data != null) {
                                    view.showMultiDateList(data);
                                }
                            }
                        })
                        .build());
    }

    // 加载选中后的返利信息
    public void loadMatchInfo(String configId, String recharge_type, String date) {
        // Uses the same command 10602 as submitApply but with recharge_type, date and checkFanli
        // "1", and parses the answer as WelfareApplyMatchInfo. The two uses differ only in their
        // parameters.
        RequestManager.getInstance()
                .enqueue(new RequestBuilder()
                        .setUrl(url)
                        .setParams((LinkedHashMap) new RequestParams()
                                .put("cmd", 10602)
                                .put("configid", configId)
                                .put("recharge_type", recharge_type)
                                .put("date", date)
                                .put("checkFanli", "1")
                                .build()
                        )
                        .setCallback(10602, new ResponseCallback<WelfareApplyMatchInfo>() {
                            @Override
                            public void onFailure(String message) {
                                showToast(message);
                            }

                            @Override
                            public void onSuccess(WelfareApplyMatchInfo data, String message) {
                               // Unlike the list loaders, this forwards the result without a null
                               // check, so showMatchInfo can receive null.
                               view.showMatchInfo(data);
                            }
                        })
                        .build());
    }

    // 加载对应游戏的角色列表
    public void loadRoleList(String toAppId) {
        // Command 10605 is keyed by the target app id, and loading is shown when the request
        // starts.
        RequestManager.getInstance()
                .enqueue(new RequestBuilder()
                        .setUrl(url)
                        .setParams((LinkedHashMap) new RequestParams()
                                .put("cmd", 10605)
                                .put("toappid", toAppId)
                                .build()
                        )
                        .setRequestListener(new RequestStartListener() {
                            @Override
                            public void onRequestStart() {
                                view.showLoading();
                            }
                        })
                        .setCallback(10605, new ResponseCallback<CommonListInfo<RoleInfo>>() {
                            @Override
                            public void onFailure(String message) {
                                showToast(message);
                                // A failure hides loading as well as showing the toast.
                                view.hideLoading();
                            }

                            @Override
                            public void onSuccess(CommonListInfo<RoleInfo> roleInfo, String message) {
                                // Loading is hidden on success as well as on failure.
                                view.hideLoading();
                                // A null response leaves the role list unchanged, but loading has
                                // already been hidden.
                                if (roleInfo != null) {
                                    view.showRoleList(roleInfo.getList());
                                }
                            }
                        })
                        .build());
    }

    /**
     * One view serves all five requests. The show methods take the unwrapped lists.
     */
    public interface WelfareApplyView {

        void showLoading();

        void hideLoading();

        void showDateList(List<WelfareApplyDateSingleInfo> list);   // 显示时间段列表

        void showMultiDateList(List<WelfareApplyDateMultiInfo> list);   // 显示时间段列表

        void onSubmitSuccess();

        void showRoleList(List<RoleInfo> roleInfoList); // 展示角色列表

        void showMatchInfo(WelfareApplyMatchInfo info);     // 展示选中后的返利信息
    }
}
