// Stand-in for the SVGA player's SVGAVideoEntity (com.opensource.svgaplayer, not served by Maven
// Central). Holds the movie's size, fps and frame count read from the file; no sprites or images are
// decoded (nothing is rendered).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final double videoWidth;
    private final double videoHeight;
    private final int fps;
    private final int frames;

    public SVGAVideoEntity(double videoWidth, double videoHeight, int fps, int frames) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.fps = fps;
        this.frames = frames;
    }

    public double getVideoWidth() {
        return videoWidth;
    }

    public double getVideoHeight() {
        return videoHeight;
    }

    public double getRawWidth() {
        return videoWidth;
    }

    public double getRawHeight() {
        return videoHeight;
    }

    public int getFps() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    /** One loop's length in milliseconds (frames / fps; one second when the file gives neither). */
    public long durationMillis() {
        if (fps <= 0 || frames <= 0) {
            return 1000L;
        }
        return Math.max(1L, frames * 1000L / fps);
    }
}
