// Stands in for the Qiniu short-video SDK's PLRecordSetting: how long to record and where the video goes.
package com.qiniu.pili.droid.shortvideo;

public class PLRecordSetting {
    private long maxRecordDuration = 10 * 1000;
    private String videoCacheDir;
    private String videoFilepath;

    public PLRecordSetting setMaxRecordDuration(long millis) { maxRecordDuration = millis; return this; }

    public long getMaxRecordDuration() { return maxRecordDuration; }

    public PLRecordSetting setVideoCacheDir(String dir) { videoCacheDir = dir; return this; }

    public String getVideoCacheDir() { return videoCacheDir; }

    public PLRecordSetting setVideoFilepath(String path) { videoFilepath = path; return this; }

    public String getVideoFilepath() { return videoFilepath; }
}
