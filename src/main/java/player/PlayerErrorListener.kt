package player

import com.ss.ugc.android.alpha_player.controller.PlayerController

class PlayerErrorListener(private val controller: PlayerController) :
    com.ss.ugc.android.alpha_player.player.IMediaPlayer.OnErrorListener {

    override fun onError(what: Int, extra: Int, desc: String) {
        val extraMsg = "mediaPlayer error, info: ${desc}"

        // The report is skipped when controller.mMonitor is null. It always runs before
        // controller.emitEndSignal().
        controller.mMonitor?.monitor(false, controller.mediaPlayer.playerType, what, extra, extraMsg)

        controller.emitEndSignal()
    }
}
