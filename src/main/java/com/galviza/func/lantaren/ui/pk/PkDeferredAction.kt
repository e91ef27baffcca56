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
class PkDeferredAction(val target: Any?, val caseId: Int) : kotlin.jvm.functions.Function0<Any?> {
  /**
   * The caseId picks one branch, and target must be exactly the type that branch casts to, or
   * invoke() throws ClassCastException. Any caseId not listed here, including negative numbers and
   * numbers above 28, falls through to the LinkAccountActivity branch at the bottom.
   */
  override fun invoke(): Any? = when (caseId) {
    0 -> throw IllegalStateException("no caller creates case 0")
    // This branch returns whatever openGiftWall returns for the given fragment. Nothing here
    // inspects or wraps that result.
    1 -> MiniUserCardBottomSheetDialogFragment.openGiftWall(target as MiniUserCardBottomSheetDialogFragment)
    2 -> RankBottomSheetDialogFragment.readRoomSystemId(target as RankBottomSheetDialogFragment)
    3 -> ShareBottomSheetDialogFragment.createShareMsg(target as ShareBottomSheetDialogFragment)
    4 -> ValriLorSettingBottomSheetDialogFragment.inflateBinding(target as ValriLorSettingBottomSheetDialogFragment)
    // This yields "" when the bundle exists but has no "from" key. It yields null when the
    // fragment has no arguments bundle at all.
    5 -> (target as LuckyPacketDialogFragment).arguments?.getString("from", "")
    6 -> GameBottomFragment.readRoomId(target as GameBottomFragment)
    7 -> throw IllegalStateException("no caller creates case 7")
    // Unlike its neighbours, this branch expects a RoomInfo as target, not an activity or
    // fragment.
    8 -> LantaRenActivity.forwardFamilyTag(target as RoomInfo)
    9 -> LantaRenActivity.getInviteUserId2(target as LantaRenActivity)
    10 -> throw IllegalStateException("no caller creates case 10")
    // When the bundle exists but has no "type" key, getInt yields 0. When there is no bundle, the
    // result is null. The let returns the same Int unchanged.
    11 -> (target as LantaRenC2cExitFragment).arguments?.getInt("type")?.let {
            it
        }
    12 -> LantaRenC2cFragment.createLantaRenDelegate(target as LantaRenC2cFragment)
    13 -> throw IllegalStateException("no caller creates case 13")
    14 -> throw IllegalStateException("no caller creates case 14")
    15 -> run {
        // The root must be a LinearLayout. fl_content is checked for presence before ic_back, so a
        // layout missing both reports fl_content.
        val view = (target as RoomBattleListFragment).layoutInflater.inflate(R.layout.active_room_battle_list, null, false)
            var id: Int
            val flContent = ViewBindings.findChildViewById(view, R.id.fl_content) as FrameLayout?
            if (flContent == null) {
                id = R.id.fl_content
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            val icBack = ViewBindings.findChildViewById(view, R.id.ic_back) as ImageView?
            if (icBack != null) {
                // Only the root and icBack go into this binding. The fl_content check still makes
                // that child mandatory in the layout.
                ActiveRoomBattleListBinding.bind(view)
            } else {
                id = R.id.ic_back
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
    }
    16 -> throw IllegalStateException("no caller creates case 16")
    17 -> throw IllegalStateException("no caller creates case 17")
    18 -> RoomPKSeatListFragment.createLantaRenViewModel(target as RoomPKSeatListFragment)
    19 -> RoomListFragment.getParentViewModelOwner(target as RoomListFragment)
    20 -> run {
        // This branch inflates fragment_room_theme_preview with a null parent, the same way as the
        // other inflation branches. card_view and iv_close are both required before iv_pic and
        // svga_view are looked up.
        val view = (target as RoomThemePreviewFragment).layoutInflater.inflate(R.layout.fragment_room_theme_preview, null, false)
            val id: Int
            val cardView = ViewBindings.findChildViewById(view, R.id.card_view) as CardView?
            if (cardView == null) {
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
                // The root is cast to ConstraintLayout. The binding receives the root, iv_pic and
                // svga_view, in that order.
                FragmentRoomThemePreviewBinding(view as ConstraintLayout, appCompatImageView, svgaView)
            } else {
                id = R.id.svga_view
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
    }
    // When the bundle exists but has no "screenMode" key, getInt yields 0. When the dialog has no
    // arguments bundle, the result is null.
    21 -> (target as GameWebDialogFragment).arguments?.getInt("screenMode")?.let {
            it
        }
    22 -> throw IllegalStateException("no caller creates case 22")
    23 -> throw IllegalStateException("no caller creates case 23")
    // A new GiftAdapter is created on every invoke(). Callers that want a single adapter must
    // cache the result themselves.
    24 -> GiftAdapter(ArgumentDispatcher(target as GiftListFragment, 3))
    25 -> throw IllegalStateException("no caller creates case 25")
    26 -> throw IllegalStateException("no caller creates case 26")
    27 -> throw IllegalStateException("no caller creates case 27")
    28 -> run {
        // Here target is a plain Context, not a fragment. LayoutInflater.from uses that Context's
        // theme to inflate the banner.
        val parent = target as Context
        val typeDefault = LuckyGiftBannerV2View.DEFAULT_VALUE
        // The banner is inflated detached (null parent, attachToRoot false), so the caller must
        // attach the returned root itself.
        val view = LayoutInflater.from(parent).inflate(R.layout.widget_lucky_gift_banner_v2, null, false)
            var id: Int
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
                // The root is cast to ConstraintLayout. The thirteen constructor arguments are
                // positional and must keep the order of WidgetLuckyGiftBannerV2Binding's
                // constructor.
                WidgetLuckyGiftBannerV2Binding(view as ConstraintLayout, addNum, bannerL, bgSvga, giftIv, giftLIv, ivQs, maxProgress, minProgress, progress, round, totalWinCoin, winCoin)
            } else {
                id = R.id.win_ll
                val missingId = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
    }
    else -> throw IllegalStateException("no caller creates this case")
  }
}
