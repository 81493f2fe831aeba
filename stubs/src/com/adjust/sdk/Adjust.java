// Stand-in for the Adjust attribution SDK (com.adjust.sdk), which is not served: nothing is sent
// and no advertising id is known.
package com.adjust.sdk;

public class Adjust {

    public static void trackEvent(AdjustEvent event) {
    }

    public static String getAdid() {
        return null;
    }
}
