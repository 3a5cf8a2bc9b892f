package pay;

import android.content.pm.PackageManager;

import com.ixtero.framework.base.BaseApplication;

/**
 * Which pay channels the recharge screen offers: Alipay always (its SDK also pays without the
 * Alipay app), WeChat only when the WeChat app is installed.
 */
public class PayChannelUtils {

    public static boolean isAlipayAvailable() {
        return true;
    }

    public static boolean isWeixinAvailable() {
        try {
            BaseApplication.getAppContext().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
