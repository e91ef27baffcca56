package com.melnorix.user.badges

/** 根据 type 分发到宿主方法。 */
class BadgeFactoryDispatcher(
    val type: Int,
) : () -> Any? {
    /**
     * Takes no input. The result type depends on type and can be an adapter, fragment, factory or
     * helper, so callers must cast it themselves.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> com.melnorix.user.badges.UserBadgesHonorFragment.openBadgeInstruction()
            2 -> com.melnorix.user.ui.activity.GameCenterFragment.createSimpleBannerWidget()
            5 -> com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplyDeepDialogFragment.createAdapter()
            // The flag is read and its value discarded; only the new fragment is returned.
            7 -> { com.galviza.audiolive.act.DebugActivity.ZERO_FLAG; com.galviza.audiolive.fragment.RemoteNetCheckFragment() }
            8 -> com.galviza.audiolive.common.dialog.CMPGoogleDialog.openPolicyUriD()
            9 -> com.galviza.audiolive.common.dialog.LuckyGiftResultDetailDialog.createAdapter()
            // Returns Unit, not null.
            10 -> {}
            11 -> com.galviza.func.actcenter.ui.MyEventActivity.navigateToCreateEvent()
            12 -> com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment.createActivityViewModelFactory()
            13 -> com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment.createHostFragment()
            16 -> com.galviza.gift.fragment.UserGiftRecordFragment.newDataAdapter()
            // no caller creates any other case (1, 3, 4, 6, 14, 15, 17, 18)
            else -> throw IllegalStateException("no caller creates case $type")
        }
    }
}
