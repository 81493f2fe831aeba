// Stand-in for the Twitter Kit SDK (com.twitter.sdk.android.core), which is no longer served:
// initialize keeps the configuration; sign-in itself is app.ui.res.provider.TwitterLogin.
package com.twitter.sdk.android.core;

public class Twitter {

    static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
