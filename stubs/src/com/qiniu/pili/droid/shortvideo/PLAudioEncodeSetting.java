// Stands in for the Qiniu short-video SDK's PLAudioEncodeSetting.
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    private boolean hwCodec;
    private int channels = 1;

    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) { hwCodec = enabled; return this; }

    public PLAudioEncodeSetting setChannels(int channels) { this.channels = channels; return this; }
}
