// Stands in for the video source library's VideoChannelSource: the capture channel an RTC engine
// reads local frames from.
package lib.video.source;

import io.agora.capture.video.camera.VideoModule;

public class VideoChannelSource {
    private final VideoModule module;
    private final int channelId;

    public VideoChannelSource(VideoModule module, int channelId) {
        this.module = module;
        this.channelId = channelId;
    }

    private boolean connected = true;

    public int getChannelId() { return channelId; }

    public void disconnectChannel(int channelId) {
        if (channelId == this.channelId) connected = false;
    }

    public boolean isConnected() { return connected; }
}
