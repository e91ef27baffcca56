/*
 * Runs one of nine UI actions, chosen by caseIndex, when invoked as a no-argument function, so one
 * class can serve as many deferred click or callback bodies. Each branch casts firstArg and
 * secondArg to the types it needs, so the index and the argument types must be chosen together. A
 * wrong pairing fails with ClassCastException only when invoke runs. Branches that call a static
 * helper return that helper's result; the others return Unit.
 */
package com.melnorix.user.sign

import router.RouteNavigator
import androidx.fragment.app.Fragment
import com.netease.tech.uibus.UIBusService
import com.netease.tech.uibus.UIRouter
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.ui.me.HomeSignSection
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.audiolive.common.livedata.ConversationUnreadLiveData
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.widget.MenuFragment
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.ui.UserEventDelegate
import com.galviza.func.family.databinding.ActivityFamilyMainBinding
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.gonghui.ui.fragment.GuildBaseFragment
import com.galviza.func.lantaren.ui.mate.MateDialogFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.gift.dialog.TitledGiftSendDialogFragment
import com.galviza.message.bean.VisitorMessageBean
import com.galviza.message.viewholder.VisitorViewHolder
import messagetop.ActiveUserHolder
import app.router.ServiceRouter
import app.util2.SpKv
import android.view.View

/**
 * caseIndex 0 to 7 each select a fixed branch; any other value, negative or larger, runs the
 * visitor-click branch.
 */
class SignActionTask(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function0<Any?> {

    /**
     * Builds case 1 with the task in firstArg and the section in secondArg, the order that
     * branch's casts expect.
     */
    constructor(section: HomeSignSection, task: SignTaskV3Model) : this(1, task, section)

    override fun invoke(): Any? = when (caseIndex) {
        0 -> SignInDialogFragment.submitDailySign(firstArg as SignTaskV3Model, secondArg as SignInDialogFragment)
        1 -> {
            (secondArg as HomeSignSection).doSign(firstArg as SignTaskV3Model, "me_item")
            Unit
        }
        2 -> {
            val holder = firstArg as UserEventDelegate.UserEventItemViewHolder
            val bean = secondArg as CenterEventDetailBean?
            val service = ServiceRouter.findService(EnterRoomService::class.java)
            if (service != null) {
                val context = holder.binding.root.context
                // A null bean or a missing roomInfo gives a null roomId, and that null is still
                // passed to enterRoom.
                val roomId = bean?.roomInfo?.roomId?.toLong()
                service.enterRoom(context, roomId, "activity_center")
            }
            Unit
        }
        3 -> FamilyMainActivity.openChatRoom(firstArg as FamilyMainActivity, secondArg as ActivityFamilyMainBinding)
        4 -> GuildBaseFragment.manageMember(firstArg as GuildBaseFragment<*>, secondArg as MenuFragment)
        5 -> {
            (firstArg as MateDialogFragment).viewModel.updateSelected(secondArg as String)
            Unit
        }
        6 -> LantaRenActivity.forwardCustomMsg(firstArg as LantaRenActivity, secondArg as CustomRoomMessage)
        7 -> {
            val model = firstArg as UserGiftDetailModel
            val fragment: Fragment = secondArg as TitledGiftSendDialogFragment
            // Opens the user center of model.titledBy in the holder activity, using the dialog
            // fragment's context.
            RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false").withString("refer", "titled_gift_dialog")
                .withString("userId", model.titledBy).navigation(fragment.context)
            Unit
        }
        else -> {
            val message = firstArg as ActiveUserHolder
            val holder = secondArg as VisitorViewHolder
            EventTracker.report("msg_visitor_click", immediate = true)
            // The holder is cast again, to VisitorMessageBean, so only that subtype gets past this
            // line.
            val visitorNum = (message as VisitorMessageBean).visitorNum
            // The visitor count is stored only when present; a null count leaves the stored value
            // unchanged.
            if (visitorNum != null) {
                val intValue = visitorNum.toInt()
                val kv = SpKv.getInstance("me_point")
                kv.putInt(intValue, "visitors_count", false)
            }
            // Hides the row's unread badge and marks the visitor list as read before navigating.
            holder.binding.unreadCount.visibility = View.GONE
            ConversationUnreadLiveData.getInstance().updateVisitorListUnread(false)
            val router: UIRouter? = ServiceLocator.getService(UIBusService::class.java)
            // With no UIBusService the router is null and navigation is skipped, but the count,
            // badge and unread updates above have already happened.
            router?.openUri("melnorix://user/user/EmptyHolderActivity?routerStr=/user/VisitorsFragment&index=0", null)
            Unit
        }
    }

}
