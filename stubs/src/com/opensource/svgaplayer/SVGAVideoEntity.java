// Stands in for the SVGA animation player (com.opensource.svgaplayer): a loaded animation file.
// Its frames are not decoded here; it keeps the file's bytes and plays for one second.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] data;
    final long durationMs = 1000;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
