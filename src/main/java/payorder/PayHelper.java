/*
 * Sends the order-creation request for the payment held in PaymentLauncher's static state and
 * reports the outcome through a Callback. requestOrder reads the channel, product type and
 * PayOrder that startPay stored, so it has to run after startPay. The loading indicator is shown
 * before the request and hidden in both result paths.
 */
package payorder;

import com.ixtero.android.data.entity.OrderInfo;

import java.util.LinkedHashMap;

import api.AgreementUrls;
import api.RequestBuilder;
import callback.ResponseCallback;
import network.RequestManager;
import network.RequestParams;
import order.PayOrder;
import payment.PaymentLauncher;

/**
 * Creates the order of the payment that {@link PaymentLauncher} started (cmd 205) and hands the
 * server's OrderInfo, whose paytype picks the way to pay, to the pay screen.
 */
public class PayHelper {

    public interface Callback {
        void showLoading();

        void hideLoading();

        void onOrderCreated(OrderInfo info);

        void onOrderFailed(String msg);
    }

    private final Callback callback;

    public PayHelper(Callback callback) {
        this.callback = callback;
    }

    /**
     * The PayOrder is read once at the start. The goodsid key is added only when the order carries
     * a goods id, so an order without one sends just cmd, producttype, paytype and money.
     */
    public void requestOrder() {
        PayOrder order = PaymentLauncher.getPayOrder();
        callback.showLoading();
        RequestManager.getInstance().execute(new RequestBuilder()
                .setTag(this)
                .setUrl(AgreementUrls.getUrl())
                .addParams((LinkedHashMap) new RequestParams()
                        .put("cmd", 205)
                        .put("producttype", PaymentLauncher.getProductType())
                        .put("paytype", PaymentLauncher.getPayType())
                        .put("money", order.getAmount())
                        .putIf(order.getGoodsId() != null, "goodsid", order.getGoodsId())
                        .build())
                .addCallback(205, new ResponseCallback<OrderInfo>() {
                    @Override
                    public void onSuccess(OrderInfo info, String extra) {
                        callback.hideLoading();
                        // The id is stored before onOrderCreated runs, so whatever the callback
                        // starts already finds it in PaymentLauncher.
                        PaymentLauncher.setOutOrderId(info.getOrderId());
                        callback.onOrderCreated(info);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        callback.hideLoading();
                        callback.onOrderFailed(errorMessage);
                    }
                }));
    }
}
