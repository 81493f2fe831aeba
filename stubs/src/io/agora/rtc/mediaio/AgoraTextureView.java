// Stands in for the Agora RTC SDK's AgoraTextureView: a TextureView the engine would draw remote
// video into; the stand-in engine sends no frames, so it stays blank.
package io.agora.rtc.mediaio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AgoraTextureView extends TextureView {
    private MediaIO.BufferType bufferType;
    private MediaIO.PixelFormat pixelFormat;

    public AgoraTextureView(Context context) { super(context); }

    public AgoraTextureView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void init(Object eglContext) { }

    public void setBufferType(MediaIO.BufferType type) { bufferType = type; }

    public void setPixelFormat(MediaIO.PixelFormat format) { pixelFormat = format; }
}
