package click

import android.view.View
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService

/**
 * The decline button of a friend-request row (FriendReqAdapter; SettingClickListener type 1 is its accept
 * twin): target is the request's user, extra the list's removal callback, payload the row's item. Type 1
 * declines the request and, once the server has dropped it, removes the row through the callback.
 */
class ClickFunction(
    private val target: Any?,
    private val extra: Any?,
    private val payload: Any?,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            1 -> {
                val info = target as BlockedUserInfo
                @Suppress("UNCHECKED_CAST")
                val removeRow = extra as ((BlockedUserInfo) -> Any?)?
                val item = payload as BlockedUserInfo
                ReportBuilder().eventName("friends_request_refuse").itemId(info.userId).send()
                UserInfoService.unFriend(info.userId, { removeRow?.invoke(item) })
            }
        }
    }
}
