/*
 * Packs many no-argument callbacks into one Function0. The selector fixed at construction picks a
 * branch, and that branch casts the stored target to the type it expects and returns whatever that
 * type's static helper, argument read or inline step yields. Target and selector must be created
 * as a matching pair, because a mismatched target fails the cast with ClassCastException when
 * invoke runs, not at construction. Selectors 0 to 28 each have their own branch, while 29 and any
 * other value, including negatives, fall to the default.
 */
package com.galviza.func.lantaren.ui.room.fragment;

import android.os.Bundle;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.music.RoomMusicFragment;
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment;
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment;
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeMainFragment;
import com.galviza.func.lantaren.ui.setting.RoomBagFragment;
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListFragment;
import com.galviza.func.lantaren.widget.BannerWidgetBig;
import com.galviza.game.GameDialogFragment;
import com.galviza.game.LudoFragment;
import com.galviza.gift.dialog.BuffComboDialogFragment;
import com.galviza.gift.dialog.LuckyGiftRuleDialogFragment;
import com.galviza.gift.widght.LuckyGiftBannerV2View;
import com.galviza.mall.MallActivity;
import com.galviza.mall.fragment.RoomCardPreviewFragment;
import com.galviza.ui_component.paging3.source.byItem.ItemKeyedPager;
import com.galviza.ui_component.paging3.source.byItem.ItemKeyedPagingSource;
import com.galviza.wallet.act.LowRechargePackDialogActivity;
import com.galviza.wallet.act.WalletActivity;
import com.galviza.wallet.fragment.CoinsFragment;
import com.galviza.wallet.fragment.CoinsFragmentV2;
import com.galviza.wallet.fragment.DialogPopFragment;
import com.galviza.wallet.fragment.FirstRechargeFragment;
import com.galviza.wallet.fragment.GameCoinsFragment;
import com.galviza.wallet.fragment.RechargeBackFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class FragmentInvokeAction implements Function0 {
    /**
     * Chooses the branch in invoke and never changes after construction.
     */
    public final int selector;
    /**
     * Held as Object because its real type differs per branch; it is cast only inside the chosen
     * case.
     */
    public final Object target;

    public FragmentInvokeAction(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return BaseSeatListFragment.readInviteUserId((BaseSeatListFragment) target);
            case 1:
                return LiveSeatListFragment.createBinding((LiveSeatListFragment) target);
            case 2:
                return RoomBattleContributionRankDialogFragment.createBinding((RoomBattleContributionRankDialogFragment) target);
            case 3:
                return RoomBattleInvitationDialog.createViewModelFactory((RoomBattleInvitationDialog) target);
            case 4:
                return RoomFreeGiftReceivedDialog.runCloseAction((RoomFreeGiftReceivedDialog) target);
            case 5:
                return MelsaLorCenterItemsFragment.inflateBinding((MelsaLorCenterItemsFragment) target);
            case 6:
                return RoomPKSeatListFragment.showBattleRules((RoomPKSeatListFragment) target);
            case 7:
                return RoomMusicFragment.createBinding((RoomMusicFragment) target);
            case 8:
                return ExploreFragment.createBinding((ExploreFragment) target);
            case 9:
                return RoomThemeCustomFragment.provideLazyValue((RoomThemeCustomFragment) target);
            case 10:
                return RoomThemeMainFragment.readRoomId((RoomThemeMainFragment) target);
            case 11:
                return RoomBagFragment.readTagType((RoomBagFragment) target);
            // Reads the room info parcelable from the fragment's arguments; the result is null
            // both when no arguments bundle was set and when the key is absent.
            case 12:
                Bundle arguments = ((RoomTypeListFragment) target).getArguments();
                return arguments != null ? (RoomInfo) arguments.getParcelable("ARG_ROOM_INFO") : null;
            case 13:
                return BannerWidgetBig.inflateBinding((BannerWidgetBig) target);
            // Returns the "isRoom" argument as a String, or null when the arguments or the key are
            // missing, so callers must accept null.
            case 14:
                Bundle arguments2 = ((GameDialogFragment) target).getArguments();
                return arguments2 != null ? arguments2.getString("isRoom") : null;
            case 15:
                return LudoFragment.inflateContainerBinding((LudoFragment) target);
            // Advances only when the dialog is in phase 3. For example, slot 2 in phase 3 becomes
            // slot 3 in phase 0, and applyPhase runs after both setters so it sees the new values.
            // In any other phase nothing changes, and Unit is returned either way.
            case 16:
                BuffComboDialogFragment buffComboDialogFragment = (BuffComboDialogFragment) target;
                if (buffComboDialogFragment.getPhase() == 3) {
                    buffComboDialogFragment.setSlotIndex(buffComboDialogFragment.getSlotIndex() + 1);
                    buffComboDialogFragment.setPhase(0);
                    buffComboDialogFragment.applyPhase();
                }
                return Unit.INSTANCE;
            case 17:
                return LuckyGiftRuleDialogFragment.onTryLuckAction((LuckyGiftRuleDialogFragment) target);
            case 18:
                return LuckyGiftBannerV2View.onBannerClick((LuckyGiftBannerV2View) target);
            case 19:
                return MallActivity.createPagerAdapter((MallActivity) target);
            // Yields the int "ARG_TYPE" argument boxed as Integer; -1 is returned for a missing
            // bundle, for a missing key and for a stored -1 alike.
            case 20:
                Bundle arguments3 = ((RoomCardPreviewFragment) target).getArguments();
                return arguments3 != null ? Integer.valueOf(arguments3.getInt("ARG_TYPE", -1)) : -1;
            case 21:
                ItemKeyedPager pager = (ItemKeyedPager) target;
                // Builds a new paging source on every call from the pager's loader and key
                // selector.
                return new ItemKeyedPagingSource<>(pager.loader, pager.keySelector);
            case 22:
                return LowRechargePackDialogActivity.readRefer((LowRechargePackDialogActivity) target);
            case 23:
                return WalletActivity.createViewModelFactory((WalletActivity) target);
            case 24:
                return CoinsFragment.createActivityViewModelFactory((CoinsFragment) target);
            case 25:
                return CoinsFragmentV2.provideLazyValue((CoinsFragmentV2) target);
            case 26:
                return DialogPopFragment.createPayChannelFactory((DialogPopFragment) target);
            case 27:
                return FirstRechargeFragment.selectMegaPack((FirstRechargeFragment) target);
            case 28:
                return GameCoinsFragment.refreshCoins((GameCoinsFragment) target);
            // Reached for selector 29 and any unlisted value, so the target must then be a
            // RechargeBackFragment.
            default:
                return RechargeBackFragment.createActivityViewModelFactory((RechargeBackFragment) target);
        }
    }
}
