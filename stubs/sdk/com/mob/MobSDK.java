// Stand-in for MobSDK's com.mob.MobSDK (not served by Maven Central): records nothing.
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted) {
    }
}
