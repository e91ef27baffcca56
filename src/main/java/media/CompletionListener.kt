package media

/**
 * Completion listener of the alpha-video player (com.ss.ugc.android.alpha_player.player.c.e):
 * told when a video that does not loop has played to its end.
 */
fun interface CompletionListener {
    fun onCompletion()
}
