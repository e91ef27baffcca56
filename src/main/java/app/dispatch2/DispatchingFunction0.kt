/*
 * Produces, on demand, one of many values tied to a receiver object, and an integer fixed at
 * construction picks which one, so one Function0 class can initialize many lazily created
 * properties. invoke() switches on caseId. Most cases cast the receiver and pass it to that type's
 * static lazyInit. Four cases inflate a layout and build a view binding after checking that each
 * required child view exists, one builds cache-key bytes, and one runs a click action that reports
 * an event and then opens a web sheet or shows a toast. No state is kept between calls, so each
 * invoke repeats its work, such as inflating a fresh view tree.
 */
package app.dispatch2

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.util2.dpToPx
import com.bumptech.glide.load.Key
import com.soldaren.melnorix.R
import com.opensource.svgaplayer.SVGAImageView
import com.melnorix.user.badges.MyTitleWearFragment
import com.melnorix.user.badges.UserBadgeListFragment
import com.melnorix.user.badges.UserBadgesContainerFragment
import com.melnorix.user.badges.UserBadgesHonorFragment
import com.melnorix.user.badges.UserTitleListFragment
import com.melnorix.user.badges.fragment.BadgeListPreviewDialogFragment
import com.melnorix.user.databinding.DialogFragmentGameCenterTaskBinding
import com.melnorix.user.databinding.FragmentDialogBadgeListPreviewBinding
import com.melnorix.user.sign.LuckyDrawDialogFragment
import com.melnorix.user.ui.BlockedFragment
import com.melnorix.user.ui.CpDisBandDialogFragment
import com.melnorix.user.ui.MeDoorListFragment
import com.melnorix.user.ui.UserBirthdaySelectorDialog
import com.melnorix.user.ui.UserCenterGiftFragment
import com.melnorix.user.ui.VisitorsFragment
import com.melnorix.user.ui.activity.CpInviteSearchActivity
import com.melnorix.user.ui.activity.GameCenterFragment
import com.melnorix.user.ui.friends.FriendRecFragment
import com.melnorix.user.ui.game.GameCenterTaskDialogFragment
import com.melnorix.user.ui.game.GameLuckyMoneyBoxDialog
import com.melnorix.user.ui.scoinseller.SmallCoinGroupSendFragment
import com.melnorix.user.ui.setting.LanguageFragment
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditTextBottomDialog
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog
import com.tencent.qcloud.tuikit.tuichat.dialog.ChatOpenPacketDialogFragment
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplyDeepDialogFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.ConversationMenuFragment
import com.galviza.audiolive.act.DebugActivity
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.data.game.GameMoneyBoxInfo
import com.galviza.audiolive.common.dialog.WebViewBottomSheetDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.GradientColorTextView
import com.galviza.audiolive.databinding.ActivityDebugBinding
import com.galviza.ui_component.databinding.ActivityPhotoClipBinding
import com.galviza.ui_component.photoClip.PhotoClipActivity
import com.galviza.ui_component.widget.MarqueeTextView
import strings.StringConcat

// Shared lazy initializer: caseId selects which receiver value or view binding is produced.
class DispatchingFunction0(@JvmField val receiver: Any?, @JvmField val caseId: Int) : Function0<Any?> {

