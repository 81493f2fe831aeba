// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the API it hands out registers the
// app id and reports that no WeChat app is there to talk to.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return registeredId -> false;
    }
}
