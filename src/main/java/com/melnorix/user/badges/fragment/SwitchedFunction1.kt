package com.melnorix.user.badges.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.data.model.FamilyInfo
import app.display.DrawableSpan
import app.model2.EmptyRecord
import app.prefs.DataItem
import app.lantaren.event.BannerRefreshEvent
import com.soldaren.melnorix.R
import com.melnorix.user.model.PhotoListWrapper
import com.melnorix.user.net.model.rp.GameCenterRp
import com.melnorix.user.ui.HomepageMeFragment
import com.melnorix.user.ui.UserInfoEditFragment
import com.melnorix.user.ui.activity.CpInviteSearchActivity
import com.melnorix.user.ui.activity.GameCenterFragment
import com.melnorix.user.ui.game.GameLuckyMoneyBoxDialog
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.scoinseller.SmallCoinGroupSendFragment
import com.melnorix.user.ui.setting.UserLinkFragment
import com.melnorix.user.viewmodel.UserInfoEditViewModel
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditImageBottomDialog
import com.tencent.trtcvoiceroom.model.impl.event.InviteCancelEvent
import com.galviza.audiolive.captcha.SecurityVerificationActivity
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.game.GameCenterTaskShow
import com.galviza.audiolive.common.data.game.GameMoneyBoxInfo
import com.galviza.audiolive.common.databinding.FragmentCallBottomDialogBinding
import com.galviza.audiolive.common.dialog.CallBottomDialogFragment
import com.galviza.audiolive.common.dialog.CustomViewDialog
import com.galviza.audiolive.common.emoji.EmojiFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.LoadingUtils
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.audiolive.fragment.FunFragment
import com.galviza.func.actcenter.ui.UserEventFragment
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.family.ui.FamilyMainActivity
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.match.response.CallResponseFragment
import com.galviza.func.lantaren.data.PkRule
import com.galviza.func.lantaren.rocket.RoomRocketDialogFragment
import com.galviza.func.lantaren.ui.invite.InviteUserListFragment
import com.galviza.func.lantaren.ui.mate.MateDialogFragment
import com.galviza.func.lantaren.ui.pk.CreatePkFragment
import com.galviza.func.lantaren.ui.pk.CreatePkListFragment
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.LudoAudienceListFragment
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment
import event.PagesEvent
import event.ResultEvent
import event.UserAccountEvent
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Single-argument callback that dispatches to the handler chosen by [selector], invoked on [target].
 */
class SwitchedFunction1(@JvmField val target: Any, @JvmField val selector: Int) :
        Function1<Any?, Any?> {
    /**
     * Picks the handler by selector; the target and argument are cast to the types that case
     * expects, so a mismatched pair throws ClassCastException. Every selector outside 0 to 28
     * falls through to the MyRoomFragment case.
     */
    override fun invoke(p0: Any?): Any? {
        return when(selector) {
            0 -> CommonBadgeWearFragment.forwardLoadState(target as CommonBadgeWearFragment, p0 as
                    Int?)
            1 -> HomepageMeFragment.onTitleBarScroll(target as HomepageMeFragment, p0 as Float?)
            2 -> UserInfoEditFragment.onCloseEvent(target as UserInfoEditFragment, p0 as PagesEvent?)
            3 -> CpInviteSearchActivity.handleFinishEvent(target as CpInviteSearchActivity, p0 as DataItem?)
            4 -> GameCenterFragment.onGiftStateChanged(target as GameCenterFragment, p0 as ResultEvent?)
            // no caller creates case 5
            5 -> throw IllegalStateException("no caller creates case $selector")
            6 -> HomePageMeV3Fragment.onUserInfoUpdated(target as HomePageMeV3Fragment, p0 as UserInfo?)
            7 -> SmallCoinGroupSendFragment.onMsgListLoaded(target as SmallCoinGroupSendFragment, p0 as List<*>?)
            8 -> UserLinkFragment.onVipFooterVisibilityChanged(target as UserLinkFragment, p0 as Boolean?)
            11 -> SecurityVerificationActivity.updateContainerVisibility(target as SecurityVerificationActivity, p0 as Boolean?)
            15 -> FunFragment.onGameCenterData(target as FunFragment, p0 as GameCenterRp?)
            16 -> UserEventFragment.onRetryEvent(target as UserEventFragment, p0 as EmptyRecord?)
            17 -> BackpackListFragment.onValueFlagChanged(target as BackpackListFragment, p0 as Boolean?)
            18 -> FamilyMainActivity.onJoinStatusChanged(target as FamilyMainActivity, p0 as FamilyInfo?)
            19 -> GuildMainTabFragment.openUrl(target as GuildMainTabFragment, p0 as String?)
            20 -> CallResponseFragment.handleInviteCancel(target as CallResponseFragment, p0 as InviteCancelEvent?)
            22 -> InviteUserListFragment.hideProgressBarOnLock(target as InviteUserListFragment, p0 as Boolean?)
            24 -> CreatePkFragment.onRuleChanged(target as CreatePkFragment, p0 as PkRule?)
            25 -> CreatePkListFragment.applyListState(target as CreatePkListFragment, p0 as List<*>?)
            // no caller creates any other case (9, 10, 12, 13, 14, 21, 23, 26, 27, 28)
            else -> throw IllegalStateException("no caller creates case $selector")
        }
    }
}
