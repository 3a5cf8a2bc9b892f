// Stand-in for MobSDK ShareSDK's cn.sharesdk.wechat.moments.WechatMoments (not served by Maven Central): the platform name only.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
