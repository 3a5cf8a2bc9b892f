/*
 * Base for reporting implementations that turn numeric action codes into calls on lifecycle,
 * account, role and payment hooks supplied by subclasses. Both action overloads may replace a null
 * params with an empty JSONObject when actionSafely allows it, and the constructors do the same
 * for the init parameter through initSafely. A Handler on the main looper holds delayed tasks.
 * reportUndisposedPayData uses it to poll the server with cmd 851, replay each pending order as a
 * pay success through action code 9, and reschedule itself while the returned config asks for it.
 */
package com.ixtero.android.report.base;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.config.ActivityStack;
import application.ApplicationHolder;
import callback.ResponseCallback;
import com.hjq.gson.factory.GsonFactory;
import com.ixtero.android.report.bean.OrderInfo;
import com.ixtero.android.report.bean.QueryPayReportInfo;

import java.util.LinkedHashMap;

import listener.RequestStartListener;

import network.RequestManager;
import network.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

import params.ParamsBuilder;
import api.RequestBuilder;
import api.AgreementUrls;
import util.DimenUtils;

public abstract class ReportBase {
    /**
     * setTag runs while the base object is being built, before any subclass field initializers, so
     * an override must return a value that does not depend on subclass fields.
     */
    protected String TAG = setTag();
    protected boolean mIsInitComplete;
    /**
     * Stays null when no parameter was given and initSafely returns false; otherwise it is the
     * given object or an empty one.
     */
    protected JSONObject mInitParameter;
    /**
     * Bound to the main looper, so every task passed to delayTask runs on the UI thread; delayTask
     * and clearDelayTask share it.
     */
    private final Handler mHandler;

    public ReportBase() {
        if (initSafely()) mInitParameter = new JSONObject();
        mHandler = new Handler(Looper.getMainLooper());
    }

    public ReportBase(JSONObject initParameter) {
        // A non-null parameter is kept as given; only a null one is replaced, and only when
        // initSafely returns true.
        mInitParameter = initParameter;
        if (mInitParameter == null && initSafely())
            mInitParameter = new JSONObject();
        mHandler = new Handler(Looper.getMainLooper());
    }

    protected String setTag() {
        return "BaseReportImpl";
    }

