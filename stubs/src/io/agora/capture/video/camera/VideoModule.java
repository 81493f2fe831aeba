// Stands in for Agora's capture module VideoModule: the one process-wide video module.
package io.agora.capture.video.camera;

public class VideoModule {
    private static final VideoModule INSTANCE = new VideoModule();

    public static VideoModule instance() {
        return INSTANCE;
    }
}
