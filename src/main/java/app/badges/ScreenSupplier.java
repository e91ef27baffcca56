/*
 * Bundles many deferred lookups into one Function0: the constructor stores an untyped payload and
 * an integer kind, and invoke() switches on kind, casts the payload to the type that case expects,
 * and returns a value derived from it. Most cases pass the payload to a static supplyValue on its
 * own class. Cases 0, 3, 8, 10 and 25 work inline: they bind a view, read fragment arguments,
 * build a LiveData, or read view-model text. A kind paired with a payload of the wrong type throws
 * ClassCastException when invoked.
 */
package app.badges;

import android.os.Build;
import android.os.Bundle;

import androidx.core.text.util.TypedParcelableLookups;
import androidx.lifecycle.MediatorLiveData;

import com.drarerix.ngame.sail.ui.SailAskHelpFragment;
import com.drarerix.ngame.sail.ui.SailMainFragment;
import com.melnorix.user.badges.UserBadgeDialogFragment;
import com.melnorix.user.badges.UserBadgeListFragment;
import com.melnorix.user.badges.UserBadgesFragment;
import com.melnorix.user.badges.UserBadgesHomeFragment;
import com.melnorix.user.badges.UserBadgesHonorFragment;
import com.melnorix.user.badges.fragment.BadgeWearingPreviewDialogFragment;
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment;
import com.melnorix.user.badges.viewmodel.BadgeWearCallback;
import com.melnorix.user.badges.viewmodel.MyBadgeWearViewModel;
import com.melnorix.user.sign.SignInDialogFragment;
import com.melnorix.user.ui.CpConfidantInviteBaseDialogFragment;
import com.melnorix.user.ui.CpInviteContactSearchFragment;
import com.melnorix.user.ui.EditTextFragment;
import com.melnorix.user.ui.ShareToChatFragment;
import com.melnorix.user.ui.UserCenterBadgeFragment;
import com.melnorix.user.ui.UserCenterGiftFragment;
import com.melnorix.user.ui.UserInfoEditFragment;
import com.melnorix.user.ui.UserRoomInfoFragment;
import com.melnorix.user.ui.friends.RecDetailListFragment;
import com.melnorix.user.ui.mate.MateSettingFragment;
import com.melnorix.user.ui.me.HomePageMeV3Fragment;
import com.melnorix.user.ui.searchFriend.SearchFamilyFragment;
import com.melnorix.user.ui.setting.SettingFragment;
import com.melnorix.user.ui.setting.UserLinkInfoViewDarkHolder;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusSetBottomDialog;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusTextFragment;
import com.tencent.qcloud.tuikit.tuichat.dialog.GroupReportFragment;
import com.galviza.audiolive.common.data.UserBadgeList;
import com.galviza.audiolive.common.data.badge.AllUnlockBadgeResponse;
import com.galviza.audiolive.common.databinding.ItemEmojiBinding;
import com.galviza.audiolive.common.emoji.adapter.EmojiViewHolder;

import kotlin.jvm.functions.Function0;

/** Supplies a value derived from the payload, chosen by kind. */
public final class ScreenSupplier implements Function0 {
    /**
     * Picks the branch in invoke(); 0 to 28 have their own cases, and any other value, negatives
     * included, falls to the GroupReportFragment default.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen kind casts to, for example an EmojiViewHolder
     * for kind 0.
     */
    public final Object payload;

