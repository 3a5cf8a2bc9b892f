// Stand-in for MobSDK ShareSDK's cn.sharesdk.tencent.qq.QQ (not served by Maven Central): the platform name only.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
