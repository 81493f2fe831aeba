// Stands in for the Agora RTC SDK's ChannelMediaRelayConfiguration: source and destinations of a relay.
package io.agora.rtc.video;

import java.util.HashMap;
import java.util.Map;

public class ChannelMediaRelayConfiguration {
    private ChannelMediaInfo src;
    private final Map<String, ChannelMediaInfo> dest = new HashMap<>();

    public void setSrcChannelInfo(ChannelMediaInfo info) { src = info; }

    public void setDestChannelInfo(String channelName, ChannelMediaInfo info) { dest.put(channelName, info); }

    public ChannelMediaInfo getSrcChannelMediaInfo() { return src; }

    public Map<String, ChannelMediaInfo> getDestChannelMediaInfos() { return dest; }
}
