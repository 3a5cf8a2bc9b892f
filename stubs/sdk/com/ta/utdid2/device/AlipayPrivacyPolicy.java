// Stand-in for the Alipay UTDID privacy switch (com.ta.utdid2.device.AlipayPrivacyPolicy; Maven Central's alipaysdk-android does not contain it): only the call the app makes.
package com.ta.utdid2.device;

public class AlipayPrivacyPolicy {

    public static void agreePrivacy() {
    }
}
