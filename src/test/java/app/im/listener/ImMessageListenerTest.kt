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
        val task = UserTaskNotify(taskId = 20001, title = "Invite a friend")
        val activity = Robolectric.buildActivity(TaskDialogActivity::class.java,
            Intent(FwApp.app, TaskDialogActivity::class.java).putExtra("task", task)).setup().get()
        assertTrue(activity.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
