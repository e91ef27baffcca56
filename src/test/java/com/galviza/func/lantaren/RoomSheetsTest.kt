package com.galviza.func.lantaren

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.popwidget.RankBottomSheetDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.galviza.func.lantaren.ui.popwidget.ImPopFragmentBottomSheet
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

/** Sheets the room screen shows over itself. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class RoomSheetsTest {

    private val room = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun theRankSheetShowsTheRoomsRankingPage() {
        RouteNavigator.init(ApplicationProvider.getApplicationContext())
        val sheet = RankBottomSheetDialogFragment().apply {
            arguments = bundleOf(RankBottomSheetDialogFragment.EXTRA_ROOM_INFO to RoomInfo(roomSystemId = 42L, type = 1), "refer" to "top_bar")
        }
        sheet.show(room.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val url = sheet.childFragmentManager.fragments.single().requireArguments().getString("param1")!!
        assertTrue(url, url.contains("/new_ranking_list?") && url.contains("&roomId=42&roomType=1") && url.endsWith("&refer=top_bar"))
    }

    @Test
    fun theMessagesSheetHostsTheConversationListAndCloses() {
        RouteNavigator.init(ApplicationProvider.getApplicationContext())
        val sheet = ImPopFragmentBottomSheet()
        sheet.show(room.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.childFragmentManager.fragments.single() is TUIConversationFragment)
        sheet.binding.ivClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }
}
