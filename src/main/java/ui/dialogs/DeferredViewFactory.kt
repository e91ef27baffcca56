/*
 * DeferredViewFactory is a single Function0 that stands in for many different lazy initializers.
 * Each instance pairs a host object with an integer kind, and invoke switches on kind to cast the
 * host to the type that case expects. Most cases hand the host to a static helper on that type,
 * while a few build the value inline: they inflate a layout with the host's layoutInflater and
 * bind its children by id. A kind paired with the wrong host type throws ClassCastException only
 * when invoke runs, not when the factory is constructed.
 */
package ui.dialogs

import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.util.c
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.opensource.svgaplayer.SVGAImageView
import com.melnorix.user.badges.MyBadgeWearActivity
import com.melnorix.user.badges.UserBadgesContainerFragment
import com.melnorix.user.badges.UserBadgesHonorFragment
import com.melnorix.user.badges.fragment.BadgeListPreviewDialogFragment
import com.melnorix.user.databinding.DialogFragmentLuckyMoneyBoxBinding
import com.melnorix.user.databinding.FragmentBottomMenuBinding
import com.melnorix.user.sign.LuckyDrawDialogFragment
import com.melnorix.user.ui.BottomMenuFragment
import com.melnorix.user.ui.CpDisBandDialogFragment
import com.melnorix.user.ui.MeDoorListFragment
import com.melnorix.user.ui.UserCenterGiftFragment
import com.melnorix.user.ui.UserInfoEditFragment
import com.melnorix.user.ui.VisitorsFragment
import com.melnorix.user.ui.activity.CpInviteSearchActivity
import com.melnorix.user.ui.friends.FriendRecFragment
import com.melnorix.user.ui.game.GameCenterTaskDialogFragment
import com.melnorix.user.ui.game.GameLuckyMoneyBoxDialog
import com.melnorix.user.ui.mate.MateVoiceFragment
import com.melnorix.user.ui.me.HomePageMeV2BottomFragment
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditImageBottomDialog
import com.tencent.qcloud.tuikit.tuichat.dialog.ChatOpenPacketDialogFragment
import com.tencent.qcloud.tuikit.tuichat.dialog.IMFirstGetMoneyDialogFragment
import com.galviza.audiolive.common.banner.CommonBannerWidget
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.databinding.DialogAccostGiftAnimaBinding
import com.galviza.audiolive.common.databinding.FragmentCallBottomDialogBinding
import com.galviza.audiolive.common.dialog.AccostGiftDialog
import com.galviza.audiolive.common.dialog.CallBottomDialogFragment
import com.galviza.audiolive.common.dialog.CommonWebViewBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.NewUserRewardDialogFragment
import com.galviza.audiolive.common.dialog.SurpriseBoxResultDialog
import com.galviza.audiolive.common.dialog.WebViewBottomSheetDialog
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.audiolive.dialog.feedback.FeedBackDialogFragment
import com.galviza.func.family.qa.FamilyQaFragment
import java.util.ArrayList
import kotlin.jvm.functions.Function0

