// Stand-in for the MobSDK core (com.mob): records the user's privacy-policy answer.
package com.mob;

public class MobSDK {
    public static Boolean policyGranted;
    public static void submitPolicyGrantResult(boolean granted, Object callback) { policyGranted = granted; }
}
