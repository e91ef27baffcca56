package player

import com.ss.ugc.android.alpha_player.controller.PlayerController

class PlayerErrorListener(private val controller: PlayerController) :
    com.ss.ugc.android.alpha_player.player.c.a_2 {

    override fun a(what: Int, extra: Int, desc: String) {
        val extraMsg = "mediaPlayer error, info: ${desc}"

        // The report is skipped when controller.e is null. It always runs before controller.b().
        controller.e?.monitor(false, controller.g.b(), what, extra, extraMsg)

        controller.b()
    }
}
