// Stand-in for MobSDK ShareSDK's cn.sharesdk.tencent.qzone.QZone (not served by Maven Central): the platform name only.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