    /**
     * Returns Any? so every case can share one signature, and callers cast the result to what
     * their caseId yields, for example an ActivityPhotoClipBinding for 0 or Unit for 20.
     */
    override fun invoke(): Any? {
        // No receiver cast is checked against caseId, so pairing a caseId with the wrong receiver
        // type fails with ClassCastException at the cast. Any caseId outside 0 to 28, negative
        // ones included, falls to the else branch and is treated as a BaseEmptyActivity, so 29 and
        // -1 both end there.
        when (caseId) {
            0 -> {
                // Inflates with a null parent and attachToRoot false, so the returned root is
                // detached and a new view tree is created on every invoke.
                val view = (receiver as PhotoClipActivity).layoutInflater
                    .inflate(R.layout.activity_photo_clip, null, false)
                // missingId always holds the id being looked up, so when a lookup breaks out of
                // the block it still names the absent view for the error message below.
                var missingId = com.appsflyer.R.id.container
                // The do/while(false) runs exactly once so that each failed lookup can break
                // straight to the throw. Reaching the return means every required view was found.
                do {
                    // The container is only checked for presence and is not kept, because the
                    // binding constructor takes just the root and the done view.
                    ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break
                    missingId = R.id.done
                    val done = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
                    missingId = R.id.title_bar
                    ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break
                    // The root cast assumes activity_photo_clip's top element is a
                    // ConstraintLayout. Any other root type fails here with ClassCastException
                    // rather than the missing-view error.
                    return ActivityPhotoClipBinding(view as ConstraintLayout, done)
                } while (false)
                // Example: if the layout lacks R.id.done, the second lookup breaks with missingId
                // equal to R.id.done, and the message reports that id's full resource name.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Returns whatever ComponentActivity.c produces for the receiver, with no further work
            // in this case.
            1 -> return ComponentActivity.c(receiver as ComponentActivity)
            2 -> {
                // The key is the literal prefix followed by the cacheKey read through the
                // receiver's member a, so receivers with equal cacheKey values yield identical
                // bytes.
                val key = StringConcat.concat(
                    "fileWrapper:",
                    (receiver as com.opensource.svgaplayer.glideplugin.j_2.a_2).a.cacheKey
                )
                // Encoded with Glide's Key.CHARSET, so the bytes are the UTF-8 form of the
                // concatenated string.
                return key.toByteArray(Key.CHARSET)
            }
            // This case and every other lazyInit case only cast the receiver to the named class
            // and delegate to that class's static lazyInit, so the value produced is defined
            // there.
            3 -> return MyTitleWearFragment.lazyInit(receiver as MyTitleWearFragment)
            4 -> return UserBadgeListFragment.lazyInit(receiver as UserBadgeListFragment)
            5 -> return UserBadgesContainerFragment.lazyInit(receiver as UserBadgesContainerFragment)
            6 -> return UserBadgesHonorFragment.lazyInit(receiver as UserBadgesHonorFragment)
            7 -> return UserTitleListFragment.lazyInit(receiver as UserTitleListFragment)
            8 -> {
                val view = (receiver as BadgeListPreviewDialogFragment).layoutInflater
                    .inflate(R.layout.fragment_dialog_badge_list_preview, null, false)
                // Lookups run in a fixed order and stop at the first absent id. bg_top and
                // content_views must exist but are not passed to the binding, leaving thirteen
                // views plus the root.
                var missingId = R.id.bg_iv_light
                do {
                    val bgIvLight = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break
                    missingId = R.id.bg_top
                    ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break
                    missingId = R.id.btn_last
                    val btnLast = ViewBindings.findChildViewById<View>(view, missingId) ?: break
                    missingId = R.id.btn_next
                    val btnNext = ViewBindings.findChildViewById<View>(view, missingId) ?: break
                    missingId = R.id.content_views
                    ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break
                    missingId = R.id.empty_view
                    val emptyView = ViewBindings.findChildViewById<View>(view, missingId) ?: break
                    missingId = R.id.icon_ring_svga
                    val iconRingSvga = ViewBindings.findChildViewById<SVGAImageView>(view, missingId) ?: break
                    missingId = R.id.iv_badge
                    val ivBadge = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break
                    missingId = R.id.iv_badge_rating
                    val ivBadgeRating = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break
                    missingId = R.id.particle_svge
                    val particleSvga = ViewBindings.findChildViewById<SVGAImageView>(view, missingId) ?: break
                    missingId = R.id.svga_light
                    val svgaLight = ViewBindings.findChildViewById<SVGAImageView>(view, missingId) ?: break
                    missingId = R.id.tv_badge_name
                    val tvBadgeName = ViewBindings.findChildViewById<GradientColorTextView>(view, missingId) ?: break
                    missingId = R.id.tv_condition
                    val tvCondition = ViewBindings.findChildViewById<MarqueeTextView>(view, missingId) ?: break
                    missingId = R.id.tv_points
                    val tvPoints = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
                    missingId = R.id.tv_points_sub
                    val tvPointsSub = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
                    // Arguments are positional and must follow the order of the binding's
                    // constructor. The three SVGAImageView and two AppCompatTextView values share
                    // types, so swapping them would compile but bind the wrong views.
                    return FragmentDialogBadgeListPreviewBinding(
                        view as ConstraintLayout,
                        bgIvLight, btnLast, btnNext, emptyView, iconRingSvga,
                        ivBadge, ivBadgeRating, particleSvga, svgaLight, tvBadgeName,
                        tvCondition, tvPoints, tvPointsSub,
                    )
                } while (false)
                // Reached only through a break. For example, if iv_badge_rating is absent after
                // all earlier ids were found, the message names iv_badge_rating.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Cases 9 to 18 delegate the same way, each to its own receiver class.
            9 -> return LuckyDrawDialogFragment.lazyInit(receiver as LuckyDrawDialogFragment)
            10 -> return BlockedFragment.lazyInit(receiver as BlockedFragment)
            11 -> return CpDisBandDialogFragment.lazyInit(receiver as CpDisBandDialogFragment)
            12 -> return MeDoorListFragment.lazyInit(receiver as MeDoorListFragment)
            13 -> return UserBirthdaySelectorDialog.lazyInit(receiver as UserBirthdaySelectorDialog)
            14 -> return UserCenterGiftFragment.lazyInit(receiver as UserCenterGiftFragment)
            15 -> return VisitorsFragment.lazyInit(receiver as VisitorsFragment)
            16 -> return CpInviteSearchActivity.lazyInit(receiver as CpInviteSearchActivity)
            17 -> return GameCenterFragment.lazyInit(receiver as GameCenterFragment)
            18 -> return FriendRecFragment.lazyInit(receiver as FriendRecFragment)
            19 -> {
                val view = (receiver as GameCenterTaskDialogFragment).layoutInflater
                    .inflate(R.layout.dialog_fragment_game_center_task, null, false)
                // Ten ids are checked. iv_title, ll_content and ll_time_limited must exist but are
                // left out of the binding, which receives the root plus seven views.
                var missingId = R.id.btn_lucky_money
                do {
                    val btnLuckyMoney = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
                    missingId = R.id.empty_view
                    val emptyView = ViewBindings.findChildViewById<View>(view, missingId) ?: break
                    missingId = R.id.iv_close
                    val ivClose = ViewBindings.findChildViewById<View>(view, missingId) ?: break
                    missingId = R.id.iv_title
                    ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: break
                    missingId = R.id.ll_content
                    ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: break
                    missingId = R.id.ll_time_limited
                    ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: break
                    missingId = R.id.task_list
                    val taskList = ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: break
                    missingId = R.id.tv_hours
                    val tvHours = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
                    missingId = R.id.tv_mins
                    val tvMins = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
                    missingId = R.id.tv_seconds
                    val tvSeconds = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: break
                    // View order must match the binding constructor. tvHours, tvMins and tvSeconds
                    // share a type, so reordering them would not be caught at compile time.
                    return DialogFragmentGameCenterTaskBinding(
                        view as ConstraintLayout,
                        btnLuckyMoney, emptyView, ivClose, taskList, tvHours, tvMins, tvSeconds,
                    )
                } while (false)
                // Reports the id current at the failed lookup, for instance R.id.task_list if the
                // RecyclerView is missing.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Unlike the other cases, this one performs an action and returns Unit. It logs a
            // click event, then either opens the turntable page in a bottom sheet or shows a toast
            // saying why it cannot.
            20 -> {
                val dialog = receiver as GameLuckyMoneyBoxDialog
                val scheme = AppUrls.scheme
                val host = AppUrls.host()
                val referLazy = dialog.referLazy
                val gameUrl = scheme + "://" + host + "/game_turntable?refer=" + referLazy.value
                // The report is sent before the collect decision, so the click is recorded
                // whichever branch follows.
                val builder = ReportBuilder().eventName("social_popup_click").label("coinpot")
                    .refer(referLazy.value).actionParam("button").extra1(gameUrl).extra2("next")
                val reportInfo: GameMoneyBoxInfo? = dialog.getViewModel().moneyBoxInfo.value
                // extra3 is the string true or false taken from canCollectMoneyBox, or null when
                // no box info is present.
                builder.extra3(if (reportInfo != null) reportInfo.canCollectMoneyBox.toString() else null)
                    .send(true)
                // The info is read again rather than reused, so the decision uses the value
                // current at this point. A null value takes the else branch.
                val moneyBox: GameMoneyBoxInfo? = dialog.getViewModel().moneyBoxInfo.value
                if (moneyBox != null && moneyBox.canCollectMoneyBox) {
                    // The sheet is shown through the parent's fragment manager, not this dialog's
                    // child manager, so it is not tied to the dialog that is dismissed just after.
                    val manager = dialog.parentFragmentManager
                    // The corner radius is 16 dp passed through dpToPx and handed to the sheet as
                    // top_radius.
                    val radius = dpToPx(16)
                    // Any exception from creating or showing the sheet is caught and dropped, so
                    // the dialog is still dismissed below even when no sheet appears.
                    try {
                        val sheet = WebViewBottomSheetDialog()
                        val bundle = Bundle()
                        bundle.putString("url", gameUrl)
                        bundle.putBoolean("hideClose", true)
                        bundle.putString("dialog_tag", "game_turntable")
                        bundle.putInt("top_radius", radius)
                        sheet.arguments = bundle
                        sheet.show(manager, "WebViewBottomSheetDialog")
                    } catch (e: Exception) {
                    }
                    // Dismissing with state loss allowed avoids an IllegalStateException if the
                    // host's state was already saved when the click arrives.
                    dialog.dismissAllowingStateLoss()
                } else {
                    // When collecting is not possible, collectedMoneyBox picks the message. True
                    // means today's draw was already made, while false or missing info gives the
                    // cannot-draw message.
                    val collected: GameMoneyBoxInfo? = dialog.getViewModel().moneyBoxInfo.value
                    if (collected != null && collected.collectedMoneyBox) {
                        ToastUtils2.showToastRes(R.string.lottery_had_drawn_today)
                    } else {
                        ToastUtils2.showToastRes(R.string.lottery_cannot_be_drawn_today)
                    }
                }
                // Unit is returned so that this action case still satisfies Function0<Any?>.
                return Unit
            }
            // Cases 21 to 27 delegate to lazyInit as the earlier ones do, including the chat and
            // conversation dialog classes.
            21 -> return SmallCoinGroupSendFragment.lazyInit(receiver as SmallCoinGroupSendFragment)
            22 -> return LanguageFragment.lazyInit(receiver as LanguageFragment)
            23 -> return CorpusEditTextBottomDialog.lazyInit(receiver as CorpusEditTextBottomDialog)
            24 -> return CorpusEditVoiceBottomDialog.lazyInit(receiver as CorpusEditVoiceBottomDialog)
            25 -> return ChatOpenPacketDialogFragment.lazyInit(receiver as ChatOpenPacketDialogFragment)
            26 -> return IMReplyDeepDialogFragment.lazyInit(receiver as IMReplyDeepDialogFragment)
            27 -> return ConversationMenuFragment.lazyInit(receiver as ConversationMenuFragment)
            28 -> {
                val view = (receiver as DebugActivity).layoutInflater
                    .inflate(R.layout.activity_debug, null, false)
                // Twenty-three ids are checked in fixed order. fl_full and title_bar must exist
                // but are not passed, leaving twenty-one views for the binding.
                var missingId = R.id.btn_open_url
                do {
                    val btnOpenUrl = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.copyDeviceid
                    val copyDeviceId = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.copyUA
                    val copyUa = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.delete_cache
                    val deleteCache = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.et_short_link
                    val etShortLink = ViewBindings.findChildViewById<AppCompatEditText>(view, missingId) ?: break
                    missingId = R.id.first
                    val first = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.fl_full
                    ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break
                    missingId = R.id.flutter_cap
                    val flutterCap = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.im_log
                    val imLog = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.log_net
                    val logNet = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.net_check
                    val netCheck = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.open_flutter
                    val openFlutter = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.profile_fragment_tag
                    val profileFragmentTag = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.profile_set
                    val profileSet = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.shareImLog
                    val shareImLog = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.shareLog
                    val shareLog = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.shareTrtcLog
                    val shareTrtcLog = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.svga_effect
                    val svgaEffect = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.switch_custom_msg
                    val switchCustomMsg = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.switchTest
                    val switchTest = ViewBindings.findChildViewById<Button>(view, missingId) ?: break
                    missingId = R.id.title_bar
                    ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: break
                    missingId = R.id.tv
                    val tv = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
                    missingId = R.id.tv_game_info
                    val tvGameInfo = ViewBindings.findChildViewById<TextView>(view, missingId) ?: break
                    // Here the root is cast to FrameLayout, not ConstraintLayout. Eighteen of the
                    // views are Buttons, so the positional order must match ActivityDebugBinding
                    // exactly, or buttons would bind to the wrong fields without a compile error.
                    return ActivityDebugBinding(
                        view as FrameLayout,
                        btnOpenUrl, copyDeviceId, copyUa, deleteCache, etShortLink,
                        first, flutterCap, imLog, logNet, netCheck,
                        openFlutter, profileFragmentTag, profileSet, shareImLog,
                        shareLog, shareTrtcLog, svgaEffect, switchCustomMsg,
                        switchTest, tv, tvGameInfo,
                    )
                } while (false)
                // Example: if tv_game_info, the last id, is missing, all earlier lookups succeed
                // and the message names tv_game_info.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> return BaseEmptyActivity.lazyInit(receiver as BaseEmptyActivity)
        }
    }
}