    /**
     * Handles the activity-scoped codes 12 to 15 (create, pause, resume, destroy). A null activity
     * drops the call before any hook runs, and other codes are ignored.
     */
    public void action(Activity activity, int action, JSONObject params) {
        if (activity == null) return;
        // When actionSafely returns false, a null params is passed through unchanged, so the hooks
        // must then cope with null.
        if (params == null && actionSafely()) params = new JSONObject();
        switch (action) {
            case 12:
                onCreate(activity, params);
                break;
            case 13:
                onPause(activity, params);
                break;
            case 14:
                onResume(activity, params);
                break;
            case 15:
                onDestroy(activity, params);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the codes that need no activity; codes with no case, including 12 to 15, fall to
     * default and do nothing.
     */
    public void action(int action, JSONObject params) {
        if (params == null && actionSafely()) params = new JSONObject();
        switch (action) {
            case 1:
                init();
                break;
            case 2:
                register(params);
                break;
            case 3:
                loginSuccess(params);
                break;
            case 4:
                loginFailure(params);
                break;
            case 5:
                // Logout first stops the pending-order polling by removing every queued task on
                // the handler, then calls the logoutSuccess hook.
                debug(String.format("[%s]清除定时查询任务（查询待上报订单信息）>%s", TAG, "Received ReportAction.LOGOUT_SUCCESS"));
                clearDelayTask();
                logoutSuccess(params);
                break;
            case 6:
                logoutFailure(params);
                break;
            case 7:
                roleInfoChange(params);
                break;
            case 8:
                payOrder(params);
                break;
            case 9:
                // Code 9 is also how reportUndisposedPayData replays each pending order, so
                // paySuccess receives both live and replayed orders.
                paySuccess(params);
                break;
            case 10:
                payFailure(params);
                break;
            case 11:
                // The Application comes from ApplicationHolder rather than from params; the
                // default onApplicationCreate does nothing.
                onApplicationCreate(ApplicationHolder.getInstance().getApplication(), params);
                break;
            case 16:
                onExit(params);
                break;
            default:
                break;
        }

    }

    /**
     * Decides whether the constructors replace a missing init parameter with an empty JSONObject.
     */
    protected abstract boolean initSafely();

    /**
     * Decides whether both action overloads replace a null params with an empty JSONObject before
     * dispatch.
     */
    protected abstract boolean actionSafely();

    protected boolean isAgreePrivacy() {
        return DimenUtils.isAgreePrivacy();
    }

    protected void debug(String msg) {
        // Logs under the fixed tag jzapp; the two-argument overload lets the caller choose the
        // tag.
        Log.d("jzapp", msg);
    }

    protected void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Returns whatever activity is on top of ActivityStack at the time of the call.
     */
    protected Activity getCurrentActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    protected void onApplicationCreate(Application app, JSONObject params) {
    }

    protected abstract void register(JSONObject params);

    protected abstract void init();

    protected abstract void loginSuccess(JSONObject params);

    protected abstract void loginFailure(JSONObject params);

    protected abstract void onCreate(Activity activity, JSONObject params);

    protected abstract void onPause(Activity activity, JSONObject params);

    protected abstract void onResume(Activity activity, JSONObject params);

    protected abstract void onDestroy(Activity activity, JSONObject params);

    protected abstract void onExit(JSONObject params);

    protected void logoutFailure(JSONObject params) {
    }

    protected void logoutSuccess(JSONObject params) {
    }

    protected abstract void roleInfoChange(JSONObject params);

    protected abstract void payOrder(JSONObject params);

    protected abstract void paySuccess(JSONObject params);

    protected abstract void payFailure(JSONObject params);

    /**
     * A positive delay posts the task after that many milliseconds; zero or a negative value posts
     * it to run as soon as the main looper is free.
     */
    protected void delayTask(long delayMillis, Runnable task) {
        if (mHandler == null) return;
        if (delayMillis > 0) mHandler.postDelayed(task, delayMillis);
        else mHandler.post(task);
    }

    /**
     * Passing null removes all pending callbacks and messages on this handler, not only the
     * polling task, so every other task queued through delayTask is dropped too.
     */
    protected void clearDelayTask() {
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * sem事件上报
     */
    protected void reportSemInfo(String eventType) {
        // An empty or null eventType is logged and no request is sent.
        if (TextUtils.isEmpty(eventType)) {
            debug(String.format("[%s]sem上报中断（eventType is null）->event_type:%s",
                    TAG,
                    null));
            return;
        }
        // Sends cmd 850 with event_type to the URL from AgreementUrls.getUrl(); the callback and
        // the start listener only write debug logs.
        RequestManager.getInstance()
                .execute(new RequestBuilder()
                        .setTag(TAG)
                        .setUrl(AgreementUrls.getUrl())
                        .setParams(new RequestParams()
                                .put("cmd", 850)
                                .put("event_type", eventType)
                                .build()
                        )
                        .setCallback(850, new ResponseCallback<String>() {
                            @Override
                            public void onSuccess(String result, String message) {
                                debug(String.format("[%s]sem上报%s->event_type:%s", TAG, "成功",
                                        eventType));
                            }

                            @Override
                            public void onFailure(String e) {
                                // The error text is treated as JSON carrying a message field. If
                                // it does not parse, the parse error's own message is logged
                                // instead, and an empty error leaves the reason empty.
                                String reason = "";
                                if (!TextUtils.isEmpty(e)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(e);
                                        reason = jsonObject.optString("message");
                                    } catch (JSONException jsonException) {
                                        jsonException.printStackTrace();
                                        reason = jsonException.getMessage();
                                    }
                                }
                                debug(String.format("[%s]sem上报%s->event_type:%s", TAG, "失败（" +
                                                reason +
                                                "）",
                                        eventType));
                            }
                        })
                        .setStartListener(new RequestStartListener() {
                            @Override
                            public void onRequestStart() {
                                debug(String.format("[%s]开始sem上报->event_type:%s", TAG, eventType));
                            }
                        })
                        .build()
        );
    }

    /**
     * sem事件上报（带订单号和金额）
     */
    protected void reportSemInfo(String orderid, int money, String eventType) {
        // Same empty-eventType guard as the one-argument form, but the order id and money are
        // still written to the log.
        if (TextUtils.isEmpty(eventType)) {
            debug(String.format("[%s]sem上报中断（eventType is null）->orderId:%s,money:%s（分）,event_type:%s",
                    TAG,
                    TextUtils.isEmpty(orderid) ? "" : orderid,
                    money,
                    null));
            return;
        }
        // Final copy of the order id, used inside the callbacks below.
        final String rawOrderId = orderid;
        // Sends cmd 850 with orderid, money and event_type. A null or empty order id is sent as an
        // empty string, and money is labelled in fen (分) in the logs.
        RequestManager.getInstance()
                .execute(new RequestBuilder()
                        .setTag(TAG)
                        .setUrl(AgreementUrls.getUrl())
                        .setParams(new RequestParams()
                                .put("cmd", 850)
                                .put("orderid", TextUtils.isEmpty(orderid) ? "" : orderid)
                                .put("money", money)
                                .put("event_type", eventType)
                                .build()
                        )
                        .setCallback(850, new ResponseCallback<String>() {
                            @Override
                            public void onSuccess(String result, String message) {
                                debug(String.format("[%s]sem上报%s->orderId:%s,money:%s（分）,event_type:%s", TAG, "成功",
                                        TextUtils.isEmpty(rawOrderId) ? "" :
                                                rawOrderId,
                                        money,
                                        eventType));
                            }

                            @Override
                            public void onFailure(String e) {
                                // Extracts the reason as in the one-argument form: the message
                                // field of a JSON error, or else the parse error text.
                                String reason = "";
                                if (!TextUtils.isEmpty(e)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(e);
                                        reason = jsonObject.optString("message");
                                    } catch (JSONException jsonException) {
                                        jsonException.printStackTrace();
                                        reason = jsonException.getMessage();
                                    }
                                }
                                debug(String.format("[%s]sem上报%s->orderId:%s,money:%s（分）,event_type:%s", TAG, "失败（" + reason +
                                                "）",
                                        TextUtils.isEmpty(rawOrderId) ? "" :
                                                rawOrderId,
                                        money,
                                        eventType));
                            }
                        })
                        .setStartListener(new RequestStartListener() {
                            @Override
                            public void onRequestStart() {
                                debug(String.format("[%s]开始sem上报->orderId:%s,money:%s（分）,event_type:%s", TAG, TextUtils.isEmpty(rawOrderId) ? "" :
                                        rawOrderId, money, eventType));
                            }
                        })
                        .build()
        );
    }

    /**
     * 上报未处理支付数据
     */
    protected void reportUndisposedPayData() {
        // Asks the server with cmd 851 for orders still waiting to be reported; each success may
        // schedule the next call of this method, which forms a polling loop.
        RequestManager.getInstance()
                .execute(new RequestBuilder()
                        .setTag(TAG)
                        .setUrl(AgreementUrls.getUrl())
                        .setParams(new RequestParams()
                                .put("cmd", 851)
                                .build()
                        )
                        .setCallback(851, new ResponseCallback<QueryPayReportInfo>() {
                            @Override
                            public void onSuccess(QueryPayReportInfo result, String message) {
                                debug(String.format("[%s]查询待上报订单信息%s->待上报订单信息数量:%s", TAG, "成功",
                                        result != null && result.getReportList() != null ? result.getReportList().size() : 0
                                ));
                                // A null result stops the loop by clearing every queued handler
                                // task.
                                if (result != null) {
                                    if (result.getReportList() != null) {
                                        // Each non-null order goes through action(9), so it
                                        // reaches paySuccess like a live payment. ORDER_ID is an
                                        // empty string when the id is empty, and MONEY is taken as
                                        // given.
                                        for (OrderInfo orderInfo :
                                                result.getReportList()) {
                                            // 9：支付成功
                                            if (orderInfo != null)
                                                action(9,new ParamsBuilder()
                                                        .putString("ORDER_ID",!TextUtils.isEmpty(orderInfo.getOrderId())?orderInfo.getOrderId():"")
                                                        .putNumber("MONEY",orderInfo.getMoney())
                                                        .build());
                                        }
                                    }
                                    // Polling continues only when the config exists, its state
                                    // equals 1 and its interval is positive; any other combination
                                    // clears the handler.
                                    if (result.getConfig() != null && result.getConfig()
                                            .getBoxReportHBState() == 1 && result.getConfig()
                                            .getBoxReportHBInterval() > 0) {
                                        debug(String.format("[%s]设置定时（%s秒）查询任务（查询待上报订单信息）", TAG, result.getConfig()
                                                .getBoxReportHBInterval()));
                                        // The interval is in seconds and is multiplied by 1000L in
                                        // long arithmetic; for example, an interval of 30 posts
                                        // the next query after 30000 ms.
                                        delayTask(result.getConfig()
                                                .getBoxReportHBInterval() * 1000L, new Runnable() {
                                            @Override
                                            public void run() {
                                                debug(String.format("[%s]开始执行定时查询任务（查询待上报订单信息）", TAG));
                                                // Re-entering this method sends a new cmd 851 query,
                                                // whose result again decides whether to reschedule.
                                                reportUndisposedPayData();
                                            }
                                        });
                                    } else {
                                        debug(String.format("[%s]清除定时查询任务（查询待上报订单信息）>%s", TAG, result.getConfig() ==
                                                null ? "config is null" : GsonFactory.getSingletonGson()
                                                .toJson(result.getConfig())));
                                        clearDelayTask();
                                    }
                                } else {
                                    debug(String.format("[%s]清除定时查询任务（查询待上报订单信息）>%s", TAG, "result is null"));
                                    clearDelayTask();
                                }
                            }

                            @Override
                            public void onFailure(String e) {
                                // A failed query only logs and nothing is rescheduled in this
                                // callback, so the polling loop ends unless something calls this
                                // method again.
                                String reason = "";
                                if (!TextUtils.isEmpty(e)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(e);
                                        reason = jsonObject.optString("message");
                                    } catch (JSONException jsonException) {
                                        jsonException.printStackTrace();
                                        reason = jsonException.getMessage();
                                    }
                                }
                                debug(String.format("[%s]查询待上报订单信息%s", TAG, "失败（" +
                                        reason +
                                        "）"));
                            }
                        })
                        .setStartListener(new RequestStartListener() {
                            @Override
                            public void onRequestStart() {
                                debug(String.format("[%s]开始查询待上报订单信息", TAG));
                            }
                        })
                        .build()
        );
    }

}
