/*
 * Computes a value on demand for one host object, with the kind of value chosen by the integer
 * index given at construction. `invoke` casts `target` to the type tied to that index and then
 * does one of four things: it delegates to a static helper on that type, reads a string from the
 * fragment arguments, builds a view binding inline by inflating a layout and checking each
 * required child, or shows a mini user card. Index and target must agree, because a mismatched
 * target fails the cast with ClassCastException. Each index from 0 to 28 has its own branch, and
 * every other value reaches the phone-unbind branch.
 */
package com.galviza.func.lantaren.ui.pk

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.soldaren.melnorix.R
import com.appsflyer.R as AppsFlyerR
import com.galviza.audiolive.common.webview.GameWebView
import com.galviza.func.lantaren.databinding.FragmentMusicPlayerBinding
import com.galviza.func.lantaren.databinding.FragmentScoreBoardDialogBinding
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorHistoryBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cActivity
import com.galviza.func.lantaren.ui.room.fragment.AudienceListFragment
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleContributionRankDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleReceiveInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.MelsaLorCenterItemsFragment
import com.galviza.func.lantaren.ui.room.fragment.ScoreBoardDialogFragment
import com.galviza.func.lantaren.ui.room.viewholder.MsgUserLinkMiniCardTextViewHolder
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeMainFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeMineFragment
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListViewModel
import com.galviza.func.lantaren.ui.utils.MiniCardUtils
import com.galviza.game.GameDialogFragment
import com.galviza.game.UrlGameDialogFragment
import com.galviza.game.databinding.DialogGamePlayBinding
import com.galviza.game.databinding.DialogGameTogetherPlayBinding
import com.galviza.game.fragment.GameCenterSubFragment
import com.galviza.game.together.GameTogetherPlayDialog
import com.galviza.gift.GiftGalleryDetailActivity
import com.galviza.gift.GiftWallActivity
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.GiftWallLightedStatusFragment
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.gift.fragment.UserGiftRecordFragment
import com.galviza.login.databinding.FragmentPhoneUnbindBinding
import com.galviza.login.fragment.PhoneUnbindFragment
import com.galviza.ui_component.widget.MarqueeTextView
import com.galviza.ui_component.widget.ProgressButton
import lifecycle.ActivityTracker

/**
 * Shared lazy initializer: [index] selects which value is produced for [target].
 */
class PkDispatchFunction(@JvmField val target: Any?, @JvmField val index: Int) : Function0<Any?> {

