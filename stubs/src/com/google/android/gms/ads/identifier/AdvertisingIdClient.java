// Stands in for Google Play services' advertising-id client: there are no Play services here, so
// asking for the id fails the way it does on a device without them.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services not available");
    }

    public static class Info {
        public String getId() {
            return null;
        }
    }
}
