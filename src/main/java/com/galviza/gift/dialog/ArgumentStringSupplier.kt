/*
 * Maps a numeric kind to one of twenty-eight actions on a single target object and runs that
 * action when called as a no-argument function. The constructor stores the target and the kind.
 * invoke casts the target to the class that kind expects, then does one of these: calls a static
 * helper on that class, builds a view binding, creates a factory or a navigation result, or
 * performs a side effect and returns Unit. Bindings come either from generated bind calls on a
 * view holder's itemView or from inflating a layout and checking each required child in turn. No
 * state is kept between calls, so every invoke repeats its work, such as inflating a fresh view.
 */
package com.galviza.gift.dialog

import router.RouteNavigator
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.viewbinding.ViewBindings
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.soldaren.melnorix.R
import com.ss.ugc.android.alpha_player.player.ExoPlayerImpl
import com.melnorix.user.badges.adapter.UserBadgeViewHolder
import com.melnorix.user.databinding.ItemUserBadgeBinding
import com.galviza.audiolive.common.activity.NotifyPermissionActivity
import com.galviza.audiolive.common.dialog.PreviewTitlesBottomSheetDialogFragment
import com.galviza.audiolive.common.widget.EffectsHeaderView
import com.galviza.audiolive.common.widget.LightTextViewV2
import com.galviza.func.backpack.databinding.ItemEquipmentBinding
import com.galviza.func.backpack.list.adapter.viewholder.EquipmentExpiredViewHolder
import com.galviza.func.family.databinding.ItemFamilyTaskTitleBinding
import com.galviza.func.family.datapicker.BottomSheetDataPickerDialog
import com.galviza.func.family.task.adapter.viewholder.FamilyTaskTitleViewHolder
import com.galviza.func.lantaren.databinding.DialogHonorActivityBinding
import com.galviza.func.lantaren.databinding.LayoutShareItemBinding
import com.galviza.func.lantaren.honordialog.HonorActivityDialog
import com.galviza.func.lantaren.ui.popwidget.adapter.ShareViewHolder
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.GiftWallLightedStatusFragment
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.login.LoginTransitActivity
import com.galviza.login.act.LoginActivity
import com.galviza.login.databinding.LoginActivityMainBinding
import com.galviza.login.fragment.CountryCodeV2Fragment
import com.galviza.mall.databinding.FragmentPreviewBinding
import com.galviza.mall.fragment.PreviewFragment
import com.galviza.mall.fragment.WealthMp4PreviewFragment
import com.galviza.message.fragment.FriendReqListFragment
import com.galviza.message.fragment.MessageContentFragment
import com.galviza.message.fragment.MessageFragment
import com.galviza.ui_component.UiComponentMainActivity
import com.galviza.ui_component.databinding.ActivityUiComponentMainBinding
import com.galviza.ui_component.widget.CircleImageView
import com.galviza.ui_component.widget.ProgressButton
import com.galviza.wallet.TestMainActivity
import com.galviza.wallet.act.AristocracyActivity
import com.galviza.wallet.act.TransparentGoogleBuyActivity
import com.galviza.wallet.databinding.ActivityTestMainBinding
import app.util2.RxBus
import family.model.TextMessage
import lifecycle.ActivityTracker
import app.ui.adapter.TitleGameAdapter

/**
 * Supplies a value for [target], chosen by [kind] (bindings, adapters, factories and small actions).
 */
class ArgumentStringSupplier(target: Any?, kind: Int) : Function0<Any?> {
    @JvmField
    val kind: Int = kind

    /**
     * The object each branch acts on. It is typed Any? so one class can serve every kind, which
     * means nothing checks at construction that it matches kind. A mismatch surfaces only when
     * invoke casts it and the cast throws. Branch 18 is the only case that accepts any value, null
     * included.
     */
    @JvmField
    val target: Any? = target

