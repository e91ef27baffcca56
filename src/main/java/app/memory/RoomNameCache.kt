package app.memory

import com.galviza.audiolive.common.utils.ThreadHelper

/**
 * Starts the network diagnosis (one NetCheckTask per URL, see NetCheckStarter) of the
 * URLs typed on the net-check screen or sent by a remote "net_diagnosis" invite.
 */
object RoomNameCache {
    @JvmStatic
    fun startCheck(urls: String?, refer: String?, actionParam: String?) {
        val list = urls?.split(Regex("[,;\\s]+"))?.filter { it.isNotEmpty() }
        if (list.isNullOrEmpty()) return
        ThreadHelper.postBackground(NetCheckStarter(list, refer, actionParam))
    }
}
