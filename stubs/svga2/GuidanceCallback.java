// Stand-in for the SVGA player's SVGACallback (com.opensource.svgaplayer, not served by Maven Central;
// the app's code names it svga2.GuidanceCallback): playback events of an SVGAImageView.
package svga2;

public interface GuidanceCallback {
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