    /**
     * Returns Any? because the branches produce unrelated types: bindings, adapters, factories, a
     * Fragment, a String, the target itself, or Unit for the branches that only cause side
     * effects. Callers must know which kind they built in order to cast the result back.
     * Exceptions from casts, missing views or delegated helpers propagate unchanged.
     */
    override fun invoke(): Any? {
        val target = this.target
        when (kind) {
            // Passes the cast target to the static helper on its class and returns that result as
            // is. Kinds 1, 3 to 7, 10 to 14 and 20 follow the same pattern, each with its own
            // class.
            0 -> return HeadlineGiftRankDialogActivity.getArgumentString(target as HeadlineGiftRankDialogActivity)
            1 -> return LuckyGiftResultDialog.inflateBinding(target as LuckyGiftResultDialog)
            2 -> {
                // Reads the "userId" string from the fragment's arguments. It yields null both
                // when no arguments bundle was set and when the key is absent, so callers must
                // handle null.
                val arguments = (target as TitledGiftSendDialogFragment).arguments
                return arguments?.getString("userId")
            }
            3 -> return GiftPlayerFragment.createAdapter(target as GiftPlayerFragment)
            4 -> return GiftWallLightedStatusFragment.getUserId(target as GiftWallLightedStatusFragment)
            5 -> return HomeGiftPlayerFragment.createAdapter(target as HomeGiftPlayerFragment)
            6 -> return LoginActivity.inflateBinding(target as LoginActivity)
            7 -> return CountryCodeV2Fragment.getOriCountryCode(target as CountryCodeV2Fragment)
            8 -> {
                // Inflates fragment_preview with a null parent and attachToRoot false, so the root
                // gets no layout params from a container and is not added to any view tree here.
                val view = (target as PreviewFragment).layoutInflater
                    .inflate(R.layout.fragment_preview, null, false)
                // id tracks the child currently being looked up, so a failed lookup can be
                // reported by name. It is advanced before each findChildViewById call.
                var id = R.id.img
                // Children are checked in the fixed order img, iv_header, name, nickname, ok, and
                // the first missing one stops the chain. For example, if img and iv_header exist
                // but name does not, id still holds R.id.name when control reaches the throw
                // below.
                val img = ViewBindings.findChildViewById<ImageView>(view, R.id.img)
                if (img != null) {
                    id = R.id.iv_header
                    val ivHeader = ViewBindings.findChildViewById<EffectsHeaderView>(view, R.id.iv_header)
                    if (ivHeader != null) {
                        id = R.id.name
                        val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                        if (name != null) {
                            id = R.id.nickname
                            val nickname = ViewBindings.findChildViewById<LightTextViewV2>(view, R.id.nickname)
                            if (nickname != null) {
                                id = R.id.ok
                                val ok = ViewBindings.findChildViewById<ProgressButton>(view, R.id.ok)
                                if (ok != null) {
                                    // The root is cast to FrameLayout, so the layout's top-level
                                    // element must be a FrameLayout. Otherwise this throws
                                    // ClassCastException even though all five children were found.
                                    return FragmentPreviewBinding(view as FrameLayout, img, ivHeader, name, nickname, ok)
                                }
                            }
                        }
                    }
                }
                // Reached only when some required child is null. The resource name turns the
                // integer id into a readable name for the message.
                val resourceName = view.resources.getResourceName(id)
                // Failing here with NullPointerException means a layout that lacks a required view
                // breaks at binding time, because the binding constructor needs every child to be
                // non-null.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            9 -> {
                val fragment = target as WealthMp4PreviewFragment
                // Builds a route to the Mp4RawLoopFragment path, passing the fragment's url under
                // "arg_url" and true under "arg_loop". These keys must match what the destination
                // reads. The navigation result is cast to Fragment, so a route that resolves to
                // null or to a non-Fragment throws at that cast.
                return RouteNavigator.build("/mall_func/Mp4RawLoopFragment")
                    .withString("arg_url", fragment.url)
                    .withBoolean("arg_loop", true)
                    .navigation() as Fragment
            }
            10 -> return FriendReqListFragment.inflateBinding(target as FriendReqListFragment)
            11 -> return MessageContentFragment.showSizerDialog(target as MessageContentFragment)
            12 -> return MessageFragment.createAdapter(target as MessageFragment)
            13 -> return AristocracyActivity.createViewModelFactory(target as AristocracyActivity)
            14 -> return TransparentGoogleBuyActivity.createViewModelFactory(target as TransparentGoogleBuyActivity)
            // Binds to the view holder's already inflated itemView instead of inflating a new
            // layout, so the returned binding refers to the same views the holder shows. Kinds 17,
            // 23 and 24 work the same way for their own holders.
            15 -> return ItemFamilyTaskTitleBinding.bind((target as FamilyTaskTitleViewHolder).itemView)
            16 -> {
                // Uses the same manual pattern as kind 8 for activity_test_main: button5, then
                // button6, must be present.
                val view = (target as TestMainActivity).layoutInflater
                    .inflate(R.layout.activity_test_main, null, false)
                var id = R.id.button5
                val button5 = ViewBindings.findChildViewById<Button>(view, R.id.button5)
                if (button5 != null) {
                    id = R.id.button6
                    val button6 = ViewBindings.findChildViewById<Button>(view, R.id.button6)
                    if (button6 != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException after both buttons were found.
                        return ActivityTestMainBinding(view as ConstraintLayout, button5, button6)
                    }
                }
                // id names button5 or button6, whichever was missing first.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            17 -> return LayoutShareItemBinding.bind((target as ShareViewHolder).itemView)
            // Returns the target unchanged and without a cast, so any object, including null, is
            // valid for this kind.
            18 -> return target
            19 -> {
                val impl = target as ExoPlayerImpl
                // DefaultDataSource.Factory reads local and content URIs itself and hands network
                // URIs to the wrapped HTTP factory. That factory's user agent comes from
                // Util.getUserAgent, which combines the "player" name with the app's version and
                // platform details. Both factories take the player's context, and a new pair is
                // created on every invoke.
                return DefaultDataSource.Factory(
                    impl.context,
                    DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(impl.context, "player"))
                )
            }
            20 -> return NotifyPermissionActivity.inflateBinding(target as NotifyPermissionActivity)
            21 -> {
                // Inflates activity_ui_component_main and verifies four children in the order
                // button, image, textView, title_bar. Unlike the other manual branches, the found
                // views are not passed on: the binding is built from the root alone.
                val view = (target as UiComponentMainActivity).layoutInflater
                    .inflate(R.layout.activity_ui_component_main, null, false)
                var id = R.id.button
                if (ViewBindings.findChildViewById<Button>(view, R.id.button) != null) {
                    id = com.appsflyer.R.id.image
                    if (ViewBindings.findChildViewById<CircleImageView>(view, com.appsflyer.R.id.image) != null) {
                        id = R.id.textView
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.textView) != null) {
                            id = R.id.title_bar
                            val titleBar = ViewBindings.findChildViewById<View>(view, R.id.title_bar)
                            // The cast below keeps no result and acts only as a type check. It
                            // throws ClassCastException when title_bar is some other view class,
                            // before the binding is built.
                            if (titleBar != null) {
                                // The title bar must be a FrameLayout.
                                titleBar as FrameLayout
                                // The root must be a ConstraintLayout, or this cast throws after
                                // all four children passed their checks.
                                return ActivityUiComponentMainBinding(view as ConstraintLayout)
                            }
                        }
                    }
                }
                // id here names button, image, textView or title_bar, whichever was missing first.
                // A title_bar of the wrong class fails earlier with ClassCastException and never
                // reaches this line.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            22 -> {
                // The label comes from the adapter. When it is null nothing is shown, but the
                // branch still returns Unit normally.
                val label = (target as TitleGameAdapter).label
                // The sheet needs a FragmentManager, which only a FragmentActivity supplies. If
                // the tracked current activity is null or another kind of Activity, the request is
                // dropped quietly instead of failing.
                if (label != null && ActivityTracker.getInstance().currentActivity != null &&
                    ActivityTracker.getInstance().currentActivity is FragmentActivity
                ) {
                    val activity = ActivityTracker.getInstance().currentActivity
                    val supportFragmentManager = (activity as FragmentActivity).supportFragmentManager
                    PreviewTitlesBottomSheetDialogFragment.show(label, 0, supportFragmentManager)
                }
                // Side-effect branches return Unit so invoke always hands back a value. Callers of
                // these kinds should ignore the result.
                return Unit
            }
            23 -> return ItemEquipmentBinding.bind((target as EquipmentExpiredViewHolder).itemView)
            24 -> return ItemUserBadgeBinding.bind((target as UserBadgeViewHolder).itemView)
            25 -> {
                // Inflates login_activity_main, and the elvis check reports a null root as
                // "rootView". The root is then cast to FrameLayout with no child checks, since
                // this binding takes only the root.
                val view = (target as LoginTransitActivity).layoutInflater
                    .inflate(R.layout.login_activity_main, null, false)
                    ?: throw NullPointerException("rootView")
                return LoginActivityMainBinding(view as FrameLayout)
            }
            26 -> {
                val dialog = target as BottomSheetDataPickerDialog
                // pickerParts needs at least two entries, read as month then day. With null or
                // fewer parts nothing is posted.
                val parts = dialog.pickerParts
                if (parts != null && parts.size > 1) {
                    val month = parts[0]
                    val day = parts[1]
                    // Only the day is zero-padded. Month 3 and day 7 give "3-07", and month 12 and
                    // day 15 give "12-15". The month is never padded, so 3 stays "3", and a day of
                    // 0 gives "00".
                    val date = month.toString() + "-" + (if (day <= 9) "0$day" else day.toString())
                    // The formatted date is wrapped in a TextMessage and posted on the shared
                    // RxBus instance, so any subscriber to that type receives it. This is the
                    // branch's only output besides closing the dialog.
                    RxBus.Holder.instance.post(TextMessage(date))
                }
                // Runs whether or not a date was posted, so the dialog closes even when the picker
                // had too few parts. The state-loss variant does not throw if the host has already
                // saved its state.
                dialog.dismissAllowingStateLoss()
                return Unit
            }
            else -> {
                // Any kind outside 0 to 26 lands here and casts the target to HonorActivityDialog,
                // so an unexpected kind shows up as a ClassCastException. The branch inflates
                // dialog_honor_activity and checks twenty-two children in order.
                val view = (target as HonorActivityDialog).layoutInflater
                    .inflate(R.layout.dialog_honor_activity, null, false)
                // The checks cover the seven background, button, close and card views first. Then
                // come five views for each of the top three ranks: gift image, header image,
                // header layout, name, and number. If top_2_name_tv is missing, id last holds
                // R.id.top_2_name_tv and the exception names it, even though every earlier view
                // was found.
                var id = R.id.activity_bg_iv
                val activityBgIv = ViewBindings.findChildViewById<ImageView>(view, R.id.activity_bg_iv)
                if (activityBgIv != null) {
                    id = R.id.bg_player
                    val bgPlayer = ViewBindings.findChildViewById<AspectRatioFrameLayout>(view, R.id.bg_player)
                    if (bgPlayer != null) {
                        id = R.id.button_tv
                        val buttonTv = ViewBindings.findChildViewById<TextView>(view, R.id.button_tv)
                        if (buttonTv != null) {
                            id = R.id.close_layout
                            val closeLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.close_layout)
                            if (closeLayout != null) {
                                id = R.id.close_time_tv
                                val closeTimeTv = ViewBindings.findChildViewById<TextView>(view, R.id.close_time_tv)
                                if (closeTimeTv != null) {
                                    id = R.id.honor_card
                                    val honorCard = ViewBindings.findChildViewById<CardView>(view, R.id.honor_card)
                                    if (honorCard != null) {
                                        id = R.id.sv_bg
                                        val svBg = ViewBindings.findChildViewById<SurfaceView>(view, R.id.sv_bg)
                                        if (svBg != null) {
                                            id = R.id.top_1_gift_iv
                                            val top1GiftIv = ViewBindings.findChildViewById<ImageView>(view, R.id.top_1_gift_iv)
                                            if (top1GiftIv != null) {
                                                id = R.id.top_1_header_iv
                                                val top1HeaderIv = ViewBindings.findChildViewById<CircleImageView>(view, R.id.top_1_header_iv)
                                                if (top1HeaderIv != null) {
                                                    id = R.id.top_1_header_lay
                                                    val top1HeaderLay = ViewBindings.findChildViewById<FrameLayout>(view, R.id.top_1_header_lay)
                                                    if (top1HeaderLay != null) {
                                                        id = R.id.top_1_name_tv
                                                        val top1NameTv = ViewBindings.findChildViewById<TextView>(view, R.id.top_1_name_tv)
                                                        if (top1NameTv != null) {
                                                            id = R.id.top_1_num_tv
                                                            val top1NumTv = ViewBindings.findChildViewById<TextView>(view, R.id.top_1_num_tv)
                                                            if (top1NumTv != null) {
                                                                id = R.id.top_2_gift_iv
                                                                val top2GiftIv = ViewBindings.findChildViewById<ImageView>(view, R.id.top_2_gift_iv)
                                                                if (top2GiftIv != null) {
                                                                    id = R.id.top_2_header_iv
                                                                    val top2HeaderIv = ViewBindings.findChildViewById<CircleImageView>(view, R.id.top_2_header_iv)
                                                                    if (top2HeaderIv != null) {
                                                                        id = R.id.top_2_header_lay
                                                                        val top2HeaderLay = ViewBindings.findChildViewById<FrameLayout>(view, R.id.top_2_header_lay)
                                                                        if (top2HeaderLay != null) {
                                                                            id = R.id.top_2_name_tv
                                                                            val top2NameTv = ViewBindings.findChildViewById<TextView>(view, R.id.top_2_name_tv)
                                                                            if (top2NameTv != null) {
                                                                                id = R.id.top_2_num_tv
                                                                                val top2NumTv = ViewBindings.findChildViewById<TextView>(view, R.id.top_2_num_tv)
                                                                                if (top2NumTv != null) {
                                                                                    id = R.id.top_3_gift_iv
                                                                                    val top3GiftIv = ViewBindings.findChildViewById<ImageView>(view, R.id.top_3_gift_iv)
                                                                                    if (top3GiftIv != null) {
                                                                                        id = R.id.top_3_header_iv
                                                                                        val top3HeaderIv = ViewBindings.findChildViewById<CircleImageView>(view, R.id.top_3_header_iv)
                                                                                        if (top3HeaderIv != null) {
                                                                                            id = R.id.top_3_header_lay
                                                                                            val top3HeaderLay = ViewBindings.findChildViewById<FrameLayout>(view, R.id.top_3_header_lay)
                                                                                            if (top3HeaderLay != null) {
                                                                                                id = R.id.top_3_name_tv
                                                                                                val top3NameTv = ViewBindings.findChildViewById<TextView>(view, R.id.top_3_name_tv)
                                                                                                if (top3NameTv != null) {
                                                                                                    id = R.id.top_3_num_tv
                                                                                                    val top3NumTv = ViewBindings.findChildViewById<TextView>(view, R.id.top_3_num_tv)
                                                                                                    if (top3NumTv != null) {
                                                                                                        // The binding takes the root and all twenty-two
                                                                                                        // children in the order they were checked. The root
                                                                                                        // must be a FrameLayout or the cast throws
                                                                                                        // ClassCastException.
                                                                                                        return DialogHonorActivityBinding(
                                                                                                            view as FrameLayout,
                                                                                                            activityBgIv, bgPlayer, buttonTv, closeLayout, closeTimeTv,
                                                                                                            honorCard, svBg, top1GiftIv, top1HeaderIv, top1HeaderLay,
                                                                                                            top1NameTv, top1NumTv, top2GiftIv, top2HeaderIv, top2HeaderLay,
                                                                                                            top2NameTv, top2NumTv, top3GiftIv, top3HeaderIv, top3HeaderLay,
                                                                                                            top3NameTv, top3NumTv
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
                        }
                    }
                }
                // Reached from whichever check failed first, following the order described above.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
