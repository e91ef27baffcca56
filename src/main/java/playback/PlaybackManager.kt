package playback

import app.lantaren.LantaRenManager
import com.galviza.func.lantaren.utils.RoomExitUtils

/**
 * The app's audio that outlives its screens: the voice room it is in (LantaRenManager's room, also
 * while minimised or paused). MainActivity asks it on destroy whether audio is still going, and
 * releases it when the app went to the background without being kept alive.
 */
class PlaybackManager private constructor() {

    /** Whether the app still holds a voice room's audio. */
    val isActive: Boolean
        get() = LantaRenManager.getInstance().roomInfo != null || LantaRenManager.getInstance().paused

    /** Leaves the current room, which stops its audio. */
    fun release() {
        RoomExitUtils.exitCurrentRoom()
    }

    companion object {
        private val holder by lazy { PlaybackManager() }

        @JvmStatic
        fun getInstance(): PlaybackManager = holder
    }
}
