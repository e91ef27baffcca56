package config

/**
 * Limits above which a decoded SVGA animation is reported as memory-heavy (svga_mem_warning in
 * SvgaView.reportMemoryWarning): its estimated bitmap size in KB (width x height x frames x 4 / 1024)
 * or its frame count.
 */
object SvgaThresholds {
    /** 20 MB of frame bitmaps. */
    @JvmField
    var maxMemoryKb: Int = 20 * 1024

    /** Ten seconds at 30 fps. */
    @JvmField
    var maxFrames: Int = 300
}
