/*
 * Turns an integer type code into one deferred action on a given target, so a single Function0
 * class can stand in for many zero-argument lambdas. The constructor fixes both the target and the
 * code. Each invoke casts the target to the class that code expects and runs the matching branch.
 * Most branches hand off to a static helper on the target's class. A few do the work inline: they
 * inflate and check a view binding, build an MD5-named file path, read a fragment argument or
 * handle a money-box click.
 */
package app.util.lambda

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIRouter
import com.opensource.svgaplayer.glideplugin.f
import com.melnorix.user.badges.MyTitleWearFragment
import com.melnorix.user.badges.UserBadgeDialogFragment
import com.melnorix.user.badges.UserBadgeListFragment
import com.melnorix.user.badges.UserBadgesContainerFragment
import com.melnorix.user.badges.UserBadgesFragment
import com.melnorix.user.databinding.FragmentUserBadgeDialogBinding
import com.melnorix.user.databinding.LayoutBadgeSelectItemBinding
import com.melnorix.user.sign.LuckyDrawDialogFragment
import com.melnorix.user.sign.SignActionTask
import com.melnorix.user.ui.MeDoorListFragment
import com.melnorix.user.ui.PhotoEditFragment
import com.melnorix.user.ui.ShareToChatFragment
import com.melnorix.user.ui.UserGenderSelectorDialog
import com.melnorix.user.ui.VisitorsFragment
import com.melnorix.user.ui.activity.CpInviteSearchActivity
import com.melnorix.user.ui.activity.GameCenterFragment
import com.melnorix.user.ui.activity.MyCpBaseActivity
import com.melnorix.user.ui.friends.RecDetailListFragment
import com.melnorix.user.ui.game.GameLuckyMoneyBoxDialog
import com.melnorix.user.ui.me.HomePageMeV2BottomFragment
import com.melnorix.user.ui.me.HomePageMeV2Fragment
import com.melnorix.user.ui.me.HomePageMeV3Fragment
import com.melnorix.user.ui.scoinseller.SmallCoinGroupSendFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.ConversationMenuFragment
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopFragment
import com.galviza.audiolive.captcha.SecurityVerificationActivity
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.CallBottomDialogFragment
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.LuckyGiftResultDetailDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.ui_component.databinding.FragmentTitleBarBinding
import com.galviza.ui_component.titleBar.TitleBarFragment
import com.galviza.ui_component.widget.ProgressButton
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * Holds no state beyond the two constructor values, so one instance can be invoked repeatedly.
 * Each call repeats its branch's work; for example, cases 0 and 3 inflate a fresh view every time.
 */