	/**
	 * Nothing is stored between calls, so each call redoes the work; keeping the first result is
	 * up to whoever holds this function.
	 */
	override fun invoke(): Any? {
		// The result is typed Any?, so the caller must cast it to the type its index produces,
		// such as a binding, a string or a fragment.
		return when (index) {
			// For example, index 0 with a PkMemberSelectFragment returns whatever `createBinding`
			// builds, but index 0 with any other target throws ClassCastException.
			0 -> PkMemberSelectFragment.createBinding(target as PkMemberSelectFragment)
			1 -> MiniUserCardBottomSheetDialogFragment.getLogUserIdValue(target as MiniUserCardBottomSheetDialogFragment)
			2 -> ValriLorHistoryBottomSheetDialogFragment.createBinding(target as ValriLorHistoryBottomSheetDialogFragment)
			3 -> LantaRenC2cActivity.readRoomId(target as LantaRenC2cActivity)
			4 -> AudienceListFragment.createBinding(target as AudienceListFragment)
			// Returns null when the fragment has no arguments bundle or the bundle lacks the key.
			5 -> (target as EmojiDialogFragment).arguments?.getString("ARG_PARAM_ID")
			// Indexes 6 and 11 never yield a value; invoking with either one throws
			// IllegalStateException.
			6 -> throw IllegalStateException("no caller creates case 6")
			7 -> RoomBattleContributionRankDialogFragment.readIsOur(target as RoomBattleContributionRankDialogFragment)
			8 -> RoomBattleReceiveInvitationDialog.inflateBinding(target as RoomBattleReceiveInvitationDialog)
			9 -> RoomBattleSendInvitationDialog.invitationIdOf(target as RoomBattleSendInvitationDialog)
			10 -> MelsaLorCenterItemsFragment.readPageType(target as MelsaLorCenterItemsFragment)
			11 -> throw IllegalStateException("no caller creates case 11")
			12 -> {
				val holder = target as MsgUserLinkMiniCardTextViewHolder
				val position = MsgUserLinkMiniCardTextViewHolder.defaultViewType
				// The card is shown against whichever activity the tracker reports as current, not
				// the holder's own context.
				val activity = ActivityTracker.getInstance().currentActivity
				// A fragment manager is only available from an AppCompatActivity, so any other
				// activity, or none, leaves `fragmentManager` null.
				val fragmentActivity = if (activity is AppCompatActivity) activity else null
				val fragmentManager = fragmentActivity?.supportFragmentManager
				// With no fragment manager the card is silently skipped and the branch still
				// returns Unit.
				if (fragmentManager != null) {
					val entity = holder.entity
					// If the holder has no entity, null id, avatar and name are passed through to
					// `showMiniUserCard`.
					MiniCardUtils.showMiniUserCard(
						entity?.userId, entity?.userAvatar, entity?.userName, fragmentManager, false
					)
				}
				// Unit gives this side-effect branch a result like the others.
				Unit
			}
			13 -> RoomListFragment.readFromUserArgument(target as RoomListFragment)
			14 -> RoomThemeCustomFragment.createBinding(target as RoomThemeCustomFragment)
			15 -> RoomThemeMainFragment.inflateBinding(target as RoomThemeMainFragment)
			16 -> RoomThemeMineFragment.readRoomId(target as RoomThemeMineFragment)
			17 -> RoomForbiddenListFragment.createBinding(target as RoomForbiddenListFragment)
			18 -> RoomTypeListFragment.createViewModelFactory(target as RoomTypeListFragment)
			// Null when the dialog has no arguments or none stored under "roomId".
			19 -> (target as GameDialogFragment).arguments?.getString("roomId")
			20 -> {
				// Inflating with a null parent and attachToRoot false returns the layout root
				// detached, so the binding below owns the whole view tree.
				val p0 = (target as UrlGameDialogFragment).layoutInflater.inflate(R.layout.dialog_game_play, null,  false)
				// Each lookup searches the inflated tree. The first child that is missing throws
				// NullPointerException whose message ends with that id's full resource name, so
				// later children are never checked.
				val p1 = ViewBindings.findChildViewById<FrameLayout>(p0, R.id.game_layer)
				if (p1 == null) {
				  throw NullPointerException("Missing required view with ID: ".plus(p0.getResources().getResourceName(R.id.game_layer)))
				}
				val p2 = ViewBindings.findChildViewById<GameWebView>(p0, R.id.game_webview)
				if (p2 == null) {
				  throw NullPointerException("Missing required view with ID: ".plus(p0.getResources().getResourceName(R.id.game_webview)))
				}
				val p3 = ViewBindings.findChildViewById<ProgressBar>(p0, R.id.progress_bar)
				if (p3 == null) {
				  throw NullPointerException("Missing required view with ID: ".plus(p0.getResources().getResourceName(R.id.progress_bar)))
				}
				val p4 = ViewBindings.findChildViewById<View>(p0, R.id.view_top_space)
				if (p4 == null) {
				  throw NullPointerException("Missing required view with ID: ".plus(p0.getResources().getResourceName(R.id.view_top_space)))
				}
				// The root must be a ConstraintLayout or this cast throws; the four checked
				// children are passed in lookup order.
				DialogGamePlayBinding(p0 as ConstraintLayout, p1, p2, p3, p4)
			}
			// Throws IllegalStateException when the fragment is not hosted inside a parent
			// fragment, instead of returning null.
			21 -> (target as GameCenterSubFragment).requireParentFragment()
			22 -> {
				// This follows the same inflate-then-check pattern as the game-play branch,
				// applied to the together-play layout.
				val p0 = (target as GameTogetherPlayDialog).layoutInflater.inflate(R.layout.dialog_game_together_play, null,  false)
				val p1 = ViewBindings.findChildViewById<RecyclerView>(p0, R.id.rv_game_list)
				if (p1 == null) {
				  throw NullPointerException("Missing required view with ID: ".plus(p0.getResources().getResourceName(R.id.rv_game_list)))
				}
				// The title view must exist, or inflation fails here, even though only the root
				// and the list reach the binding.
				val p2 = ViewBindings.findChildViewById<AppCompatTextView>(p0, R.id.tv_title)
				if (p2 == null) {
				  throw NullPointerException("Missing required view with ID: ".plus(p0.getResources().getResourceName(R.id.tv_title)))
				}
				// The root must again be a ConstraintLayout or the cast throws.
				DialogGameTogetherPlayBinding(p0 as ConstraintLayout, p1)
			}
			23 -> GiftGalleryDetailActivity.readUserId(target as GiftGalleryDetailActivity)
			24 -> GiftWallActivity.readVisitUserId(target as GiftWallActivity)
			25 -> GiftPlayerFragment.readIsCallArgument(target as GiftPlayerFragment)
			26 -> GiftWallLightedStatusFragment.createBinding(target as GiftWallLightedStatusFragment)
			27 -> HomeGiftPlayerFragment.readPlaySource(target as HomeGiftPlayerFragment)
			28 -> UserGiftRecordFragment.createBinding(target as UserGiftRecordFragment)
			else  -> {
				// Any index outside 0 to 28, such as 29 or -1, lands here, so such a value only
				// works with a PhoneUnbindFragment target.
				val p0 = (target as PhoneUnbindFragment).layoutInflater.inflate(R.layout.fragment_phone_unbind, null,  false)
				// Four children are checked in turn, and the first missing one throws with its
				// resource name.
				val p1 = ViewBindings.findChildViewById<FrameLayout>(p0, R.id.btn_next)
				if (p1 == null) {
				  throw NullPointerException("Missing required view with ID: ".plus(p0.getResources().getResourceName(R.id.btn_next)))
				}
				val p2 = ViewBindings.findChildViewById<TextView>(p0, AppsFlyerR.id.title)
				if (p2 == null) {
				  throw NullPointerException("Missing required view with ID: ".plus(p0.getResources().getResourceName(AppsFlyerR.id.title)))
				}
				val p3 = ViewBindings.findChildViewById<View>(p0, R.id.title_bar)
				if (p3 == null) {
				  throw NullPointerException("Missing required view with ID: ".plus(p0.getResources().getResourceName(R.id.title_bar)))
				}
				// The title bar is found as a plain View and then cast, so a title bar that is not
				// a FrameLayout throws ClassCastException.
				val titleBar = p3 as FrameLayout
				val p4 = ViewBindings.findChildViewById<TextView>(p0, R.id.tv_tip)
				if (p4 == null) {
				  throw NullPointerException("Missing required view with ID: ".plus(p0.getResources().getResourceName(R.id.tv_tip)))
				}
				// Only the root, the next-button frame and the tip text go into the binding; the
				// other checked views only have to exist.
				FragmentPhoneUnbindBinding(p0 as ConstraintLayout, p1, p4)
			}
		}
	}
}
