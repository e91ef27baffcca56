package com.galviza.func.lantaren

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.util2.SpKv
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class NewbieTaskServiceTest {

    @Test
    fun loggingOutResetsTheNewbieTaskFlagsForTheNextUser() {
        RouteNavigator.init(ApplicationProvider.getApplicationContext())
        val user = SpKv.getInstance("user_info_sp")
        user.putBoolean2("needRequest", false, true)
        user.putBoolean2("hasAutoPop", true, true)
        SpKv.getInstance("no_point_config").putLong2(3L, "TASK_HELPER_POP_TODAY", true)

        UserInfoService.logout()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false, 0L), listOf(user.getBoolean("needRequest"), user.getBoolean("hasAutoPop"),
            SpKv.getInstance("no_point_config").getLong("TASK_HELPER_POP_TODAY")))
    }
}
