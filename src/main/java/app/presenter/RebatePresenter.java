/*
 * Sends one rebate application with cmd 10608 and reports the outcome to a RebateView. The view
 * gets showLoading when the request starts and onSubmitSuccess on success; on failure a toast is
 * shown and the view gets onLoadFinish. Each view call is skipped when view is null. The request
 * carries the presenter's tag.
 */
package app.presenter;

import com.ixtero.android.data.entity.RebateRecordInfo;

import api.RequestBuilder;
import callback.ResponseCallback;
import listener.RequestStartListener;
import mvp.BasePresenter;
import network.RequestManager;
import network.RequestParams;

/**
 * Applies for a rebate of the older rebate centre (10608). The application then shows in the
 * rebate history (10603).
 */
public class RebatePresenter extends BasePresenter<RebatePresenter.RebateView> {

    public RebatePresenter(RebateView view) {
        super(view);
    }

    /**
     * date is the recharge day of the rebate (yyyyMMdd); the record carries the game and what the
     * user typed.
     */
    public void submitRebate(int date, RebateRecordInfo record) {
        // record must not be null, because its getters are read while the params are built, before
        // any request goes out.
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(tag)
                .addParams(new RequestParams()
                        .put("cmd", 10608)
                        .put("toappid", record.getAppId())
                        .put("rechargeymd", date)
                        .put("servername", record.getServerName())
                        .put("rolename", record.getRoleName())
                        .put("role", record.getRole())
                        .put("remark", record.getRemark())
                        .build())
                .addCallback(10608, new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        if (view != null) {
                            view.onSubmitSuccess();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        showToast(message);
                        // Failure is the only path in this class that calls onLoadFinish.
                        if (view != null) {
                            view.onLoadFinish();
                        }
                    }
                })
                .setRequestListener(new RequestStartListener() {
                    @Override
                    public void onRequestStart() {
                        if (view != null) {
                            view.showLoading();
                        }
                    }
                })
                .build());
    }

    public interface RebateView {
        void showLoading();

        void onLoadFinish();

        void onSubmitSuccess();
    }
}
