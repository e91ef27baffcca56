/*
 * Verifies that a CHAR_ROCKET_USER_EVENT message arriving over IM makes the room screen show
 * RocketResultDialogFragment with the current user as top sender. The stub backend is seeded with
 * one 12000-cost gift from the user in the room. The room is then entered through
 * EnterRoomService, and the activity is built from the intent that call started. The IM listener
 * is ensured and the user logs in before the notice is sent to them.
 */
package com.galviza.func.lantaren.rocket

import app.im.listener.ImMessageListener
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import stubs.backend.Backend

/** The server's rocket reward notice in a room shows the launch result with the room's top sender. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class RocketResultDialogFragmentTest {
    private val host = RoomOwner()
    /**
     * Held so teardown can destroy the activity this test built itself, apart from what RoomOwner
     * closes.
     */
    private var opened: ActivityController<LantaRenActivity>? = null

    @After
    fun close() {
        // Runs the lifecycle down only when the activity exists and is not yet destroyed, then
        // lets RoomOwner release the rest.
        opened?.get()?.takeIf { !it.isDestroyed }?.let { opened!!.pause().stop().destroy() }
        host.close()
    }

    @Test
    fun theRocketNoticeShowsTheTopSender() {
        val id = host.room!!.roomSystemId!!
        host.backend.giftsSent.add(Backend.GiftSent().apply { fromUserId = host.userId; toUserId = "20000009"; roomId = id.toString(); cost = 12_000; time = System.currentTimeMillis() })
        ServiceRouter.findService(EnterRoomService::class.java)!!.enterRoom(host.app, id, "popular")
        val screen = Robolectric.buildActivity(LantaRenActivity::class.java, host.nextStarted()).setup().also { opened = it }.get()
        // Creates the listener only when none is set, so an existing instance is kept.
        if (ImMessageListener.instance == null) ImMessageListener.instance = ImMessageListener() // as the start-up task does
        V2TIMManager.getInstance().login(host.userId, "sig", null)
        val notice = V2TIMManager.getMessageManager().createCustomMessage("""{"type":"CHAR_ROCKET_USER_EVENT","rocketLevel":"1"}""".toByteArray())
        V2TIMManager.getMessageManager().sendMessage(notice, host.userId, null, 0, false, null, null)
        // Yields null until exactly one result fragment exists and has a view, so the wait keeps
        // polling while it is being created.
        val top1 = { screen.supportFragmentManager.fragments.filterIsInstance<RocketResultDialogFragment>().singleOrNull()?.takeIf { it.view != null }?.binding?.top1?.nickName?.text?.toString() }
        // Compares with the nickname the stub backend holds for the sender seeded above.
        assertTrue(host.waitUntil { top1() == host.backend.users[host.userId]!!.nickName })
    }
}
