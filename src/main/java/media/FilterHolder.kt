package media

/**
 * First-frame listener of the alpha-video player (com.ss.ugc.android.alpha_player.player.c.d):
 * told once the player has drawn the first frame of a video.
 */
fun interface FilterHolder {
    fun onFirstFrame()
}
