// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android.core), which is no longer served.
package com.twitter.sdk.android.core;

public class DefaultLogger {

    final int logLevel;

    public DefaultLogger(int logLevel) {
        this.logLevel = logLevel;
    }
}
