/*
 * Provides one no-argument function object that serves many screens. The id fixed at construction
 * picks a branch in invoke, which casts the receiver to that screen's class and returns one of
 * these: one of its properties, a value built by one of its static helpers, or, for id 1, a newly
 * inflated emoji dialog binding. The receiver must match the class for its id, or the cast throws
 * ClassCastException. Any id outside 0 to 28 takes the DiamondsFragment branch.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.databinding.FragmentEmojiDialogBinding
import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeMainFragment
import com.galviza.func.lantaren.ui.search.SearchRoomFragment
import com.galviza.func.lantaren.ui.setting.EditRoomMemberFeeFragment
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment
import com.galviza.game.GameDialogFragment
import com.galviza.gift.GiftGalleryDetailActivity
import com.galviza.gift.GiftTestActivity
import com.galviza.gift.GiftWallActivity
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.UserGiftRecordFragment
import com.galviza.login.act.LoginActivity
import com.galviza.login.act.PhoneLoginActivity
import com.galviza.login.fragment.VerifyCodeFragment
import com.galviza.mall.fragment.MallSubFragment
import com.galviza.mall.fragment.Mp4RawLoopFragment
import com.galviza.mall.fragment.RoomCardPreviewFragment
import com.galviza.ui_component.widget.CircleImageView
import com.galviza.wallet.act.WalletActivity
import com.galviza.wallet.fragment.CoinsFragment
import com.galviza.wallet.fragment.DiamondsFragment

/**
 * Both fields are fixed per instance, so each object always takes the same branch. Branches that
 * read a property return its current value at each call.
 */
class IndexedFunction0(private val receiver: Any, private val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            0 -> (receiver as AudienceListFragment).lantaRenViewModel
            1 -> {
                // inflates the emoji dialog layout and checks its required child views
                val view = (receiver as EmojiDialogFragment).layoutInflater
                    .inflate(R.layout.fragment_emoji_dialog, null, false)
                // missingId names the view being checked next. If fl_emoji is absent, the
                // exception names fl_emoji; if only iv_bg is absent, it names iv_bg.
                var missingId = R.id.fl_emoji
                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_emoji) != null) {
                    missingId = R.id.iv_bg
                    val ivBg = ViewBindings.findChildViewById<CircleImageView>(view, R.id.iv_bg)
                    if (ivBg != null) {
                        // The root is cast to FrameLayout, so the layout's root must be one. The
                        // binding gets the root and the found iv_bg view.
                        return FragmentEmojiDialogBinding(view as FrameLayout, ivBg)
                    }
                }
                // Reached only when a required child is missing. getResourceName turns the id into
                // its full resource name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> (receiver as RoomBattleContributionRankDialogFragment).roomId
            3 -> (receiver as RoomBattleInvitationDialog).dataAdapter
            4 -> (receiver as RoomBattleReceiveInvitationDialog).remainTime
            5 -> RoomFreeGiftReceivedDialog.onGiveNowClick(receiver as RoomFreeGiftReceivedDialog, null)
            6 -> (receiver as MelsaLorCenterItemsFragment).adapter
            7 -> (receiver as RoomMusicFragment).runnable
            8 -> ExploreFragment.newDataAdapter(receiver as ExploreFragment)
            9 -> RoomThemeCustomFragment.createResHelper(receiver as RoomThemeCustomFragment)
            10 -> RoomThemeMainFragment.readIndex(receiver as RoomThemeMainFragment)
            11 -> SearchRoomFragment.createParentViewModel(receiver as SearchRoomFragment)
            12 -> EditRoomMemberFeeFragment.createBinding(receiver as EditRoomMemberFeeFragment)
            13 -> RoomPasswordFragment.findEtPassword(receiver as RoomPasswordFragment)
            14 -> RoomForbiddenListFragment.createViewModel(receiver as RoomForbiddenListFragment)
            // Yields null when the fragment has no arguments bundle or no screenMode entry. The
            // same holds for ARG_URL in branch 26.
            15 -> (receiver as GameDialogFragment).arguments?.getString("screenMode")
            16 -> GiftGalleryDetailActivity.createBinding(receiver as GiftGalleryDetailActivity)
            17 -> GiftTestActivity.createBinding(receiver as GiftTestActivity)
            18 -> GiftWallActivity.createBinding(receiver as GiftWallActivity)
            19 -> GiftPlayerFragment.createBinding(receiver as GiftPlayerFragment)
            20 -> UserGiftRecordFragment.createViewModel(receiver as UserGiftRecordFragment)
            21 -> (receiver as LoginActivity).binding
            22 -> (receiver as PhoneLoginActivity).binding
            23 -> (receiver as VerifyCodeFragment).binding
            24 -> MallSubFragment.createViewModel(receiver as MallSubFragment)
            25 -> Mp4RawLoopFragment.createBinding(receiver as Mp4RawLoopFragment)
            26 -> (receiver as RoomCardPreviewFragment).arguments?.getString("ARG_URL")
            27 -> (receiver as WalletActivity).coinSellerId
            28 -> (receiver as CoinsFragment).pageRefer
            else -> (receiver as DiamondsFragment).activityViewModel
        }
    }
}
