// Stand-in for MobSDK ShareSDK's cn.sharesdk.framework.ShareSDK (not served by Maven Central): hands out platforms that send nothing.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
