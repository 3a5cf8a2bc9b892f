/*
 * Sends a verification code through AccountApi and, on success, runs a 60-tick countdown on the
 * view. queueVerifyRequest packs its arguments into a message with what 17. onReceiveMessage
 * performs the sendVerifyCode call and then sends 32 on success, or 33 with the error text.
 * handleMessage turns 32 into onStarted plus the first tick, 33 into onFailed, and 34 into one
 * countdown step.
 */
package app.presenter;

import android.os.Message;

import com.ixtero.android.common.base.ApiResponseHandler;

import mvp.BaseHandlerPresenter;
import account.AccountApi;

public class CountdownPresenter extends BaseHandlerPresenter<CountdownPresenter.CountdownView> {
    public interface CountdownView {
        void onStarted();

        void onFailed(String failMessage);

        void updateCountdown(int countdown);

        void onFinished();
    }

    /**
     * Carries the four sendVerifyCode arguments inside a single message obj.
     */
    private static class VerifyRequest {
        String phone;
        String code;
        String scene;
        int type;
    }

    /**
     * Ticks elapsed since the countdown started; the view is shown 60 minus this value.
     */
    private int countdown;

    public CountdownPresenter(CountdownView view) {
        super(view);
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 32: {
                view.onStarted();
                countdown = 0;
                sendEmptyMessage(34);
                break;
            }

            case 33: {
                view.onFailed((String) msg.obj);
                break;
            }

            // One tick per second until 60 ticks have passed
            case 34: {
                // Example: the first tick makes countdown 1 and shows 59. The 59th tick shows 1.
                // The 60th calls onFinished and schedules nothing further.
                countdown += 1;
                if (countdown < 60) {
                    view.updateCountdown(60 - countdown);
                    sendEmptyMessageDelayed(34, 1000L);
                } else {
                    view.onFinished();
                }
                break;
            }
        }
    }

    @Override
    public void onReceiveMessage(Message msg) {
        super.onReceiveMessage(msg);
        switch (msg.what) {
            case 17: {
                // A message 17 whose obj is not a VerifyRequest is ignored.
                if (msg.obj != null && msg.obj instanceof VerifyRequest) {
                    VerifyRequest request = (VerifyRequest) msg.obj;
                    AccountApi accountApi = new AccountApi();
                    ApiResponseHandler handler = accountApi.sendVerifyCode(request.phone, request.code, request.scene, request.type);
                    if (handler.isSuccess()) {
                        sendEmptyMessage(32);
                    } else {
                        Message responseMessage = newMessage();
                        responseMessage.what = 33;
                        // The failure text travels in obj, and case 33 casts it back to String.
                        responseMessage.obj = handler.getMessage();
                        responseMessage.sendToTarget();
                    }
                }
                break;
            }
        }
    }

    public void queueVerifyRequest(String phone, String code, String scene, int type) {
        VerifyRequest request = new VerifyRequest();
        request.phone = phone;
        request.code = code;
        request.scene = scene;
        request.type = type;

        Message message = obtainMessage();
        message.what = 17;
        message.obj = request;
        message.sendToTarget();
    }

    public void resetCountdown() {
        // With the count at 60, the next pending 34 tick raises it to 61. That is not below 60, so
        // the countdown ends with onFinished.
        this.countdown = 60;
    }
}