    /**
     * Takes the payload first and the kind second, the reverse of the field order.
     */
    public ScreenSupplier(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.payload;
        switch (kind) {
            case 0:
                int viewType = EmojiViewHolder.DEFAULT_VIEW_TYPE;
                // View binding's bind wraps the views already inside the holder's itemView rather
                // than inflating new ones, and each call builds a new binding object.
                return ItemEmojiBinding.bind(((EmojiViewHolder) obj).itemView);
            case 1:
                return SailAskHelpFragment.supplyValue((SailAskHelpFragment) obj);
            case 2:
                return SailMainFragment.supplyValue((SailMainFragment) obj);
            case 3:
                // getArguments() is null when the fragment was given no bundle, and a missing
                // "param_data" key also yields null, so both cases return null.
                Bundle arguments = ((UserBadgeDialogFragment) obj).getArguments();
                if (arguments != null) {
                    return (UserBadgeList) arguments.getParcelable("param_data");
                }
                return null;
            case 4:
                return UserBadgeListFragment.supplyValue((UserBadgeListFragment) obj);
            case 5:
                return UserBadgesFragment.supplyValue((UserBadgesFragment) obj);
            case 6:
                return UserBadgesHomeFragment.supplyValue((UserBadgesHomeFragment) obj);
            case 7:
                return UserBadgesHonorFragment.supplyValue((UserBadgesHonorFragment) obj);
            case 8:
                BadgeWearingPreviewDialogFragment badgeWearingPreviewDialogFragment = (BadgeWearingPreviewDialogFragment) obj;
                Bundle previewArguments = badgeWearingPreviewDialogFragment.getArguments();
                // A fragment with no arguments bundle has no badge to preview, so null is returned
                // before any lookup.
                if (previewArguments == null) {
                    return null;
                }
                // API 33 and later use the typed lookup.
                return Build.VERSION.SDK_INT >= 33 ? (AllUnlockBadgeResponse) TypedParcelableLookups.getWearingBadge(previewArguments) : (AllUnlockBadgeResponse) previewArguments.getParcelable("ARG_WEARING_BADGE");
            case 9:
                return CommonBadgeWearFragment.supplyValue((CommonBadgeWearFragment) obj);
            case 10:
                MyBadgeWearViewModel myBadgeWearViewModel = (MyBadgeWearViewModel) obj;
                // A new mediator is made on every invoke, so repeated calls do not share observers
                // or values.
                MediatorLiveData mediatorLiveData = new MediatorLiveData();
                // The badge list LiveData is the only source, and the callback receives both the
                // view model and this mediator. A MediatorLiveData observes its sources only while
                // it has active observers of its own.
                mediatorLiveData.addSource(myBadgeWearViewModel.getBadgeListLiveData(), new MyBadgeWearViewModel.FunctionObserver(new BadgeWearCallback(0, myBadgeWearViewModel, mediatorLiveData)));
                return mediatorLiveData;
            case 11:
                return SignInDialogFragment.supplyValue((SignInDialogFragment) obj);
            case 12:
                return CpConfidantInviteBaseDialogFragment.supplyValue((CpConfidantInviteBaseDialogFragment) obj);
            case 13:
                return CpInviteContactSearchFragment.supplyValue((CpInviteContactSearchFragment) obj);
            case 14:
                return EditTextFragment.supplyValue((EditTextFragment) obj);
            case 15:
                return ShareToChatFragment.supplyValue((ShareToChatFragment) obj);
            case 16:
                return UserCenterBadgeFragment.supplyValue((UserCenterBadgeFragment) obj);
            case 17:
                return UserCenterGiftFragment.supplyValue((UserCenterGiftFragment) obj);
            case 18:
                return UserInfoEditFragment.supplyValue((UserInfoEditFragment) obj);
            case 19:
                return UserRoomInfoFragment.supplyValue((UserRoomInfoFragment) obj);
            case 20:
                return RecDetailListFragment.supplyValue((RecDetailListFragment) obj);
            case 21:
                return MateSettingFragment.supplyValue((MateSettingFragment) obj);
            case 22:
                return HomePageMeV3Fragment.supplyValue((HomePageMeV3Fragment) obj);
            case 23:
                return SearchFamilyFragment.supplyValue((SearchFamilyFragment) obj);
            case 24:
                return SettingFragment.supplyValue((SettingFragment) obj);
            case 25: {
                UserLinkInfoViewDarkHolder holder = (UserLinkInfoViewDarkHolder) obj;
                int holderViewType = UserLinkInfoViewDarkHolder.VIEW_TYPE;
                // The text LiveData has a null value until something is posted. Here that null
                // becomes "", so a caller reading before any text is set gets an empty string.
                String value = holder.getCommonViewModelLazy().getValue().getTextLiveData().getValue();
                return value == null ? "" : value;
            }
            case 26:
                return CorpusEditVoiceBottomDialog.supplyValue((CorpusEditVoiceBottomDialog) obj);
            case 27:
                return CorpusSetBottomDialog.supplyValue((CorpusSetBottomDialog) obj);
            case 28:
                return CorpusTextFragment.supplyValue((CorpusTextFragment) obj);
            // Catches every kind not listed above, so an out-of-range kind still casts the payload
            // to GroupReportFragment.
            default:
                return GroupReportFragment.supplyValue((GroupReportFragment) obj);
        }
    }
}
