// Stands in for the NetEase IM SDK: reads the payload of an FCM notification click.
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public interface MixPushService {
    /** The FCM data of the intent as a JSON object of strings, or null when it is no FCM intent. */
    String parseFCMPayload(Intent intent);

    boolean isFCMIntent(Intent intent);
}
