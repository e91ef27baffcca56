/*
 * Runs one of twenty-nine pieces of deferred work for room, PK, gift and account screens, chosen
 * by an integer case number each time invoke() is called. The instance holds only an untyped
 * target and the case number, both fixed at construction, so every call repeats the same work and
 * builds a new result rather than reusing an earlier one. Most cases cast the target to one
 * concrete fragment, activity, Context or RoomInfo and pass it to a static helper on a screen
 * class. A few read one value from a fragment's arguments bundle. Five cases inflate a layout
 * themselves and assemble a view binding, throwing a NullPointerException that names the first
 * required child view not found. The target's type is not checked at construction, so a wrong or
 * null target only fails when invoke() runs.
 */
package com.galviza.func.lantaren.ui.pk

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import com.soldaren.melnorix.R
import com.melnorix.user.ui.ArgumentDispatcher
import com.galviza.audiolive.common.databinding.DialogTitledGiftSendBinding
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.widget.GradientColorTextView
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ActiveRoomBattleListBinding
import com.galviza.func.lantaren.databinding.FragmentPkResultDialogBinding
import com.galviza.func.lantaren.databinding.FragmentRoomThemePreviewBinding
import com.galviza.func.lantaren.databinding.PkResultSeatItemBinding
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.RankBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.ShareBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorSettingBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.packet.LuckyPacketDialogFragment
import com.galviza.func.lantaren.ui.room.GameBottomFragment
import com.galviza.func.lantaren.ui.room.MusicListActivity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cExitFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePreviewFragment
import com.galviza.game.GameWebDialogFragment
import com.galviza.gift.databinding.WidgetLuckyGiftBannerV2Binding
import com.galviza.gift.dialog.BuffComboDialogFragment
import com.galviza.gift.dialog.BuffComboSendAction
import com.galviza.gift.dialog.GiftAdapter
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.GiftListFragment
import com.galviza.gift.dialog.TitledGiftSendDialogFragment
import com.galviza.gift.fragment.GiftWallLightedStatusFragment
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.gift.widght.LuckyGiftAddNumTextView
import com.galviza.gift.widght.LuckyGiftBannerV2View
import com.galviza.gift.widght.LuckyGiftProgressView
import com.galviza.login.act.LinkAccountActivity
import com.galviza.ui_component.widget.ProgressButton

/*
 * No-arg function whose invoke() runs one of several deferred actions or
 * view-binding inflations, selected by caseId, on the given target.
 */
