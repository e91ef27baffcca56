/*
 * Dispatches clicks like ActionClickListener but with its own numbering, so the same code means a
 * different action here: 0 opens the family page through a route function object, while 6
 * dismisses a badge detail preview. Both constructors fill one pair of fields. The general one
 * takes any target and code; the FamilyMemberInfo one fixes the code at 29, which matches no
 * branch and lands in else, where a MemberSelectEvent is posted on RxBus. Code 1 has no branch
 * either and reaches else the same way. The remaining branches cast target and forward to screen
 * helpers, or act inline for routing and room recommendations.
 */
package app.click.dispatch

import common.FastClickChecker
import android.view.View
import android.widget.CheckBox

import com.soldaren.melnorix.R
import com.melnorix.user.badges.PreviewTitleDialogFragment
import com.melnorix.user.badges.ActionHandler1 as RouteUriFunction
import com.melnorix.user.badges.UserBadgeDialogFragment
import com.melnorix.user.badges.UserTitleListFragment
import com.melnorix.user.badges.fragment.BadgeWearingPreviewDialogFragment
import com.melnorix.user.badges.fragment.SingleBadgeDetailPreviewDialogFragment
import com.melnorix.user.sign.SignInDialogFragment
import com.melnorix.user.ui.UserBirthdaySelectorDialog
import com.melnorix.user.ui.UserCenterBadgeFragment
import com.melnorix.user.ui.UserInfoEditFragment
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.ui.mate.MateDataFragment
import com.melnorix.user.ui.mate.MateVoiceFragment
import com.melnorix.user.ui.me.HomePageMeV2Fragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.scoinseller.SmallCoinSellerRecModel
import com.melnorix.user.ui.setting.MessageSettingsActivity
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog
import com.tencent.qcloud.tuikit.tuichat.dialog.MessageChatTaskDialog
import com.tencent.qcloud.tuikit.tuichat.ui.view.CorpusViewHolder
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageShareH5ActivityHolder
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.dialog.PicPreviewDialogFragment
import com.galviza.audiolive.common.dialog.RecRoomDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.BadgePreviewService
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.fragment.FunFragment
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.func.backpack.BackpackFragment
import com.galviza.func.backpack.list.BackpackListFragment
import com.galviza.func.family.member.FamilyMemberInfo

import app.util2.AccountState
import app.util2.RxBus
import family.model.MemberSelectEvent
import app.router.ServiceRouter
import kotlin.jvm.internal.Ref

class MemberClickListener: View.OnClickListener {

    /**
     * Each field is set once by whichever constructor runs; onClick reads both to choose a branch
     * and a cast.
     */
    val target: Any?
    val action: Int

    constructor(contactInfo: Any?, action: Int) {
        this.target = contactInfo
        this.action = action
    }