class ProxyFunction0(val target: Any?, val type: Int): Function0<Any?> {
    /**
     * The result is typed Any? and may be a binding, a File, a String, Unit or whatever a helper
     * returns, so the caller must cast it according to the type code it chose.
     */
    override fun invoke(): Any? {
        // Codes 0 to 28 have their own branches. Any other value, negative or above 28, falls to
        // the else branch, and a target of the wrong class makes the cast throw
        // ClassCastException.
        return when(type) {
            0 -> {
                // Inflated with a null parent and attachToRoot false, so the returned root is
                // detached and the caller must attach it to a container.
                val view = (target as TitleBarFragment).layoutInflater
                    .inflate(R.layout.fragment_title_bar, null, false)
                // id always holds the ID of the view being looked up next, so when a lookup
                // returns null the exception message names exactly that view.
                var id = R.id.back
                val back = ViewBindings.findChildViewById<ImageView>(view, R.id.back)
                if (back != null) {
                    // The title ID is taken from the com.appsflyer R class, not the app's own R,
                    // and both the lookup and the error message use that same ID.
                    id = com.appsflyer.R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, com.appsflyer.R.id.title)
                    if (title != null) {
                        // Reached only when both children exist. The root is cast to
                        // ConstraintLayout, so the cast throws if the layout's root is another
                        // view type.
                        return FragmentTitleBarBinding(view as ConstraintLayout, back, title)
                    }
                }
                // Thrown when back is missing, with id still R.id.back, or when title is missing,
                // with id already switched to the title ID.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            1 -> {
                // Cache file named by the MD5 hex of the key, inside the cache directory
                val entry = target as f.a_2
                val dir = entry.d
                val key = entry.b
                // MessageDigest.getInstance returns a new digest on each call, so separate
                // invocations never share hashing state.
                val digest = MessageDigest.getInstance("MD5")
                // Fixing UTF-8 keeps the bytes of a given key, and so its file name, the same
                // whatever the platform's default charset is.
                val charset = Charset.forName("UTF-8")
                val bytes = key.toByteArray(charset)
                digest.update(bytes)
                val hash = digest.digest()
                var name = ""
                // MD5 yields 16 bytes, and %02x prints each byte as two lowercase hex digits,
                // taking negatives as unsigned. For example, byte 10 becomes 0a and byte -1
                // becomes ff, so the name is always 32 characters long.
                for (b in hash) {
                    name += "%02x".format(b)
                }
                // Only a path object is built here; nothing is created, read or checked on disk.
                File(dir, name)
            }
            // Like most of the branches below, this one delegates to a static helper on the
            // target's class and returns whatever that helper returns.
            2 -> {
                MyTitleWearFragment.inflateBinding(target as MyTitleWearFragment)
            }
            3 -> {
                // Also inflated detached from any parent, like case 0.
                val view = (target as UserBadgeDialogFragment).layoutInflater
                    .inflate(R.layout.fragment_user_badge_dialog, null, false)
                // The chain checks views in a fixed order: btn_equip, guideline_center, item_1 to
                // item_4, iv_bg, iv_close, iv_pic, ll_items, tv_des, tv_name. It stops at the
                // first null, and id records which view that was.
                var id = R.id.btn_equip
                val btnEquip = ViewBindings.findChildViewById<ProgressButton>(view, R.id.btn_equip)
                if (btnEquip != null) {
                    id = R.id.guideline_center
                    // The guideline is only checked for presence; it is not kept or passed to the
                    // binding.
                    if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline_center) != null) {
                        id = R.id.item_1
                        val item1View = ViewBindings.findChildViewById<View>(view, R.id.item_1)
                        if (item1View != null) {
                            // Each item_N view is wrapped in its own LayoutBadgeSelectItemBinding
                            // before the next lookup starts.
                            val item1 = LayoutBadgeSelectItemBinding.bind(item1View)
                            id = R.id.item_2
                            val item2View = ViewBindings.findChildViewById<View>(view, R.id.item_2)
                            if (item2View != null) {
                                val item2 = LayoutBadgeSelectItemBinding.bind(item2View)
                                id = R.id.item_3
                                val item3View = ViewBindings.findChildViewById<View>(view, R.id.item_3)
                                if (item3View != null) {
                                    val item3 = LayoutBadgeSelectItemBinding.bind(item3View)
                                    id = R.id.item_4
                                    val item4View = ViewBindings.findChildViewById<View>(view, R.id.item_4)
                                    if (item4View != null) {
                                        val item4 = LayoutBadgeSelectItemBinding.bind(item4View)
                                        id = R.id.iv_bg
                                        val ivBg = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_bg)
                                        if (ivBg != null) {
                                            id = R.id.iv_close
                                            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_close)
                                            if (ivClose != null) {
                                                id = R.id.iv_pic
                                                val ivPic = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_pic)
                                                if (ivPic != null) {
                                                    id = R.id.ll_items
                                                    val llItems = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_items)
                                                    if (llItems != null) {
                                                        id = R.id.tv_des
                                                        val tvDes = ViewBindings.findChildViewById<TextView>(view, R.id.tv_des)
                                                        if (tvDes != null) {
                                                            id = R.id.tv_name
                                                            val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                                                            if (tvName != null) {
                                                                // Built only after all twelve lookups succeed. The
                                                                // root cast to ConstraintLayout throws if the layout
                                                                // root is another type.
                                                                return FragmentUserBadgeDialogBinding(
                                                                    view as ConstraintLayout,
                                                                    btnEquip, item1, item2, item3, item4,
                                                                    ivBg, ivClose, ivPic, llItems,
                                                                    tvName, tvDes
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
                // Reached when any lookup in the chain returns null. The message names the view
                // held in id at that moment.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            4 -> {
                UserBadgeListFragment.createBinding(target as UserBadgeListFragment)
            }
            5 -> {
                UserBadgesContainerFragment.showActivityPage(target as UserBadgesContainerFragment)
            }
            6 -> {
                UserBadgesFragment.parseIndexArgument(target as UserBadgesFragment)
            }
            7 -> {
                LuckyDrawDialogFragment.readDay(target as LuckyDrawDialogFragment)
            }
            // Runs the task only for its side effect and returns Unit, so callers get no value
            // from this code.
            8 -> {
                (target as SignActionTask).invoke()
                Unit
            }
            9 -> {
                MeDoorListFragment.createBinding(target as MeDoorListFragment)
            }
            10 -> {
                PhotoEditFragment.createAdapter(target as PhotoEditFragment)
            }
            11 -> {
                ShareToChatFragment.createLazyValue(target as ShareToChatFragment)
            }
            12 -> {
                UserGenderSelectorDialog.inflateBinding(target as UserGenderSelectorDialog)
            }
            13 -> {
                VisitorsFragment.readUserIdArg(target as VisitorsFragment)
            }
            14 -> {
                CpInviteSearchActivity.readPreReferExtra(target as CpInviteSearchActivity)
            }
            15 -> {
                GameCenterFragment.inflateBinding(target as GameCenterFragment)
            }
            16 -> {
                MyCpBaseActivity.confidantAdapterOf(target as MyCpBaseActivity)
            }
            17 -> {
                RecDetailListFragment.fbCodeOf(target as RecDetailListFragment)
            }
            18 -> {
                // Acts only when moneyBoxInfo currently holds a value and its lastGameLink is
                // non-null. Otherwise nothing happens and the branch returns Unit.
                with(target as GameLuckyMoneyBoxDialog) {
                    getViewModel().moneyBoxInfo.getValue()?.let {
                        val url = it.lastGameLink
                        if (url != null) {
                            // Sends the click report before navigating. It carries the link as
                            // extra1 and the current value of adapter, cast to String?, as the
                            // refer field.
                            ReportBuilder().eventName("social_popup_click").label(
                                "coinpot"
                            ).refer(adapter.getValue() as String?).actionParam("button")
                                .extra1(url)
                                .extra2("jump").send(true)
                            // If the router service is null, openUri is skipped, but the dialog is
                            // still dismissed on the next line.
                            val uiRouter: UIRouter? = AppHelper.getUIBusService()
                            uiRouter?.openUri(url, null)
                            // Uses the state-loss-tolerant dismiss, so closing still works if this
                            // runs after the host has saved its instance state.
                            dismissAllowingStateLoss()
                        }
                    }
                }
                // Returns Unit in every path, whether or not the link was opened.
                Unit
            }
            19 -> {
                HomePageMeV2BottomFragment.createViewModel(target as HomePageMeV2BottomFragment)
            }
            20 -> {
                HomePageMeV2Fragment.inflateTitleBarBinding(target as HomePageMeV2Fragment)
            }
            21 -> {
                HomePageMeV3Fragment.inflateTitleBarBinding(target as HomePageMeV3Fragment)
            }
            22 -> {
                SmallCoinGroupSendFragment.inflateBinding(target as SmallCoinGroupSendFragment)
            }
            23 -> {
                ConversationMenuFragment.handleUnShieldLambda(target as ConversationMenuFragment)
            }
            24 -> {
                ConversationTopFragment.createBinding(target as ConversationTopFragment)
            }
            25 -> {
                SecurityVerificationActivity.checkPhoneAndShowCaptcha(target as SecurityVerificationActivity)
            }
            26 -> {
                CMPGoogleDialog.rejectConsent(target as CMPGoogleDialog)
            }
            // Returns the user_id argument as a String, or null when the fragment has no arguments
            // or the key is absent.
            27 -> {
                (target as CallBottomDialogFragment).arguments?.getString("user_id")
            }
            28 -> {
                ChatMiniUserCardBottomSheetDialogFragment.refreshFollowingStatus(target as ChatMiniUserCardBottomSheetDialogFragment)
            }
            else -> {
                // Catch-all branch: code 29 and every unlisted code land here, so a wrong code
                // gives a ClassCastException unless the target is a LuckyGiftResultDetailDialog.
                LuckyGiftResultDetailDialog.loadAwardList(target as LuckyGiftResultDetailDialog)
            }
        }
    }
}
