// Stands in for the Agora RTC SDK's SurfaceTextureHelper: names a render thread and hands out its
// (here empty) GL context until it is disposed.
package io.agora.rtc.mediaio;

public class SurfaceTextureHelper {
    private final String threadName;
    private Object eglContext = new Object();

    private SurfaceTextureHelper(String threadName) {
        this.threadName = threadName;
    }

    public static SurfaceTextureHelper create(String threadName, Object sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    public Object getEglContext() {
        return eglContext;
    }

    /** Ends the render thread and releases its GL context; the helper hands out none after. */
    public void dispose() {
        eglContext = null;
    }
}