    // Family member items always post a selection event
    constructor(data: FamilyMemberInfo, itemType: Int) {
        // itemType is ignored. A call whose first argument is statically a FamilyMemberInfo
        // resolves to this more specific overload, so MemberClickListener(member, 2) gets code 29,
        // not 2.
        this.target = data
        this.action = 29
    }

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Unlike branch 0 of ActionClickListener, the cast here is non-null, so a null
                // family id throws before the fast-click check.
                val familyId = target as String
                if (!FastClickChecker.isFastClick()) {
                    // Guests may not open this page, unless in a debug build against the test environment
                    var isGuest = false
                    // This is the negation of ActionClickListener's debug test: the guest lookup
                    // runs unless the build is debug and the environment is test.
                    if (!AccountState.isDebug() || !AppUrls.isTestEnv) {
                        isGuest = UserInfoService.getUserInfo()?.userType == "GUEST"
                    }
                    if (!isGuest) {
                        // The URI is whatever RouteUriFunction(3) returns for the id, cast to
                        // String; any other return type fails the cast.
                        AppHelper.getRouter()?.openUri(RouteUriFunction(3).invoke(familyId) as String, null)
                    }
                }
            }
            // 1 was the LINE SDK open-chat "search included" toggle; that SDK is not part of the build.
            2 -> {
                // This branch and the others passing v!! throw on a null view; branches 10, 14, 18
                // to 22 and 25 to 27 pass it on as given.
                PreviewTitleDialogFragment.onCloseClick(target as PreviewTitleDialogFragment, v!!)
            }
            // no caller creates case 3 (the badge dialog of this version has no equip button)
            3 -> throw IllegalStateException("no caller creates case 3")
            4 -> {
                UserTitleListFragment.onWearTitleClick(target as UserTitleListFragment, v!!)
            }
            // no caller creates case 5 (the wearing preview of this version holds no badge list to page)
            5 -> throw IllegalStateException("no caller creates case 5")
            6 -> {
                (target as SingleBadgeDetailPreviewDialogFragment).dismissAllowingStateLoss()
            }
            7 -> {
                // The callback receives 2 here, against 1 from ActionClickListener branch 9.
                @Suppress("UNCHECKED_CAST")
                (target as (Int) -> Any?).invoke(2)
            }
            8 -> {
                SignInDialogFragment.onVipClick(target as SignInDialogFragment, v!!)
            }
            9 -> {
                UserBirthdaySelectorDialog.onCancelClick(target as UserBirthdaySelectorDialog, v!!)
            }
            10 -> {
                UserCenterBadgeFragment.onHonorClick(target as UserCenterBadgeFragment, v)
            }
            11 -> {
                UserInfoEditFragment.onPhotoSourceClick(target as UserInfoEditFragment, v!!)
            }
            12 -> {
                // The Ref.ObjectRef target lets the helper read the captured variable's value at
                // click time.
                MyCpBaseActivity.onMenuRouteClick(target as Ref.ObjectRef<*>, v!!)
            }
            13 -> {
                MateDataFragment.triggerDateButtonClick(target as MateDataFragment, v!!)
            }
            14 -> {
                MateVoiceFragment.onPauseClick(target as MateVoiceFragment, v)
            }
            15 -> {
                HomePageMeV2Fragment.onUserIdClick(target as UserInfo, v!!)
            }
            16 -> {
                HomePageMeV3Fragment.onProfileClick(target as HomePageMeV3Fragment, v!!)
            }
            17 -> {
                val contactInfo = target as SmallCoinSellerRecModel.Rec?
                if (!FastClickChecker.isFastClick(v, 500L)) {
                    val userId = contactInfo?.userId
                    // A null Rec or a missing userId still opens the user center, with userId=null
                    // in the URI; a userId of 1001 gives userId=1001&refer=small_coin.
                    AppHelper.getRouter()?.openUri("melnorix://user/user/EmptyHolderActivity?routerStr=/user/UserCenterFragment&statusBar=false&userId=${userId}&refer=small_coin", null)
                }
            }
            18 -> {
                MessageSettingsActivity.onSettingsClick(target as MessageSettingsActivity, v)
            }
            19 -> {
                CorpusEditVoiceBottomDialog.onSaveClick(target as CorpusEditVoiceBottomDialog, v)
            }
            20 -> {
                MessageChatTaskDialog.onRootClicked(target as MessageChatTaskDialog, v)
            }
            21 -> {
                CorpusViewHolder.onMenuClick(target as CorpusViewHolder, v)
            }
            22 -> {
                MessageShareH5ActivityHolder.triggerContainerClick(target as MessageShareH5ActivityHolder, v)
            }
            23 -> {
                (target as PicPreviewDialogFragment).dismiss()
            }
            24 -> {
                (target as RecRoomDialog).let { dialog ->
                    RecRoomDialog.recommendShown = true
                    // recommendShown is set before the join, so it stays true even when no
                    // EnterRoomService is registered and no room is joined.
                    ServiceRouter.findService(EnterRoomService::class.java)?.joinRoomProxy(dialog.context, dialog.roomInfo?.roomId, true, dialog.source, dialog.roomInfo?.userId)
                    // Room id and room type are converted with safe calls, so a null roomInfo
                    // sends a report with null values instead of throwing.
                    ReportBuilder().eventName("room_recommend_click").refer("A").itemId(dialog.roomInfo?.roomId?.toString())
                        .label(dialog.roomInfo?.roomType?.toString()).extra3(dialog.roomInfo?.gameId).extra(dialog.source)
                        .send()
                    // Dismiss runs after the join request and the report, both of which read the
                    // dialog's fields.
                    dialog.dismiss()
                }
            }
            25 -> {
                FunFragment.onWalletClick(target as FunFragment, v)
            }
            26 -> {
                RoomFragment.onSearchClicked(target as RoomFragment, v)
            }
            27 -> {
                BackpackFragment.openExpiredPage(target as BackpackFragment, v)
            }
            28 -> {
                BackpackListFragment.hideKeyboardOnClick(target as BackpackListFragment, v!!)
            }
            else -> {
                (target as FamilyMemberInfo).let { member ->
                    RxBus.SingletonHolder.INSTANCE.post(MemberSelectEvent().apply {
                        // The clicked member goes into a new event posted on the shared RxBus
                        // instance; this path serves code 29 from the FamilyMemberInfo constructor
                        // and any other unmatched code whose target is a FamilyMemberInfo.
                        this.member = member
                    })
                }
            }
        }
    }
}
