// Stands in for the Qiniu short-video SDK's PLMicrophoneSetting.
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
    private int channelConfig;

    public PLMicrophoneSetting setChannelConfig(int config) { channelConfig = config; return this; }
}
