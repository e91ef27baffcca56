package app.im.listener

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserTaskNotify
import com.galviza.audiolive.common.helper.TaskRunnable
import com.galviza.audiolive.common.task.TaskDialogActivity
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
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
    fun aTaskFinishedMessageFromImShowsTheTaskPopup() {
        val im = V2TIMManager.getInstance()
        im.initSDK(FwApp.app, 1, null, null)
        im.login("u1", "sig", null)
        TaskRunnable(4).run() // as App starts the listener

        val notify = """{"type":"USER_TASK_FINISH_NOTIFY","taskId":10001,"title":"Daily check-in","rewardType":1,"rewardCount":50}"""
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(notify.toByteArray()),
            "u1", null, 0, false, null, null as V2TIMSendCallback<V2TIMMessage>?)
        var intent: Intent? = null
        for (i in 1..100) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(FwApp.app).nextStartedActivity ?: continue
            break
        }
        assertEquals(TaskDialogActivity::class.java.name, intent!!.component!!.className)

        Robolectric.buildActivity(TaskDialogActivity::class.java, intent).setup()
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_close_title)!!
        assertEquals(FwApp.app.getString(R.string.home_popup8, "Daily check-in"), title.text.toString())
    }

    @Test
    fun theTask20001PopupIsNotShownToAUserWhoseGenderIsNotOne() {
        val task = UserTaskNotify(taskId = 20001, title = "Invite a friend")
        val activity = Robolectric.buildActivity(TaskDialogActivity::class.java,
            Intent(FwApp.app, TaskDialogActivity::class.java).putExtra("task", task)).setup().get()
        assertTrue(activity.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
