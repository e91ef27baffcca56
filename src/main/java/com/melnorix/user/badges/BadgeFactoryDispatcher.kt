/*
 * Produces an object on demand, using the factory picked by the integer type given at
 * construction, and runs that factory again on every invoke. No receiver is stored, so each branch
 * calls a static creator or constructor and returns what it builds.
 */
package com.melnorix.user.badges

/** 根据 type 分发到宿主方法。 */
class BadgeFactoryDispatcher(
    val type: Int,
) : () -> Any? {
    /**
     * Any type outside 0 to 18 falls to the WalletViewModel.Factory branch, which is built with
     * the application taken from FwApp.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> com.melnorix.user.badges.UserBadgesHonorFragment.openBadgeInstruction()
            1 -> com.melnorix.user.ui.UserCenterFragment.createFollowInfoHelper()
            2 -> com.melnorix.user.ui.activity.GameCenterFragment.createSimpleBannerWidget()
            3 -> com.melnorix.user.ui.activity.RecommendUserActivity.createUserFragment()
            4 -> com.melnorix.user.ui.me.HomePageMeV2BottomFragment.createSelfAdapter()
            5 -> com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplyDeepDialogFragment.createAdapter()
            6 -> com.galviza.audiolive.MainActivity.createMeFragment()
            // Type 7 reads ZERO_FLAG and then returns a newly constructed RemoteNetCheckFragment
            // on each call.
            7 -> { com.galviza.audiolive.act.DebugActivity.ZERO_FLAG; com.galviza.audiolive.fragment.RemoteNetCheckFragment() }
            8 -> com.galviza.audiolive.common.dialog.CMPGoogleDialog.openPolicyUriD()
            9 -> com.galviza.audiolive.common.dialog.LuckyGiftResultDetailDialog.createAdapter()
            // Type 10 yields Unit rather than an object.
            10 -> {}
            11 -> com.galviza.func.actcenter.ui.MyEventActivity.navigateToCreateEvent()
            12 -> com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment.createActivityViewModelFactory()
            13 -> com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment.createHostFragment()
            // Type 14 passes FwApp's appContext to sharedInstance and returns whatever that call
            // gives back.
            14 -> com.tencent.trtcvoiceroom.model.TRTCLantaRen.sharedInstance(com.galviza.framework.base.FwApp.appContext)
            15 -> com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment.createConnectivityManager()
            16 -> com.galviza.gift.fragment.UserGiftRecordFragment.newDataAdapter()
            17 -> com.galviza.login.fragment.CountryCodeV2Fragment.createPayCostStr()
            18 -> com.galviza.wallet.fragment.DiamondsFragment.createViewModelFactory()
            else -> com.galviza.wallet.viewmodel.WalletViewModel.Factory(com.galviza.framework.base.FwApp.application, null, 14)
        }
    }
}
