// Stands in for JsBridge (com.github.lzyzsd.jsbridge.DefaultHandler): answers calls that name no
// registered handler.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("DefaultHandler response data");
    }
}
