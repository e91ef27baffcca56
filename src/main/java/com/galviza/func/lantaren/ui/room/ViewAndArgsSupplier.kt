/*
 * Builds a value on demand for a stored target, with the constructor index choosing which one. The
 * values include view bindings inflated from the target's inflater or context, argument strings
 * read from a fragment's Bundle, and ids, view-model providers and adapters produced by static
 * helpers on the target's class. As a Function0 it can be handed to anything that calls invoke
 * later, and each call redoes the work rather than caching a result. The target is cast to the
 * type the branch expects, so an index paired with the wrong target throws ClassCastException.
 * Index 29 and every index outside 0 to 28 reach the else branch.
 */
package com.galviza.func.lantaren.ui.room

import android.content.Context
import android.view.LayoutInflater
import com.galviza.func.lantaren.databinding.FragmentPasswordCheckBinding
import com.galviza.func.lantaren.databinding.FragmentLantaRenC2cExitBinding
import com.galviza.func.lantaren.databinding.Layout1v1ProgressBinding
import com.galviza.func.lantaren.ui.room.c2c.C2cProgressView
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cActivity
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cExitFragment
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleSendInvitationDialog
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePopularFragment
import com.galviza.func.lantaren.ui.roomtheme.RoomThemePreviewFragment
import com.galviza.func.lantaren.ui.setting.EditRoomInfoFragment
import com.galviza.func.lantaren.ui.setting.PasswordCheckFragment
import com.galviza.game.GameWebDialogFragment
import com.galviza.gift.GiftGalleryDetailActivity
import com.galviza.gift.TestActivity
import com.galviza.gift.databinding.ViewLuckyGiftProgressBinding
import com.galviza.gift.dialog.BuffComboDialogFragment
import com.galviza.gift.dialog.GiftListDialogFragment
import com.galviza.gift.dialog.HeadlineGiftRankDialogActivity
import com.galviza.gift.dialog.LuckyGiftResultV2Dialog
import com.galviza.gift.dialog.TitledGiftSendDialogFragment
import com.galviza.gift.fragment.GiftPlayerFragment
import com.galviza.gift.fragment.GiftWallLightedStatusFragment
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.login.act.BindPhoneActivity
import com.galviza.login.act.SetProfileActivity
import com.galviza.login.fragment.CountryCodeV2Fragment
import kotlin.jvm.functions.Function0

// Shared lazy supplier: the index selects which value is built for the target.
class ViewAndArgsSupplier(
    val target: Any,
    val index: Int,
) : Function0<Any?> {

    /**
     * The result type depends on the branch, so callers must cast it themselves. Some branches can
     * return null, and one returns Unit.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> LantaRenActivity.getViewModelFactory(target as LantaRenActivity)
            // Takes its inflater from the progress view's context, whereas indices 3 and 14 use
            // the fragment's own layoutInflater.
            1 -> Layout1v1ProgressBinding.inflate(LayoutInflater.from((target as C2cProgressView).context))
            2 -> LantaRenC2cActivity.getRoomId(target as LantaRenC2cActivity)
            3 -> FragmentLantaRenC2cExitBinding.inflate((target as LantaRenC2cExitFragment).layoutInflater)
            4 -> LantaRenC2cFragment.initTrtcRoom(target as LantaRenC2cFragment)
            5 -> BaseSeatListFragment.initViewModelProvider(target as BaseSeatListFragment)
            6 -> MyRoomFragment.readUserId(target as MyRoomFragment)
            7 -> RoomBattleInvitationSearchFragment.bindView(target as RoomBattleInvitationSearchFragment)
            8 -> RoomBattleSendInvitationDialog.getBattleId(target as RoomBattleSendInvitationDialog)
            9 -> RoomMsgFragment.getViewModelProvider(target as RoomMsgFragment)
            10 -> RoomListFragment.provideValue(target as RoomListFragment)
            11 -> RoomThemePopularFragment.readRoomId(target as RoomThemePopularFragment)
            // Returns null when the fragment has no arguments or the "param_url" key is absent,
            // because of the safe call and Bundle.getString.
            12 -> (target as RoomThemePreviewFragment).arguments?.getString("param_url")
            13 -> EditRoomInfoFragment.bindView(target as EditRoomInfoFragment)
            14 -> FragmentPasswordCheckBinding.inflate((target as PasswordCheckFragment).layoutInflater)
            // Follows the same null rule as index 12, but reads the "thirdUrl" key.
            15 -> (target as GameWebDialogFragment).arguments?.getString("thirdUrl")
            16 -> GiftGalleryDetailActivity.buildAdapter(target as GiftGalleryDetailActivity)
            17 -> TestActivity.bindView(target as TestActivity)
            // Acts only when the panel is in state 2. For example, panelState 2 becomes 3 and then
            // refreshPanel redraws it, while state 3 or any other value leaves the fragment
            // untouched.
            18 -> {
                val fragment = target as BuffComboDialogFragment
                if (fragment.panelState == 2) {
                    fragment.panelState = 3
                    fragment.refreshPanel()
                }
                // Unit is the explicit result, so the when expression yields a value on both paths
                // of this branch. Callers use this index only for its side effect.
                Unit
            }
            19 -> GiftListDialogFragment.readRefer(target as GiftListDialogFragment)
            20 -> HeadlineGiftRankDialogActivity.getRoomId(target as HeadlineGiftRankDialogActivity)
            21 -> LuckyGiftResultV2Dialog.bindView(target as LuckyGiftResultV2Dialog)
            // Reads the "from" key with the same null rule as index 12.
            22 -> (target as TitledGiftSendDialogFragment).arguments?.getString("from")
            23 -> GiftPlayerFragment.buildAudio(target as GiftPlayerFragment)
            24 -> GiftWallLightedStatusFragment.getTypeArg(target as GiftWallLightedStatusFragment)
            25 -> HomeGiftPlayerFragment.getGiftQueue(target as HomeGiftPlayerFragment)
            // Unlike index 1, the target here is itself the Context used for the inflater.
            26 -> ViewLuckyGiftProgressBinding.inflate(LayoutInflater.from(target as Context))
            27 -> BindPhoneActivity.bindView(target as BindPhoneActivity)
            28 -> SetProfileActivity.bindView(target as SetProfileActivity)
            else -> CountryCodeV2Fragment.resolveFrom(target as CountryCodeV2Fragment)
        }
    }

}
