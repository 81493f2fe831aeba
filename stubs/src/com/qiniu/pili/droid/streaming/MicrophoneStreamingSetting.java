// Stands in for the Qiniu live-streaming SDK's MicrophoneStreamingSetting.
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {
    private int audioSource;
    private boolean aec;

    public MicrophoneStreamingSetting setAudioSource(int source) { audioSource = source; return this; }

    public MicrophoneStreamingSetting setAECEnabled(boolean enabled) { aec = enabled; return this; }
}
