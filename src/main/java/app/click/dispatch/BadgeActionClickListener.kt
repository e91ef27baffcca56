/*
 * Routes a single View click to one of 29 numbered actions, and any actionId outside 0..28 falls
 * into the final else branch. Each instance fixes actionId and target when it is built. onClick
 * casts target to the type the chosen branch expects, so the creator must pair the two: a
 * mismatched target throws ClassCastException, and a null target for a non-null cast throws
 * NullPointerException. Most branches pass the click to a static handler on the target's own class
 * together with the clicked View. The rest navigate, toggle views or change state inline.
 */
package app.click.dispatch

import common.FastClickChecker
import app.util2.AccountState
import android.content.Context
import android.view.View
import android.widget.ImageView
import be.RocketLevelClickListener
import com.facebook.FacebookButtonBase
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIRouter
import com.melnorix.user.badges.ActionHandler1 as BadgeRouteFunction
import com.melnorix.user.badges.MyTitleWearFragment
import com.melnorix.user.badges.UserBadgesContainerFragment
import com.melnorix.user.badges.UserBadgesHonorFragment
import com.melnorix.user.badges.fragment.BadgeListPreviewDialogFragment
import com.melnorix.user.sign.LuckyDrawDialogFragment
import com.melnorix.user.sign.SignActionTask
import com.melnorix.user.sign.SignDialogLauncher
import com.melnorix.user.ui.CpDisBandDialogFragment
import com.melnorix.user.ui.UserCenterActionFunction
import com.melnorix.user.ui.UserCenterFragment
import com.melnorix.user.ui.UserGenderSelectorDialog
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.ui.game.GameLuckyMoneyBoxDialog
import com.melnorix.user.ui.mate.MateSettingFragment
import com.melnorix.user.ui.mate.MateVoiceFragment
import com.melnorix.user.ui.me.HomePageMeV2Fragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.me.HomeSignSection
import com.melnorix.user.ui.me.ivExpand
import com.melnorix.user.ui.me.layoutSignDetail
import com.melnorix.user.ui.searchFriend.FamilyInfoListAdapter
import com.melnorix.user.ui.setting.LanguageFragment
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplySpeedDialogFragment
import com.tencent.qcloud.tuikit.tuichat.ui.view.MessageGuideView
import com.tencent.qcloud.tuikit.tuichat.util.MessageResendOrDeleteDialog
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.ConversationMenuFragment
import com.galviza.audiolive.captcha.SecurityVerificationDialog
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.RecommendFamilyListDTO
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.func.lantaren.data.RocketLevel
import com.galviza.func.lantaren.rocket.adapter.RocketLevelViewHolder
import router.RouteNavigator

/**
 * Click listener that runs one of several actions, selected by [actionId], on [target].
 */
