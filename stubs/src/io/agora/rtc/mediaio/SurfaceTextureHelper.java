// Stands in for the Agora RTC SDK's SurfaceTextureHelper: names a render thread and hands out its
// (here empty) GL context.
package io.agora.rtc.mediaio;

public class SurfaceTextureHelper {
    private final String threadName;
    private final Object eglContext = new Object();

    private SurfaceTextureHelper(String threadName) {
        this.threadName = threadName;
    }

    public static SurfaceTextureHelper create(String threadName, Object sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    public Object getEglContext() {
        return eglContext;
    }
}
