package app.memory

import androidx.room.MultiTaskRunnable
import com.galviza.audiolive.common.utils.ThreadHelper

/**
 * Starts the network diagnosis (one NetCheckTask per URL, see MultiTaskRunnable type 3) of the
 * URLs typed on the net-check screen or sent by a remote "net_diagnosis" invite.
 */
object RoomNameCache {
    @JvmStatic
    fun startCheck(urls: String?, refer: String?, actionParam: String?) {
        val list = urls?.split(Regex("[,;\\s]+"))?.filter { it.isNotEmpty() }
        if (list.isNullOrEmpty()) return
        ThreadHelper.postBackground(MultiTaskRunnable(list, 3, refer, actionParam))
    }
}
