// Stands in for the Agora RTC SDK's MediaIO: the frame buffer and pixel format kinds.
package io.agora.rtc.mediaio;

public class MediaIO {
    public enum BufferType { BYTE_BUFFER, BYTE_ARRAY, TEXTURE }

    public enum PixelFormat { I420, NV21, RGBA, TEXTURE_2D, TEXTURE_OES }
}
