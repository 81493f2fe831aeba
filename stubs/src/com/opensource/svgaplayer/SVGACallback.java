// Stands in for the SVGA animation player (com.opensource.svgaplayer), only the members this app
// calls: what an SVGAImageView tells while it plays.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);

    default void onPause() {
    }
}
