/*
 * Delivers results and events to static handlers picked by the integer type fixed at construction,
 * casting the stored receiver and the single argument to the types each branch expects. Most
 * branches forward directly to a host method. Types 18, 20, 24 and 27 carry their logic inline:
 * they parse a response, dismiss a dialog and route, store picker values, or refresh view-model
 * state. Every branch returns either the handler's result or Unit.
 */
package com.melnorix.user.badges

import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.network.Rp.GameLevelRewardRp
import com.galviza.audiolive.common.user.UserRouterService
import router.RouteNavigator
import app.router.ServiceRouter

/** 根据 type 分发到宿主方法。 */
class BadgeResultDispatcher(
    val receiver: Any?,
    val type: Int,
) : (Any?) -> Any? {
    /**
     * Types 0 to 28 each have their own branch. Any other value reaches the FamilyMainActivity
     * branch, which requires p1 to be a Class. A receiver or argument of the wrong class throws
     * ClassCastException before any handler code runs.
     */
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> com.melnorix.user.badges.UserBadgeListFragment.handleRxEvent(receiver as com.melnorix.user.badges.UserBadgeListFragment, p1 as event.FollowEvent)
            1 -> com.melnorix.user.badges.UserBadgesFragment.onBadgeEvent(receiver as com.melnorix.user.badges.UserBadgesFragment, p1 as event.FollowEvent)
            2 -> com.melnorix.user.badges.fragment.CommonBadgeWearFragment.forwardWearEvent(receiver as com.melnorix.user.badges.fragment.CommonBadgeWearFragment, p1 as event.TitleSelectEvent)
            3 -> com.melnorix.user.ui.HomepageMeFragment.onUserInfoEvent(receiver as com.melnorix.user.ui.HomepageMeFragment, p1 as event.FollowEvent)
            4 -> com.melnorix.user.ui.activity.GameCenterFragment.onLevelRewardLoaded(receiver as com.melnorix.user.ui.activity.GameCenterFragment, p1 as GameLevelRewardRp)
            5 -> com.melnorix.user.ui.me.HomePageMeV2BottomFragment.hideSettingRed(receiver as com.melnorix.user.ui.me.HomePageMeV2BottomFragment, p1 as app.prefs.MeSettingKeys)
            6 -> com.melnorix.user.ui.me.HomePageMeV3BottomFragment.onSignTaskChanged(receiver as com.melnorix.user.ui.me.HomePageMeV3BottomFragment, p1 as com.melnorix.user.model.SignTaskV3Model)
            7 -> com.melnorix.user.ui.scoinseller.SmallCoinSellerFragment.onRefreshEvent(receiver as com.melnorix.user.ui.scoinseller.SmallCoinSellerFragment, p1 as com.melnorix.user.ui.scoinseller.SmallCoinSellerFragment.RefreshEvent)
            8 -> com.melnorix.user.ui.searchFriend.SearchFamilyFragment.onSearchQueryChanged(receiver as com.melnorix.user.ui.searchFriend.SearchFamilyFragment, p1 as String)
            9 -> com.melnorix.user.ui.setting.MatchSwitchActivity.onLoadingChanged(receiver as com.melnorix.user.ui.setting.MatchSwitchActivity, p1 as Boolean?)
            // For type 10 the receiver is a LayoutItemSettingOnlyBinding, not a fragment, and the
            // Int? cast lets a null p1 through.
            10 -> com.melnorix.user.ui.setting.SettingFragment.setIncognitoSelected(receiver as com.melnorix.user.databinding.LayoutItemSettingOnlyBinding, p1 as Int?)
            11 -> com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog.onGuideListLoaded(receiver as com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog, p1 as com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel)
            12 -> com.tencent.qcloud.tuikit.tuichat.corpus.CorpusSetBottomDialog.handleCorpusEvent(receiver as com.tencent.qcloud.tuikit.tuichat.corpus.CorpusSetBottomDialog, p1 as event.ViewEvent)
            13 -> com.tencent.qcloud.tuikit.tuichat.corpus.CorpusVoiceFragment.onCorpusListLoaded(receiver as com.tencent.qcloud.tuikit.tuichat.corpus.CorpusVoiceFragment, p1 as com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel)
            14 -> com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopFragment.onActivityCenterDataChanged(receiver as com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopFragment, p1 as com.galviza.audiolive.common.data.MessageActivityCenterData)
            15 -> com.galviza.audiolive.MainActivity.onServerDeeplinkReceived(receiver as com.galviza.audiolive.MainActivity, p1 as String)
            16 -> com.galviza.audiolive.captcha.SecurityVerificationActivity.updateResendCountdown(receiver as com.galviza.audiolive.captcha.SecurityVerificationActivity, p1 as Long?)
            17 -> com.galviza.audiolive.common.base.BaseActivity.initLanguageOnEvent(receiver as com.galviza.audiolive.common.base.BaseActivity, p1 as event.MemberEvent)
            // Type 18 reads the ResponseEntity body as a Gson JsonObject and passes its
            // game_engine member, as a string, to the callback. A body of another type fails the
            // cast. If the body has no game_engine, get returns null and the chained asString
            // throws before the callback is reached.
            18 -> { (receiver as com.galviza.bundle.game.serviceimpl.GameBundleManagerServiceImpl.GameEngineCallback).onGameEngine(((p1 as ResponseEntity<*>).body as com.google.gson.JsonObject).get("game_engine").asString); Unit }
            19 -> com.galviza.audiolive.common.fragment.PageBaseFragment.onLoadStatusChanged(receiver as com.galviza.audiolive.common.fragment.PageBaseFragment<*>, p1 as Int?)
            // Type 20 treats the receiver as a nullable label and p1 as the dialog to close.
            // dismissAllowingStateLoss closes the dialog even if the host's state is already
            // saved. After that, the wallet route is built with index 0, the fixed refer value and
            // the label, which is passed as is even when it is null.
            20 -> { val label = receiver as String?; (p1 as androidx.fragment.app.DialogFragment).dismissAllowingStateLoss(); RouteNavigator.instance(); RouteNavigator.route("/wallet/WalletActivity").withString("index", 0.toString()).withString("refer", "im_call_not_enough").withString("label", label).navigation(); Unit }
            21 -> com.galviza.audiolive.common.widget.active.ActiveFragment.bindActiveList(receiver as com.galviza.audiolive.common.widget.active.ActiveFragment, p1 as List<*>)
            22 -> com.galviza.audiolive.fragment.FunFragment.setCurrentPagerItem(receiver as com.galviza.audiolive.fragment.FunFragment, p1 as Int?)
            23 -> com.galviza.audiolive.fragment.friend.MatchFriendsFragment.onInviteTimeout(receiver as com.galviza.audiolive.fragment.friend.MatchFriendsFragment, p1 as com.tencent.trtcvoiceroom.model.impl.event.InviteTimeoutEvent)
            // Type 24 stores the picked time parts on the dialog and logs them only when the array
            // has more than four elements, so indices 0 to 4 exist whenever they are read. For
            // example, a five-element array is stored and logged, while a four-element array is
            // stored without logging.
            24 -> { val dialog = receiver as com.galviza.func.actcenter.dialog.BottomSheetEndTimePickerDialog; val timeParts = p1 as IntArray; dialog.timeParts = timeParts; if (timeParts.size > 4) { Log.d("BottomSheetEndTimePickerDialog", "timePicker listener, time: " + timeParts[0] + "-" + timeParts[1] + "-" + timeParts[2] + "-" + timeParts[3] + timeParts[4]) }; Unit }
            25 -> com.galviza.func.actcenter.ui.CreateEventActivity.onRoomInfoChanged(receiver as com.galviza.func.actcenter.ui.CreateEventActivity, p1 as com.galviza.func.actcenter.bean.EventRoomInfo)
            26 -> com.galviza.func.actcenter.ui.UserEventFragment.onSubscribeStatusEvent(receiver as com.galviza.func.actcenter.ui.UserEventFragment, p1 as app.model2.NullableRecord)
            // Type 27 casts p1 only to check that it is a FamilyChangedEvent, so a different value
            // fails before anything reloads. It then reloads family info with false. It also asks
            // UserRouterService to reload user info, but the safe call skips that step when no
            // service is found.
            27 -> { val viewModel = receiver as com.galviza.func.family.FamilyMainViewModel; p1 as family.model.FamilyChangedEvent; viewModel.loadInfo(false); ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo(); Unit }
            28 -> com.galviza.func.family.join.JoinFamilyRecFragment.onFamilyEvent(receiver as com.galviza.func.family.join.JoinFamilyRecFragment, p1 as event.CodeMessageEvent)
            else -> com.galviza.func.family.ui.FamilyMainActivity.onLoadStateChanged(receiver as com.galviza.func.family.ui.FamilyMainActivity, p1 as Class<*>)
        }
    }
}