class PkDeferredAction(val target: Any?, val caseId: Int) : Function0<Any?> {
  /**
   * The when expression is the function's value: the last expression of the chosen branch is
   * returned as Any?, so each caller must know which type its caseId produces and cast it back.
   * Any caseId outside 0 through 28, negative numbers included, goes to the final else branch,
   * which treats the target as a LinkAccountActivity. Because target and caseId are read-only, the
   * same instance always runs the same branch.
   */
  override fun invoke(): Any? = when (caseId) {
    // Builds the PK result dialog binding by hand. Required children are looked up one at a time
    // in a fixed order, and the first missing one throws and ends the block, so later lookups
    // never run. For example, if both blue_seat3 and iv_close are absent, the message names only
    // blue_seat3, because the seats are checked first.
    0 -> run {
        // Inflating with a null root and attachToRoot false returns the layout's own root,
        // detached from any parent, so attaching it is left to whoever uses the returned binding.
        // The fragment's layoutInflater property supplies the inflater.
        val view = (target as PkResultDialogFragment).layoutInflater.inflate(R.layout.fragment_pk_result_dialog, null, false)
            // Declared once with no value. Each assignment below is followed at once by a throw,
            // so at most one assignment ever runs and the compiler accepts the single val.
            val id: Int
            val bgSeatBlue = ViewBindings.findChildViewById(view, R.id.bg_seat_blue) as LinearLayout?
            if (bgSeatBlue == null) {
                id = R.id.bg_seat_blue
                // getResourceName turns the numeric ID into its full package:type/entry resource
                // name, so the thrown message names the missing view readably. Every check in this
                // file builds the same message this way.
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val bgSeatRed = ViewBindings.findChildViewById(view, R.id.bg_seat_red) as LinearLayout?
            if (bgSeatRed == null) {
                id = R.id.bg_seat_red
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // The seat IDs point at included layouts. The found child is wrapped with
            // PkResultSeatItemBinding.bind, so the dialog binding receives a nested binding for
            // each seat rather than a bare view. All eight blue seats repeat this find, bind or
            // throw pattern.
            val blueSeat1View = ViewBindings.findChildViewById<View>(view, R.id.blue_seat1)
            val blueSeat1 = if (blueSeat1View != null) {
                // bind runs only after the null check, so it never receives a null view from this
                // path.
                PkResultSeatItemBinding.bind(blueSeat1View)
            } else {
                id = R.id.blue_seat1
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val blueSeat2View = ViewBindings.findChildViewById<View>(view, R.id.blue_seat2)
            val blueSeat2 = if (blueSeat2View != null) {
                PkResultSeatItemBinding.bind(blueSeat2View)
            } else {
                id = R.id.blue_seat2
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val blueSeat3View = ViewBindings.findChildViewById<View>(view, R.id.blue_seat3)
            val blueSeat3 = if (blueSeat3View != null) {
                PkResultSeatItemBinding.bind(blueSeat3View)
            } else {
                id = R.id.blue_seat3
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val blueSeat4View = ViewBindings.findChildViewById<View>(view, R.id.blue_seat4)
            val blueSeat4 = if (blueSeat4View != null) {
                PkResultSeatItemBinding.bind(blueSeat4View)
            } else {
                id = R.id.blue_seat4
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val blueSeat5View = ViewBindings.findChildViewById<View>(view, R.id.blue_seat5)
            val blueSeat5 = if (blueSeat5View != null) {
                PkResultSeatItemBinding.bind(blueSeat5View)
            } else {
                id = R.id.blue_seat5
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val blueSeat6View = ViewBindings.findChildViewById<View>(view, R.id.blue_seat6)
            val blueSeat6 = if (blueSeat6View != null) {
                PkResultSeatItemBinding.bind(blueSeat6View)
            } else {
                id = R.id.blue_seat6
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val blueSeat7View = ViewBindings.findChildViewById<View>(view, R.id.blue_seat7)
            val blueSeat7 = if (blueSeat7View != null) {
                PkResultSeatItemBinding.bind(blueSeat7View)
            } else {
                id = R.id.blue_seat7
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // blue_seat8 is the last seat looked up. The eight seat bindings are passed to the
            // constructor in numeric order, so their positions in the constructor call decide
            // which field each seat binding fills.
            val blueSeat8View = ViewBindings.findChildViewById<View>(view, R.id.blue_seat8)
            val blueSeat8 = if (blueSeat8View != null) {
                PkResultSeatItemBinding.bind(blueSeat8View)
            } else {
                id = R.id.blue_seat8
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // After the seats, the single views are looked up in alphabetical order of their IDs,
            // from iv_close through view_space_top.
            val ivClose = ViewBindings.findChildViewById(view, R.id.iv_close) as AppCompatImageView?
            if (ivClose == null) {
                id = R.id.iv_close
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val ivResult = ViewBindings.findChildViewById(view, R.id.iv_result) as AppCompatImageView?
            if (ivResult == null) {
                id = R.id.iv_result
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val llBg = ViewBindings.findChildViewById(view, R.id.ll_bg) as LinearLayout?
            if (llBg == null) {
                id = R.id.ll_bg
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val tvPunishment = ViewBindings.findChildViewById(view, R.id.tv_punishment) as TextView?
            if (tvPunishment == null) {
                id = R.id.tv_punishment
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title) as TextView?
            if (tvTitle == null) {
                id = R.id.tv_title
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // The background and spacer slots are typed as plain View, so the generic form of
            // findChildViewById is used instead of a cast, and any view type at these IDs is
            // accepted.
            val viewBgBlue = ViewBindings.findChildViewById<View>(view, R.id.view_bg_blue)
            if (viewBgBlue == null) {
                id = R.id.view_bg_blue
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val viewBgRed = ViewBindings.findChildViewById<View>(view, R.id.view_bg_red)
            if (viewBgRed == null) {
                id = R.id.view_bg_red
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val viewSpaceBottom = ViewBindings.findChildViewById<View>(view, R.id.view_space_bottom)
            if (viewSpaceBottom == null) {
                id = R.id.view_space_bottom
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // view_space_top is the last check. The binding is built only once this lookup also
            // succeeds.
            val viewSpaceTop = ViewBindings.findChildViewById<View>(view, R.id.view_space_top)
            if (viewSpaceTop != null) {
                // The root is cast to ConstraintLayout, which throws ClassCastException if the
                // layout's root is another type. The arguments must follow the binding
                // constructor's parameter order, because several of them share a type and would
                // still compile if swapped.
                FragmentPkResultDialogBinding(view as ConstraintLayout, blueSeat1, blueSeat2, blueSeat3, blueSeat4, blueSeat5, blueSeat6, blueSeat7, blueSeat8, ivClose, ivResult, tvPunishment, tvTitle, viewBgBlue, viewBgRed, viewSpaceBottom, viewSpaceTop)
            } else {
                id = R.id.view_space_top
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
    }
    // Cases 1 to 4 cast the target to the named bottom sheet class and pass it to a static helper
    // on that class. The helper's return value, whatever its type, becomes invoke's result
    // unchanged.
    1 -> MiniUserCardBottomSheetDialogFragment.openGiftWall(target as MiniUserCardBottomSheetDialogFragment)
    2 -> RankBottomSheetDialogFragment.readRoomSystemId(target as RankBottomSheetDialogFragment)
    3 -> ShareBottomSheetDialogFragment.createShareMsg(target as ShareBottomSheetDialogFragment)
    // Like the other cases, this one passes the target straight through. A target of any other
    // class fails the cast with ClassCastException before the helper is reached.
    4 -> ValriLorSettingBottomSheetDialogFragment.inflateBinding(target as ValriLorSettingBottomSheetDialogFragment)
    // Yields null when the fragment has no arguments bundle at all. With a bundle, getString(key,
    // default) returns the given default when "from" is missing or mapped to null, so a String
    // comes back whenever arguments exist.
    5 -> (target as LuckyPacketDialogFragment).arguments?.getString("from", "")
    // Cases 6 and 7 follow the same cast-and-delegate shape, one for a fragment and one for an
    // activity.
    6 -> GameBottomFragment.readRoomId(target as GameBottomFragment)
    7 -> MusicListActivity.inflateBinding(target as MusicListActivity)
    // Unlike its neighbours, this case expects a RoomInfo data object as the target, not a screen,
    // and hands it to a static helper on LantaRenActivity. Passing the activity itself here would
    // throw ClassCastException.
    8 -> LantaRenActivity.forwardFamilyTag(target as RoomInfo)
    // Cases 9 and 10 cast to two distinct activity classes. A target must be an instance of the
    // exact class named, or a subclass, for its case.
    9 -> LantaRenActivity.getInviteUserId2(target as LantaRenActivity)
    10 -> LantaRenC2cActivity.readIsMater(target as LantaRenC2cActivity)
    // let only returns its argument, so the result is an Int? that is null when arguments is null,
    // and otherwise the stored "type" value. Bundle.getInt returns 0 when the key is absent, so a
    // bundle without "type" yields 0, and a caller cannot tell a missing key from a stored 0.
    11 -> (target as LantaRenC2cExitFragment).arguments?.getInt("type")?.let {
            it
        }
    // Cases 12 to 14 each cast to one fragment class and return whatever its static helper
    // returns. Adding a new case means adding one branch with an unused number before the else.
    12 -> LantaRenC2cFragment.createLantaRenDelegate(target as LantaRenC2cFragment)
    13 -> MyRoomFragment.readUserIdArg(target as MyRoomFragment)
    14 -> RoomBattleInvitationSearchFragment.createViewModelFactory(target as RoomBattleInvitationSearchFragment)
    // Checks the two required children, fl_content and then ic_back, before the whole root view is
    // handed to ActiveRoomBattleListBinding.bind. A missing one is therefore reported from here,
    // with its resource name.
    15 -> run {
        val view = (target as RoomBattleListFragment).layoutInflater.inflate(R.layout.active_room_battle_list, null, false)
            // Declared with var here rather than val as in the other inflation cases. It is
            // written only immediately before a throw, so its value is never read.
            var id: Int
            val flContent = ViewBindings.findChildViewById(view, R.id.fl_content) as FrameLayout?
            if (flContent == null) {
                id = R.id.fl_content
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val icBack = ViewBindings.findChildViewById(view, R.id.ic_back) as ImageView?
            if (icBack != null) {
                // bind receives the inflated root, not the children found above. Its return value
                // is the branch's value and so is invoke's result.
                ActiveRoomBattleListBinding.bind(view)
            } else {
                id = R.id.ic_back
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
    }
    // Cases 16 to 19 go back to the cast-and-delegate shape. Each result is returned untyped, so
    // callers cast it to the type the helper produces.
    16 -> RoomBattleSendInvitationDialog.otherRoomCoverOf(target as RoomBattleSendInvitationDialog)
    17 -> RoomMsgFragment.createBinding(target as RoomMsgFragment)
    18 -> RoomPKSeatListFragment.createLantaRenViewModel(target as RoomPKSeatListFragment)
    // A target that is not a RoomListFragment fails the cast here, before the helper is called.
    19 -> RoomListFragment.getParentViewModelOwner(target as RoomListFragment)
    // Inflates the room theme preview layout and checks card_view, iv_close, iv_pic and svga_view
    // in that order. Only the root, iv_pic and svga_view are passed to
    // FragmentRoomThemePreviewBinding.
    20 -> run {
        val view = (target as RoomThemePreviewFragment).layoutInflater.inflate(R.layout.fragment_room_theme_preview, null, false)
            val id: Int
            val cardView = ViewBindings.findChildViewById(view, R.id.card_view) as CardView?
            if (cardView == null) {
                // These first two checks pass the ID straight to getResourceName without storing
                // it in id first. The thrown message has the same form either way.
                val missingId = view.resources.getResourceName(R.id.card_view)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val imageView = ViewBindings.findChildViewById(view, R.id.iv_close) as AppCompatImageView?
            if (imageView == null) {
                val missingId = view.resources.getResourceName(R.id.iv_close)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val appCompatImageView = ViewBindings.findChildViewById(view, R.id.iv_pic) as AppCompatImageView?
            if (appCompatImageView == null) {
                id = R.id.iv_pic
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val svgaView = ViewBindings.findChildViewById(view, R.id.svga_view) as SvgaView?
            if (svgaView != null) {
                // The ConstraintLayout cast runs only after all four lookups pass, so a wrong root
                // type shows up as ClassCastException rather than as a missing-view message.
                FragmentRoomThemePreviewBinding(view as ConstraintLayout, appCompatImageView, svgaView)
            } else {
                id = R.id.svga_view
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
    }
    // Same shape as case 11. Yields null without an arguments bundle, otherwise the stored
    // "screenMode" Int, or 0 when that key is absent.
    21 -> (target as GameWebDialogFragment).arguments?.getInt("screenMode")?.let {
            it
        }
    // Nothing is sent directly here. The work is passed to runThrottled on the dialog with 100L as
    // the throttle argument and a BuffComboSendAction built for this same dialog with 0 as its
    // second argument, so when the action runs is up to runThrottled.
    22 -> run {
        val dialog = target as BuffComboDialogFragment
        val keyTag = BuffComboDialogFragment.TAG
        dialog.runThrottled(100L, BuffComboSendAction(dialog, 0))
        // Ending the block with Unit makes this case yield Unit whatever runThrottled returns, so
        // callers get no handle on the scheduled action.
        Unit
    }
    // Cases 23 and 26 read a single value from their fragments through static helpers, following
    // the same cast-and-delegate pattern as the earlier cases.
    23 -> GiftListDialogFragment.readShowSendGuide(target as GiftListDialogFragment)
    // Builds a new GiftAdapter on every invoke, wrapping the fragment in an ArgumentDispatcher
    // with 3 as its second argument. Nothing is cached, so two calls give two separate adapters
    // over the same fragment.
    24 -> GiftAdapter(ArgumentDispatcher(target as GiftListFragment, 3))
    // Inflates dialog_titled_gift_send and checks eighteen children in a fixed order, ending with
    // use_num_edit. The first absent child throws with its resource name, and the binding is built
    // only after the last lookup succeeds.
    25 -> run {
        val view = (target as TitledGiftSendDialogFragment).layoutInflater.inflate(R.layout.dialog_titled_gift_send, null, false)
            val id: Int
            val actionAdd = ViewBindings.findChildViewById(view, R.id.action_add) as AppCompatImageView?
            if (actionAdd == null) {
                // The ID is passed directly to getResourceName here, while every later check in
                // this case stores it in id first. The message is the same either way.
                val missingId = view.resources.getResourceName(R.id.action_add)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val actionMinus = ViewBindings.findChildViewById(view, R.id.action_minus) as AppCompatImageView?
            if (actionMinus == null) {
                id = R.id.action_minus
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val barrierTop = ViewBindings.findChildViewById(view, R.id.barrier_top) as Barrier?
            if (barrierTop == null) {
                id = R.id.barrier_top
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // btn_use is cast to the ProgressButton widget type, so the layout must declare that
            // class, or a subclass, at this ID.
            val btnUse = ViewBindings.findChildViewById(view, R.id.btn_use) as ProgressButton?
            if (btnUse == null) {
                id = R.id.btn_use
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val clCondition = ViewBindings.findChildViewById(view, R.id.cl_condition) as AppCompatTextView?
            if (clCondition == null) {
                id = R.id.cl_condition
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // The empty_view child is kept as clView and passed to the constructor right after
            // clCondition. Its position in the argument list decides which binding field holds it.
            val clView = ViewBindings.findChildViewById<View>(view, R.id.empty_view)
            if (clView == null) {
                id = R.id.empty_view
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // gift_coin must be a GradientColorTextView, and iv_header below must be a
            // ShapeableImageView. A plainer type at either ID throws ClassCastException rather
            // than the missing-view message.
            val giftCoin = ViewBindings.findChildViewById(view, R.id.gift_coin) as GradientColorTextView?
            if (giftCoin == null) {
                id = R.id.gift_coin
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val imgGift = ViewBindings.findChildViewById(view, R.id.img_gift) as AppCompatImageView?
            if (imgGift == null) {
                id = R.id.img_gift
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val ivCoin = ViewBindings.findChildViewById(view, R.id.iv_coin) as AppCompatImageView?
            if (ivCoin == null) {
                id = R.id.iv_coin
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val ivHeader = ViewBindings.findChildViewById(view, R.id.iv_header) as ShapeableImageView?
            if (ivHeader == null) {
                id = R.id.iv_header
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val llGroupSend = ViewBindings.findChildViewById(view, R.id.ll_group_send) as LinearLayoutCompat?
            if (llGroupSend == null) {
                id = R.id.ll_group_send
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar) as ProgressBar?
            if (progressBar == null) {
                id = R.id.progress_bar
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val tvGiftName = ViewBindings.findChildViewById(view, R.id.tv_gift_name) as AppCompatTextView?
            if (tvGiftName == null) {
                id = R.id.tv_gift_name
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val tvTimes = ViewBindings.findChildViewById(view, R.id.tv_times) as AppCompatTextView?
            if (tvTimes == null) {
                id = R.id.tv_times
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val tvTimesNoTitled = ViewBindings.findChildViewById(view, R.id.tv_times_no_titled) as AppCompatTextView?
            if (tvTimesNoTitled == null) {
                id = R.id.tv_times_no_titled
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val tvTitled = ViewBindings.findChildViewById(view, R.id.tv_titled) as AppCompatTextView?
            if (tvTitled == null) {
                id = R.id.tv_titled
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val tvTitledCondition = ViewBindings.findChildViewById(view, R.id.tv_titled_condition) as AppCompatTextView?
            if (tvTitledCondition == null) {
                id = R.id.tv_titled_condition
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // The edit field is the last check and the last constructor argument. The root is then
            // cast to FrameLayout, so this layout's root must be a FrameLayout, unlike the
            // ConstraintLayout roots in the other inflation cases.
            val etNum = ViewBindings.findChildViewById(view, R.id.use_num_edit) as AppCompatEditText?
            if (etNum != null) {
                DialogTitledGiftSendBinding(view as FrameLayout, actionAdd, actionMinus, btnUse, clCondition, clView, giftCoin, imgGift, ivCoin, ivHeader, progressBar, tvGiftName, tvTimes, tvTimesNoTitled, tvTitled, tvTitledCondition, etNum)
            } else {
                id = R.id.use_num_edit
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
    }
    26 -> GiftWallLightedStatusFragment.readReferArgument(target as GiftWallLightedStatusFragment)
    27 -> HomeGiftPlayerFragment.createTopGiftQueue(target as HomeGiftPlayerFragment)
    // Here the target is a Context, not a screen. The layout is inflated through
    // LayoutInflater.from, so any Context works, and the inflated views take their theme
    // attributes from that Context.
    28 -> run {
        val parent = target as Context
        val typeDefault = LuckyGiftBannerV2View.DEFAULT_VALUE
        val view = LayoutInflater.from(parent).inflate(R.layout.widget_lucky_gift_banner_v2, null, false)
            // Written only right before each throw, like the other id variables, so it is never
            // read after a successful lookup.
            var id: Int
            // Sixteen children are checked in a fixed order, from add_num to win_ll. The first
            // absent one throws with its resource name and skips the rest.
            val addNum = ViewBindings.findChildViewById(view, R.id.add_num) as LuckyGiftAddNumTextView?
            if (addNum == null) {
                id = R.id.add_num
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val bannerL = ViewBindings.findChildViewById(view, R.id.banner_l) as ConstraintLayout?
            if (bannerL == null) {
                id = R.id.banner_l
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val bg = ViewBindings.findChildViewById(view, R.id.bg) as ImageView?
            if (bg == null) {
                id = R.id.bg
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val bgSvga = ViewBindings.findChildViewById(view, R.id.bg_svga) as SvgaView?
            if (bgSvga == null) {
                id = R.id.bg_svga
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val giftFl = ViewBindings.findChildViewById(view, R.id.gift_fl) as FrameLayout?
            if (giftFl == null) {
                id = R.id.gift_fl
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // Both gift_iv and gift_l_iv are cast to SvgaView, so the layout must declare that
            // view type at these IDs, as it must for bg_svga above.
            val giftIv = ViewBindings.findChildViewById(view, R.id.gift_iv) as SvgaView?
            if (giftIv == null) {
                id = R.id.gift_iv
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val giftLIv = ViewBindings.findChildViewById(view, R.id.gift_l_iv) as SvgaView?
            if (giftLIv == null) {
                id = R.id.gift_l_iv
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val ivQs = ViewBindings.findChildViewById(view, R.id.iv_qs) as ImageView?
            if (ivQs == null) {
                id = R.id.iv_qs
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val maxProgress = ViewBindings.findChildViewById(view, R.id.max_progress) as TextView?
            if (maxProgress == null) {
                id = R.id.max_progress
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val minProgress = ViewBindings.findChildViewById(view, R.id.min_progress) as TextView?
            if (minProgress == null) {
                id = R.id.min_progress
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            // progress must be a LuckyGiftProgressView, and round below shares the
            // LuckyGiftAddNumTextView type used for add_num. A mismatch in the layout surfaces as
            // ClassCastException here.
            val progress = ViewBindings.findChildViewById(view, R.id.progress) as LuckyGiftProgressView?
            if (progress == null) {
                id = R.id.progress
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val round = ViewBindings.findChildViewById(view, R.id.round) as LuckyGiftAddNumTextView?
            if (round == null) {
                id = R.id.round
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val titleLucky = ViewBindings.findChildViewById(view, R.id.title_lucky) as ImageView?
            if (titleLucky == null) {
                id = R.id.title_lucky
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val totalWinCoin = ViewBindings.findChildViewById(view, R.id.total_win_coin) as TextView?
            if (totalWinCoin == null) {
                id = R.id.total_win_coin
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val winCoin = ViewBindings.findChildViewById(view, R.id.win_coin) as TextView?
            if (winCoin == null) {
                id = R.id.win_coin
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val winLl = ViewBindings.findChildViewById(view, R.id.win_ll) as LinearLayout?
            if (winLl != null) {
                // The root is cast to ConstraintLayout and passed first, followed by the found
                // children in the constructor's parameter order. Several children share the
                // TextView and SvgaView types, so a swapped argument would still compile but fill
                // the wrong field.
                WidgetLuckyGiftBannerV2Binding(view as ConstraintLayout, addNum, bannerL, bgSvga, giftIv, giftLIv, ivQs, maxProgress, minProgress, progress, round, totalWinCoin, winCoin)
            } else {
                // win_ll is the final lookup. When it is missing, this branch throws instead of
                // returning a binding, as every earlier check in this case does.
                id = R.id.win_ll
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
    }
    else -> LinkAccountActivity.inflateBinding(target as LinkAccountActivity) as Any?
  }
}
