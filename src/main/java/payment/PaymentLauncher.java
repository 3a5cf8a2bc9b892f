package payment;

import android.app.Activity;
import android.content.Intent;

import com.ixtero.android.common.pay.activity.PayOrderActivity;

import order.PayOrder;

/**
 * Starts a payment: keeps what is to be paid (channel, product type, order) for the pay screen and
 * opens {@link PayOrderActivity}, which creates the order on the server and pays it. The result
 * comes back to the calling activity's onActivityResult under request code 16 with pay_result,
 * pay_msg, pay_outorderid and pay_type.
 */
public class PaymentLauncher {

    public static final int REQUEST_CODE_PAY = 16;

    private static int payType;
    private static int productType;
    private static PayOrder payOrder;
    private static String outOrderId;

    /**
     * @param payType     the channel: 32 Alipay, 33 WeChat
     * @param productType 2 coin recharge, 4 goods, 11 ransom
     */
    public static void startPay(Activity activity, int payType, int productType, PayOrder order) {
        PaymentLauncher.payType = payType;
        PaymentLauncher.productType = productType;
        PaymentLauncher.payOrder = order;
        PaymentLauncher.outOrderId = null;
        activity.startActivityForResult(new Intent(activity, PayOrderActivity.class), REQUEST_CODE_PAY);
    }

    public static int getPayType() {
        return payType;
    }

    public static void setPayType(int payType) {
        PaymentLauncher.payType = payType;
    }

    public static int getProductType() {
        return productType;
    }

    public static PayOrder getPayOrder() {
        return payOrder;
    }

    public static String getOutOrderId() {
        return outOrderId;
    }

    public static void setOutOrderId(String outOrderId) {
        PaymentLauncher.outOrderId = outOrderId;
    }
}
