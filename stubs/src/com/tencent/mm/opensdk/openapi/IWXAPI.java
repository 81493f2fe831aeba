// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), a sign-in/share SDK not used here.
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {

    boolean registerApp(String appId);
}
