/*
 * Configures and starts Fresco's image pipeline once per process. initialize() returns at once if
 * Fresco is already running; otherwise it builds a config with buffer memory chunks, the Java
 * transcoder and downsampling, adds the listener when one is given, and hands the built config to
 * Fresco.
 */
package com.zenroro.club.sv.image;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.listener.RequestListener;

import java.util.Collections;

/**
 * Starts Fresco once, with Java memory and transcoding only (no native image libraries) and the
 * given request listener, if any.
 */
class FrescoInitializer {
    void initialize(Context context, RequestListener listener) {
        // A repeat call changes nothing, including its listener, so only the first call's listener
        // is ever installed.
        if (Fresco.hasBeenInitialized()) {
            return;
        }
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .setDownsampleEnabled(true);
        if (listener != null) {
            builder.setRequestListeners(Collections.singleton(listener));
        }
        Fresco.initialize(context, builder.build(), null, false);
    }
}