class BadgeActionClickListener(
    @JvmField val target: Any?,
    @JvmField val actionId: Int,
) : View.OnClickListener {
    /**
     * v is passed on only to the static handlers; the inline branches ignore it and work from
     * target alone.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                // The cast accepts a null url, which is handed unchanged to BadgeRouteFunction(3).
                // Whatever that call returns is cast to String, so a non-String result throws
                // before any navigation.
                val url = target as String?
                if (!FastClickChecker.isFastClick()) {
                    var isGuest = false
                    run {
                        val info: UserInfo? = UserInfoService.getUserInfo()
                        // isGuest is true only for a userType of exactly "GUEST". With null user
                        // info the safe call yields null, which is not equal, so the page still
                        // opens.
                        isGuest = info?.userType == "GUEST"
                    }
                    if (!isGuest) {
                        val router: UIRouter? = AppHelper.getRouter()
                        // If AppHelper.getRouter() returns null, the safe call skips navigation
                        // silently, and the URI argument is not built either.
                        router?.openUri(BadgeRouteFunction(3).invoke(url) as String, null)
                    }
                }
            }
            1 -> {
                // The holder carries both the data and the callback, and nothing is delivered
                // until a rocket level is bound to it.
                val holder = target as RocketLevelViewHolder
                val rocketLevel: RocketLevel? = holder.rocketLevel
                if (rocketLevel != null) {
                    val listener: RocketLevelClickListener? = holder.listener
                    // holder.position is read at click time and passed with the level, so the
                    // listener gets the holder's current position.
                    listener?.onRocketLevelClick(rocketLevel, holder.position)
                }
            }
            // no caller creates case 2 (the login SDK's button holds this click in an internal the
            // served package does not expose)
            2 -> throw IllegalStateException("no caller creates case 2")
            3 -> MyTitleWearFragment.onBackClick(target as MyTitleWearFragment, v)
            4 -> UserBadgesContainerFragment.onRoomClick(target as UserBadgesContainerFragment, v)
            5 -> UserBadgesHonorFragment.onBackClick(target as UserBadgesHonorFragment, v)
            6 -> {
                // Step back to the previous badge, if any
                val fragment = target as BadgeListPreviewDialogFragment
                // Example: at currentIndex 2, a click sets it to 1 and redraws. At 0 the guard
                // fails, so the index never goes negative and no redraw happens.
                var index = fragment.currentIndex
                if (index > 0) {
                    index--
                    fragment.currentIndex = index
                    // updatePreview runs after currentIndex is written back, so it renders the new
                    // index.
                    fragment.updatePreview()
                }
            }
            7 -> {
                val context = target as Context
                // Unlike the wallet and VIP entries, this navigation has no FastClickChecker.isFastClick() check.
                RouteNavigator.getInstance()
                // EmptyHolderActivity is opened with routerStr naming the fragment it should host,
                // here the language page. Action 9 uses the same host for the profile edit page.
                RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/LanguageFragment")
                    .navigation(context)
                // The event is tracked on every click, including rapid repeats, after navigation
                // is requested.
                EventTracker.trackEvent("me_setting_language_click")
            }
            // Action 8 invokes the user-center function with 2; UserActionClickListener action 6
            // passes 1 to the same type.
            8 -> (target as UserCenterActionFunction).invoke(2)
            9 -> {
                // Only the ImageView's context is used, to start the profile edit page hosted in
                // EmptyHolderActivity.
                val imageView: View = target as ImageView
                RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserInfoEditV2Fragment").navigation(imageView.context)
            }
            10 -> LuckyDrawDialogFragment.onCloseClick(target as LuckyDrawDialogFragment, v)
            11 -> {
                val task = target as SignActionTask
                // The sign task is not run directly. runThrottled receives SignDialogLauncher,
                // 500L and the task, and decides whether the task runs.
                runThrottled(SignDialogLauncher, 500L, task)
            }
            12 -> CpDisBandDialogFragment.onCloseClick(target as CpDisBandDialogFragment, v)
            13 -> UserCenterFragment.onBackClick(target as UserCenterFragment, v)
            14 -> UserGenderSelectorDialog.onCancelClick(target as UserGenderSelectorDialog, v)
            15 -> MyCpBaseActivity.onBackClick(target as MyCpBaseActivity, v)
            16 -> {
                // Hides the guide layout in the dialog's binding; nothing in this branch shows it
                // again.
                val binding = (target as GameLuckyMoneyBoxDialog).binding
                binding.layoutGuide.visibility = View.GONE
            }
            17 -> MateSettingFragment.onVoiceClick(target as MateSettingFragment, v)
            18 -> MateVoiceFragment.onStopRecordClick(target as MateVoiceFragment, v)
            19 -> HomePageMeV2Fragment.onProfileClick(target as HomePageMeV2Fragment, v)
            20 -> HomePageMeV3Fragment.onNameClick(target as HomePageMeV3Fragment, v)
            21 -> {
                // Toggle the sign-in details between expanded and collapsed
                val section = target as HomeSignSection
                // Any visibility other than VISIBLE, including INVISIBLE, counts as collapsed. The
                // next click then expands the details and shows the collapse icon.
                if (section.binding.layoutSignDetail.visibility == View.VISIBLE) {
                    section.binding.layoutSignDetail.visibility = View.GONE
                    section.binding.ivExpand.setBackgroundResource(R.drawable.ic_sign_expand)
                } else {
                    section.binding.layoutSignDetail.visibility = View.VISIBLE
                    section.binding.ivExpand.setBackgroundResource(R.drawable.ic_sign_collapse)
                }
            }
            22 -> {
                val dto = target as RecommendFamilyListDTO
                // navigation() is called without a context. family_id comes from the DTO, and
                // refer is fixed to "search".
                RouteNavigator.build("/family_func/FamilyMainActivity")
                    .withString("family_id", dto.familyId).withString("refer", "search").navigation()
            }
            23 -> LanguageFragment.onBackClick(target as LanguageFragment, v)
            24 -> CorpusEditVoiceBottomDialog.onVoiceClick(target as CorpusEditVoiceBottomDialog, v)
            25 -> IMReplySpeedDialogFragment.onDismissClick(target as IMReplySpeedDialogFragment, v)
            26 -> MessageGuideView.onIgnoreClick(target as MessageGuideView, v)
            27 -> MessageResendOrDeleteDialog.onDeleteClick(target as MessageResendOrDeleteDialog, v)
            28 -> ConversationMenuFragment.onTopViewClick(target as ConversationMenuFragment, v)
            else -> SecurityVerificationDialog.onCancelClicked(target as SecurityVerificationDialog, v)
        }
    }
}
