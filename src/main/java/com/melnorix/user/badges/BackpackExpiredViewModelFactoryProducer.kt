/*
 * Turns an integer factoryId into one zero-argument action, so a single Function0 class can stand
 * for many separate lambdas. The branch is chosen again on every invoke, so repeated calls repeat
 * the create call or side effect. Most branches return whatever a static create or get call on a
 * screen class yields, and ids 11 and 18 construct float-call views on the application context.
 * Ids 8 and 13 only open pages and return Unit. Any id outside 0 to 18 falls to the default layout
 * params.
 */
package com.melnorix.user.badges

import androidx.fragment.app.Fragment
import com.netease.tech.uibus.UIBusService
import com.melnorix.user.base.GradualFragment
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.mate.MateVoiceFragment
import com.melnorix.user.ui.searchFriend.RecommendUserFragment
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplySpeedDialogFragment
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.fragment.MatchingFragment
import com.galviza.audiolive.fragment.RoomRelatedFragment
import com.galviza.framework.base.FwApp
import com.galviza.func.backpack.list.BackpackExpiredFragment
import com.galviza.func.lantaren.ui.mate.MateActivity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.widget.FloatCallView
import com.galviza.login.fragment.CountryCodeFragment
import com.galviza.message.conversation.ConversationFragment
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import com.galviza.wallet.fragment.RedDiamondsFragment
import activitycenter.TitleBarHelper
import router.RouteNavigator

/**
 * factoryId is fixed at construction, so one instance runs the same branch on every call; an
 * instance built with 7, for example, always yields the backpack-expired view model factory.
 */
class BackpackExpiredViewModelFactoryProducer(
    @JvmField val factoryId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (factoryId) {
            0 -> UserBadgesHonorFragment.createViewModelFactory()
            1 -> UserCenterFragment.createGiftFragment()
            2 -> MateVoiceFragment.emptyUnitAction()
            3 -> RecommendUserFragment.createDataAdapter()
            4 -> IMReplySpeedDialogFragment.createAdapter()
            5 -> MatchingFragment.createSelectGenderFragment()
            6 -> RoomRelatedFragment.createMyRoomFragment()
            7 -> BackpackExpiredFragment.createViewModelFactory()
            8 -> {
                // If no UI bus service is found, the ?. call skips opening the page and the branch
                // still returns Unit; the URL is assembled from the app's http scheme and wap host
                // each time the branch runs.
                ServiceLocator.getService(UIBusService::class.java)
                    ?.openUri(
                        "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/new_family_exp",
                        null,
                    )
                // Unit is returned so this side-effect branch still gives the caller a value of
                // the declared Any? type.
                Unit
            }
            9 -> MateActivity.createFragment()
            10 -> LantaRenActivity.getAutoPopMiniCardHelper2()
            11 -> FloatCallView(FwApp.getContext())
            12 -> {
                RouteNavigator.getInstance()
                // The route result is cast to Fragment, so a route that resolves to anything else
                // makes this branch throw ClassCastException.
                RouteNavigator.build("/LantaRen/RoomListFragment").withString("type", "roomBattle").navigation() as Fragment
            }
            13 -> {
                RouteNavigator.getInstance()
                // The page opens with index 1, and the version falls back to -1 when
                // TitleBarHelper.version is null.
                RouteNavigator.build("/actcenter/ActivityCenterActivity")
                    .withString("from", "home_discover")
                    .withInt("index", 1)
                    .withInt("version", TitleBarHelper.version ?: -1)
                    .navigation()
                Unit
            }
            14 -> {
                RouteNavigator.getInstance()
                // Returns the GameBundleManagerService instance that the router resolves for that
                // class, rather than a fragment.
                RouteNavigator.navigation(GameBundleManagerService::class.java)
            }
            15 -> CountryCodeFragment.createPayCostLiveData()
            16 -> ConversationFragment.createDataAdapter()
            17 -> RedDiamondsFragment.createActivityViewModelFactory()
            // This is the FloatCallView class from the match package, a different type from the
            // one built for id 11; both receive the application context rather than an activity.
            18 -> com.galviza.func.match.view.FloatCallView(FwApp.getContext())
            else -> GradualFragment.createDefaultLayoutParams()
        }
    }
}
