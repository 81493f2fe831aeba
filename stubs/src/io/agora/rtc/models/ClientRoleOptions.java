// Stands in for the Agora RTC SDK's ClientRoleOptions (audience latency level).
package io.agora.rtc.models;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
