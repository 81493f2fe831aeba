// Stands in for the Qiniu live-streaming SDK's StreamingState.
package com.qiniu.pili.droid.streaming;

public enum StreamingState { PREPARING, READY, CONNECTING, STREAMING, SHUTDOWN, IOERROR, DISCONNECTED, UNKNOWN }
