/*
 * Supplies values on demand. invoke takes no argument, picks a branch by caseIndex fixed at
 * construction, casts receiver to that branch's type and returns what the branch produces. Most
 * branches delegate to a static provideValue on the owning type. The inline branches read a string
 * from a fragment's arguments (null when there is no bundle), navigate to the honor-badge screen
 * and return Unit, or build a half-second fade-out animator.
 */
package com.melnorix.user.badges;

import router.RouteNavigator;
import android.animation.ObjectAnimator;
import android.os.BaseBundle;

import com.melnorix.user.badges.fragment.BadgeListPreviewDialogFragment;
import com.melnorix.user.badges.fragment.BadgeWearingPreviewDialogFragment;
import com.melnorix.user.sign.LuckyDrawDialogFragment;
import com.melnorix.user.ui.CpInviteRecentContactFragment;
import com.melnorix.user.ui.UserCenterBadgeFragment;
import com.melnorix.user.ui.UserCenterGiftFragment;
import com.melnorix.user.ui.UserInfoEditFragment;
import com.melnorix.user.ui.VisitorsFragment;
import com.melnorix.user.ui.activity.EmptyHolderActivity;
import com.melnorix.user.ui.searchFriend.SearchFriendFragment;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditTextBottomDialog;
import com.tencent.qcloud.tuikit.tuichat.ui.view.CorpusViewHolder;
import com.galviza.audiolive.common.banner.CommonBannerWidget;
import com.galviza.audiolive.common.base.BaseEmptyActivity;
import com.galviza.audiolive.common.dialog.CallBottomDialogFragment;
import com.galviza.audiolive.common.dialog.SurpriseBoxResultDialog;
import com.galviza.audiolive.common.dialog.WebViewBottomSheetDialog;
import com.galviza.audiolive.common.dialog.packet.BaseOpenPacketDialogFragment;
import com.galviza.audiolive.common.emoji.EmojiListFragment;
import com.galviza.audiolive.common.fragment.SimpleBannerWidget;
import com.galviza.audiolive.fragment.MatchingFragment;
import com.galviza.audiolive.fragment.friend.MatchFriendsAnimator;
import com.galviza.func.actcenter.ui.ActCenterActivity;
import com.galviza.func.actcenter.ui.CreateEventActivity;
import com.galviza.func.actcenter.ui.EventDetailsActivity;
import com.galviza.func.actcenter.ui.MyEventActivity;
import com.galviza.func.family.invite.list.FamilyContactListFragment;
import com.galviza.func.family.member.MemberAllFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Returns the value produced by the provider selected by {@link #caseIndex}. */
public final class ValueProviderDispatcher implements Function0 {
    /**
     * Values 0 to 28 select explicit branches; any other value reaches the member-list provider.
     */
    public final int caseIndex;
    /**
     * Object the chosen branch reads from; its type must match that branch's cast or invoke throws
     * ClassCastException.
     */
    public final Object receiver;

    /**
     * Argument order is (receiver, caseIndex).
     */
    public ValueProviderDispatcher(Object receiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return UserBadgesContainerFragment.provideValue((UserBadgesContainerFragment) receiver);
            case 1:
                return UserTitleListFragment.provideValue((UserTitleListFragment) receiver);
            case 2:
                BaseBundle arguments = ((BadgeListPreviewDialogFragment) receiver).getArguments();
                // With no arguments bundle the badge id is null; with a bundle that lacks the key,
                // getString also yields null.
                if (arguments != null) {
                    return arguments.getString("ARG_PREVIEW_BADGE_ID");
                }
                return null;
            case 3:
                // Navigation happens as a side effect, and the caller receives Unit rather than a
                // value. The screen to host is passed as a route string, and statusBar as the
                // string "false", not a boolean.
                RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/user/UserBadgesHonorFragment").withString("statusBar", "false").navigation(((BadgeWearingPreviewDialogFragment) receiver).getContext());
                return Unit.INSTANCE;
            case 4:
                return LuckyDrawDialogFragment.provideValue((LuckyDrawDialogFragment) receiver);
            case 5:
                return CpInviteRecentContactFragment.provideValue((CpInviteRecentContactFragment) receiver);
            case 6:
                return UserCenterBadgeFragment.provideValue((UserCenterBadgeFragment) receiver);
            case 7:
                return UserCenterGiftFragment.provideValue((UserCenterGiftFragment) receiver);
            case 8:
                return UserInfoEditFragment.provideValue((UserInfoEditFragment) receiver);
            case 9:
                return VisitorsFragment.provideValue((VisitorsFragment) receiver);
            case 10:
                return EmptyHolderActivity.provideValue((EmptyHolderActivity) receiver);
            case 11:
                return SearchFriendFragment.provideValue((SearchFriendFragment) receiver);
            case 12:
                return CorpusEditTextBottomDialog.provideValue((CorpusEditTextBottomDialog) receiver);
            case 13:
                return CorpusViewHolder.provideValue((CorpusViewHolder) receiver);
            case 14:
                return CommonBannerWidget.provideValue((CommonBannerWidget) receiver);
            case 15:
                return BaseEmptyActivity.provideValue((BaseEmptyActivity) receiver);
            case 16:
                BaseBundle arguments2 = ((CallBottomDialogFragment) receiver).getArguments();
                // The price is read as a string and is null when the fragment has no arguments or
                // the key is absent.
                if (arguments2 != null) {
                    return arguments2.getString("price");
                }
                return null;
            case 17:
                return SurpriseBoxResultDialog.provideValue((SurpriseBoxResultDialog) receiver);
            case 18:
                return WebViewBottomSheetDialog.provideValue((WebViewBottomSheetDialog) receiver);
            case 19:
                return BaseOpenPacketDialogFragment.provideValue((BaseOpenPacketDialogFragment) receiver);
            case 20:
                return EmojiListFragment.provideValue((EmojiListFragment) receiver);
            case 21:
                return SimpleBannerWidget.provideValue((SimpleBannerWidget) receiver);
            case 22:
                return MatchingFragment.provideValue((MatchingFragment) receiver);
            case 23:
                MatchFriendsAnimator matchFriendsAnimator = (MatchFriendsAnimator) receiver;
                // Animates the alpha of the view with id outgoing_view from fully opaque (1.0) to
                // fully transparent (0.0).
                ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(matchFriendsAnimator.getBinding().getRoot().findViewById(com.soldaren.melnorix.R.id.outgoing_view), "alpha", 1.0f, 0.0f);
                objectAnimatorOfFloat.setDuration(500L);
                // A repeat count of 0 makes the 500 ms fade play exactly once per start.
                objectAnimatorOfFloat.setRepeatCount(0);
                // The animator is built and returned but not started here, so the caller must
                // start it for the fade and the end listener to run.
                objectAnimatorOfFloat.addListener(new MatchFriendsAnimator.HideOnEndListener(matchFriendsAnimator));
                return objectAnimatorOfFloat;
            case 24:
                return ActCenterActivity.provideValue((ActCenterActivity) receiver);
            case 25:
                return CreateEventActivity.provideValue((CreateEventActivity) receiver);
            case 26:
                return EventDetailsActivity.provideValue((EventDetailsActivity) receiver);
            case 27:
                return MyEventActivity.provideValue((MyEventActivity) receiver);
            case 28:
                return FamilyContactListFragment.provideValue((FamilyContactListFragment) receiver);
            // Catches every index outside 0 to 28, so an unexpected index still casts receiver to
            // MemberAllFragment.
            default:
                return MemberAllFragment.provideValue((MemberAllFragment) receiver);
        }
    }
}