/** Lazy value provider that picks the host's initializer by [kind]. */
class DeferredViewFactory(
    @JvmField val host: Any,
    @JvmField val kind: Int
) : Function0<Any?> {

    /**
     * Nothing is cached here, so each call repeats the work: inline cases inflate a new view every
     * time. Callers get Any? and must cast to the type their kind produces, for example a binding,
     * a list, a String or whatever the delegated helper returns.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 works only when host is a FamilyQaFragment, and the same host-to-kind pairing
            // holds for each branch below. Any mismatch surfaces as a ClassCastException at this
            // cast.
            0 -> FamilyQaFragment.readRoomId(host as FamilyQaFragment)
            1 -> MyBadgeWearActivity.provideLazyValue(host as MyBadgeWearActivity)
            2 -> UserBadgesContainerFragment.showAchievementPage(host as UserBadgesContainerFragment)
            3 -> UserBadgesHonorFragment.inflateBinding(host as UserBadgesHonorFragment)
            4 -> {
                // Kind 4 yields the badge list from the fragment's arguments. Both API paths fall
                // back to an empty ArrayList when arguments is null or holds no list, so the
                // caller never receives null from this case.
                val fragment: Fragment = host as BadgeListPreviewDialogFragment
                // On API 33 and above the list is read through c.c(arguments). Below 33 the branch
                // uses the untyped getParcelableArrayList with the key ARG_BADGE_LIST, a call
                // Android deprecated from API 33 onward.
                if (Build.VERSION.SDK_INT >= 33) {
                    val arguments: Bundle? = fragment.arguments
                    if (arguments != null) {
                        val list = c.c(arguments)
                        if (list != null) {
                            // This return exits invoke directly rather than producing the value of
                            // the when, so the empty-list fallback below only runs when no list
                            // was found.
                            return list
                        }
                    }
                    // A fresh list is built on every fallback, so no two callers ever share one
                    // mutable empty instance.
                    ArrayList<Any?>()
                } else {
                    val arguments: Bundle? = fragment.arguments
                    if (arguments != null) {
                        // The key ARG_BADGE_LIST must match the key the fragment's arguments were
                        // filled with, or this returns null and the empty fallback is used.
                        val list = arguments.getParcelableArrayList<Parcelable>("ARG_BADGE_LIST")
                        if (list != null) {
                            return list
                        }
                    }
                    ArrayList<Any?>()
                }
            }
            5 -> LuckyDrawDialogFragment.readSignModel(host as LuckyDrawDialogFragment)
            6 -> {
                // The layout is inflated with a null parent and attachToRoot set to false, so the
                // root has no parent yet and no layout params from a container. Whoever receives
                // the binding is responsible for attaching the root view.
                val view = (host as BottomMenuFragment).layoutInflater
                    .inflate(com.soldaren.melnorix.R.layout.fragment_bottom_menu, null, false)
                // Only one child is required here. If it is missing, getResourceName gives the
                // full "package:id/entry" form of the id, and that text goes into the exception
                // message.
                val title = ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.title)
                if (title == null) {
                    val resourceName = view.resources.getResourceName(com.appsflyer.R.id.title)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // The cast assumes the layout's root element is a LinearLayout; any other root
                // type throws ClassCastException here instead of the NullPointerException used for
                // missing children.
                FragmentBottomMenuBinding(view as LinearLayout, title)
            }
            7 -> CpDisBandDialogFragment.createAdapter(host as CpDisBandDialogFragment)
            8 -> MeDoorListFragment.createViewModel(host as MeDoorListFragment)
            9 -> UserCenterGiftFragment.readIsMe(host as UserCenterGiftFragment)
            10 -> UserInfoEditFragment.provideLazyValue(host as UserInfoEditFragment)
            11 -> VisitorsFragment.inflateTitleBarContainerBinding(host as VisitorsFragment)
            12 -> CpInviteSearchActivity.provideLazyValue(host as CpInviteSearchActivity)
            13 -> FriendRecFragment.provideLazyValue(host as FriendRecFragment)
            14 -> {
                // Returns the "refer" string. The result is null both when the fragment has no
                // arguments and when the key is absent, so callers cannot tell those two cases
                // apart.
                val arguments: BaseBundle? = (host as GameCenterTaskDialogFragment).arguments
                arguments?.getString("refer")
            }
            15 -> {
                val view = (host as GameLuckyMoneyBoxDialog).layoutInflater
                    .inflate(com.soldaren.melnorix.R.layout.dialog_fragment_lucky_money_box, null, false)
                // Tracks the id of the view being looked up, for the error message
                var id = com.soldaren.melnorix.R.id.bg_progress
                // The lookups form a chain in which each one runs only if the previous view was
                // found. id is always reassigned just before each lookup, so when the chain stops,
                // id names the first missing view. For example, if bg_progress and box_title are
                // found but btn_drawing is not, id holds btn_drawing when control reaches the
                // throw below.
                val bgProgress = ViewBindings.findChildViewById<ProgressBar>(view, com.soldaren.melnorix.R.id.bg_progress)
                if (bgProgress != null) {
                    id = com.soldaren.melnorix.R.id.box_title
                    val boxTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, com.soldaren.melnorix.R.id.box_title)
                    if (boxTitle != null) {
                        id = com.soldaren.melnorix.R.id.btn_drawing
                        val btnDrawing = ViewBindings.findChildViewById<AppCompatTextView>(view, com.soldaren.melnorix.R.id.btn_drawing)
                        if (btnDrawing != null) {
                            id = com.soldaren.melnorix.R.id.btn_play_game
                            val btnPlayGame = ViewBindings.findChildViewById<AppCompatTextView>(view, com.soldaren.melnorix.R.id.btn_play_game)
                            if (btnPlayGame != null) {
                                id = com.soldaren.melnorix.R.id.empty_view
                                val emptyView = ViewBindings.findChildViewById<View>(view, com.soldaren.melnorix.R.id.empty_view)
                                if (emptyView != null) {
                                    id = com.soldaren.melnorix.R.id.first_coins
                                    val firstCoins = ViewBindings.findChildViewById<AppCompatTextView>(view, com.soldaren.melnorix.R.id.first_coins)
                                    if (firstCoins != null) {
                                        id = com.soldaren.melnorix.R.id.iv_back
                                        val ivBack = ViewBindings.findChildViewById<AppCompatImageView>(view, com.soldaren.melnorix.R.id.iv_back)
                                        if (ivBack != null) {
                                            id = com.soldaren.melnorix.R.id.iv_close
                                            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, com.soldaren.melnorix.R.id.iv_close)
                                            if (ivClose != null) {
                                                id = com.soldaren.melnorix.R.id.iv_progress_coins_mid
                                                val ivProgressCoinsMid = ViewBindings.findChildViewById<View>(view, com.soldaren.melnorix.R.id.iv_progress_coins_mid)
                                                if (ivProgressCoinsMid != null) {
                                                    id = com.soldaren.melnorix.R.id.ll_content
                                                    // llContent is one of the children looked up by id,
                                                    // so it must not be the layout's root. The root
                                                    // itself is cast to ConstraintLayout separately when
                                                    // the binding is built.
                                                    val llContent = ViewBindings.findChildViewById<ConstraintLayout>(view, com.soldaren.melnorix.R.id.ll_content)
                                                    if (llContent != null) {
                                                        id = com.soldaren.melnorix.R.id.ll_prize_pool
                                                        val llPrizePool = ViewBindings.findChildViewById<LinearLayoutCompat>(view, com.soldaren.melnorix.R.id.ll_prize_pool)
                                                        if (llPrizePool != null) {
                                                            id = com.soldaren.melnorix.R.id.ll_regular
                                                            val llRegular = ViewBindings.findChildViewById<FrameLayout>(view, com.soldaren.melnorix.R.id.ll_regular)
                                                            if (llRegular != null) {
                                                                id = com.soldaren.melnorix.R.id.max_coins
                                                                val maxCoins = ViewBindings.findChildViewById<AppCompatTextView>(view, com.soldaren.melnorix.R.id.max_coins)
                                                                if (maxCoins != null) {
                                                                    id = com.soldaren.melnorix.R.id.progress_indicator
                                                                    val progressIndicator = ViewBindings.findChildViewById<AppCompatImageView>(view, com.soldaren.melnorix.R.id.progress_indicator)
                                                                    if (progressIndicator != null) {
                                                                        id = com.soldaren.melnorix.R.id.svga_cat
                                                                        val svgaCat = ViewBindings.findChildViewById<SvgaView>(view, com.soldaren.melnorix.R.id.svga_cat)
                                                                        if (svgaCat != null) {
                                                                            id = com.soldaren.melnorix.R.id.svga_drawing
                                                                            val svgaDrawing = ViewBindings.findChildViewById<SVGAImageView>(view, com.soldaren.melnorix.R.id.svga_drawing)
                                                                            if (svgaDrawing != null) {
                                                                                id = com.soldaren.melnorix.R.id.tv_lucky_tip
                                                                                val tvLuckyTip = ViewBindings.findChildViewById<AppCompatTextView>(view, com.soldaren.melnorix.R.id.tv_lucky_tip)
                                                                                if (tvLuckyTip != null) {
                                                                                    id = com.soldaren.melnorix.R.id.tv_prize_pool
                                                                                    val tvPrizePool = ViewBindings.findChildViewById<AppCompatTextView>(view, com.soldaren.melnorix.R.id.tv_prize_pool)
                                                                                    if (tvPrizePool != null) {
                                                                                        id = com.soldaren.melnorix.R.id.tv_progress
                                                                                        val tvProgress = ViewBindings.findChildViewById<AppCompatTextView>(view, com.soldaren.melnorix.R.id.tv_progress)
                                                                                        if (tvProgress != null) {
                                                                                            // This line is reached only when all 19 children are
                                                                                            // non-null. The return leaves invoke at once, so it
                                                                                            // skips the throw that follows the nested blocks.
                                                                                            return DialogFragmentLuckyMoneyBoxBinding(
                                                                                                view as ConstraintLayout,
                                                                                                bgProgress, boxTitle, btnDrawing, btnPlayGame, emptyView, firstCoins,
                                                                                                ivBack, ivClose, ivProgressCoinsMid, llContent, llPrizePool,
                                                                                                llRegular, maxCoins, progressIndicator, svgaCat, svgaDrawing,
                                                                                                tvLuckyTip, tvPrizePool, tvProgress
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Control reaches this point only after some lookup returned null, and id then
                // holds that view's id. Reordering the lookups, or adding one without first
                // assigning id, would make the message name the wrong view.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            16 -> MateVoiceFragment.inflateBinding(host as MateVoiceFragment)
            17 -> HomePageMeV2BottomFragment.createBinding(host as HomePageMeV2BottomFragment)
            18 -> CorpusEditImageBottomDialog.inflateBinding(host as CorpusEditImageBottomDialog)
            19 -> ChatOpenPacketDialogFragment.readPacketId(host as ChatOpenPacketDialogFragment)
            20 -> IMFirstGetMoneyDialogFragment.inflateBinding(host as IMFirstGetMoneyDialogFragment)
            21 -> CommonBannerWidget.inflateBinding(host as CommonBannerWidget)
            22 -> BaseEmptyActivity.readNeedStatusBar(host as BaseEmptyActivity)
            23 -> {
                val view = (host as AccostGiftDialog).layoutInflater
                    .inflate(com.soldaren.melnorix.R.layout.dialog_accost_gift_anima, null, false)
                // Kind 23 requires a single child. A missing gift_iv throws NullPointerException
                // naming it before the root is cast to RelativeLayout.
                val giftIv = ViewBindings.findChildViewById<AppCompatImageView>(view, com.soldaren.melnorix.R.id.gift_iv)
                if (giftIv == null) {
                    val resourceName = view.resources.getResourceName(com.soldaren.melnorix.R.id.gift_iv)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                DialogAccostGiftAnimaBinding(view as RelativeLayout, giftIv)
            }
            24 -> {
                val view = (host as CallBottomDialogFragment).layoutInflater
                    .inflate(com.soldaren.melnorix.R.layout.fragment_call_bottom_dialog, null, false)
                // Tracks the id of the view being looked up, for the error message
                var id = com.soldaren.melnorix.R.id.iv_audio_call
                // iv_audio_call and tv_audio_call are only checked for presence and are never
                // passed to the binding. Even so, a layout lacking either one still fails here
                // with that view's name.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, com.soldaren.melnorix.R.id.iv_audio_call) != null) {
                    id = com.soldaren.melnorix.R.id.tv_audio_call
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, com.soldaren.melnorix.R.id.tv_audio_call) != null) {
                        id = com.soldaren.melnorix.R.id.tv_call_des
                        val tvCallDes = ViewBindings.findChildViewById<AppCompatTextView>(view, com.soldaren.melnorix.R.id.tv_call_des)
                        if (tvCallDes != null) {
                            id = com.soldaren.melnorix.R.id.tv_cancel
                            val tvCancel = ViewBindings.findChildViewById<AppCompatTextView>(view, com.soldaren.melnorix.R.id.tv_cancel)
                            if (tvCancel != null) {
                                id = com.soldaren.melnorix.R.id.view_audio_call
                                val viewAudioCall = ViewBindings.findChildViewById<View>(view, com.soldaren.melnorix.R.id.view_audio_call)
                                if (viewAudioCall != null) {
                                    // The binding receives the root plus only three children:
                                    // tvCallDes, tvCancel and viewAudioCall. Its constructor
                                    // therefore must not expect the two views that were checked
                                    // above.
                                    return FragmentCallBottomDialogBinding(view as ConstraintLayout, tvCallDes, tvCancel, viewAudioCall)
                                }
                            }
                        }
                    }
                }
                // As in kind 15, id names the first view whose lookup failed. For example, if only
                // tv_cancel is missing, the message carries the resource name of tv_cancel.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            25 -> CommonWebViewBottomSheetDialogFragment.createBinding(host as CommonWebViewBottomSheetDialogFragment)
            26 -> NewUserRewardDialogFragment.readData(host as NewUserRewardDialogFragment)
            27 -> SurpriseBoxResultDialog.inflateBinding(host as SurpriseBoxResultDialog)
            // Kind 28 is the last numbered case. Every other value, including negative ones and
            // anything above 28, falls into the else branch that follows, which expects a
            // FeedBackDialogFragment host.
            28 -> WebViewBottomSheetDialog.readMUrl(host as WebViewBottomSheetDialog)
            else -> FeedBackDialogFragment.createBinding(host as FeedBackDialogFragment)
        }
    }
}
