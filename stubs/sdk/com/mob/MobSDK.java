// Stand-in for MobTech's MobSDK (com.mob.MobSDK, shipped with ShareSDK from MobTech's own repository, not on Maven Central): only the call the app makes.
package com.mob;

public class MobSDK {

    public static void submitPolicyGrantResult(boolean granted) {
    }
}
