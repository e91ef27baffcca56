// Stand-in for the SVGA player's SVGACallback (com.opensource.svgaplayer, not served by Maven Central):
// playback events of an SVGAImageView.
package com.opensource.svgaplayer;

public interface SVGACallback {
    default void onStart() {
    }

    default void onPause() {
    }

    default void onFinished() {
    }

    default void onRepeat() {
    }

    default void onStep(int frame, double percentage) {
    }
}
