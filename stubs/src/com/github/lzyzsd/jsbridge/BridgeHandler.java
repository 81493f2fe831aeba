// Stands in for JsBridge (com.github.lzyzsd.jsbridge.BridgeHandler): answers one named call from the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
