/*
 * Checks two paths that run outside any screen. The first starts TaskDialogActivity with a task
 * extra and expects it to close with no dialog. The second drives a logged-in IM session through
 * the listener installed on ImMessageListener.instance. A custom ban message with that listener in
 * place clears the saved token only when the sender is "administrator". The ban test depends on
 * its call order: init the SDK, save the token, restore the user, log in, and install the listener
 * before any message is sent.
 */
package app.im.listener

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.UserTaskNotify
import com.galviza.audiolive.common.helper.TaskRunnable
import com.galviza.audiolive.common.task.TaskDialogActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ImMessageListenerTest {

    @Test
    fun theTask20001PopupIsNotShownToAUserWhoseGenderIsNotOne() {
        // Only the task id and title are set, so no other task field can decide the outcome.
        val task = UserTaskNotify(taskId = 20001, title = "Invite a friend")
        // setup() runs create, start and resume, so by the time get() returns, the activity has
        // already decided whether to finish.
        val activity = Robolectric.buildActivity(TaskDialogActivity::class.java,
            Intent(FwApp.app, TaskDialogActivity::class.java).putExtra("task", task)).setup().get()
        // Both checks are needed: the activity must finish, and ShadowDialog must report that no
        // dialog was ever shown.
        assertTrue(activity.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aBanNoticeLogsTheUserOutOnlyWhenThePlatformSendsIt() {
        // The SDK must be initialised before any login or sendMessage call below.
        V2TIMManager.getInstance().initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        UserInfoService.saveToken("token-1001")
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "1001" }, false) // as a start with a saved login restores it
        V2TIMManager.getInstance().login("1001", "sig", null)
        ImMessageListener.instance = ImMessageListener() // as the start-up task does
        // The payload is the same for both senders, so only the sender id can explain a difference
        // in the outcome.
        val ban = """{"type":"USER_BAN_PLATFORM","userSimpleInfo":{"userId":"1001"}}"""
        // Logs in as the sender, sends the custom message to "1001", then logs back in as "1001"
        // so the listener sees it as received. Idling the main looper runs whatever the listener
        // posted before the assertions read the token.
        fun receive(from: String) {
            V2TIMManager.getInstance().login(from, "sig", null)
            V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(ban.toByteArray()), "1001", null, 0, false, null, null)
            V2TIMManager.getInstance().login("1001", "sig", null)
            shadowOf(Looper.getMainLooper()).idle()
        }

        receive("2002") // a chat partner
        // A ban from an ordinary user id leaves the saved token untouched.
        assertEquals("token-1001", UserInfoService.getToken())
        receive("administrator") // the platform
        // Once the same payload comes from "administrator", the token is cleared to an empty
        // string.
        assertEquals("", UserInfoService.getToken())
    }
}
