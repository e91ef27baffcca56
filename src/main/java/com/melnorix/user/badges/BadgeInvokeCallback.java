/*
 * Kotlin no-argument callback used as a lazy supplier or deferred action across many screens. An
 * untyped target plus a kind chosen at construction select the work. Most kinds call a static
 * method on the target's class to build a binding or adapter, or to read a value. Kinds 3, 4 and
 * 14 read fragment arguments inline, and kind 27 swaps a fragment into a debug screen. The result
 * is returned as Object, so each caller must cast it to the type its kind produces.
 */
package com.melnorix.user.badges;

import android.os.BaseBundle;

import com.melnorix.user.badges.fragment.BadgeListPreviewDialogFragment;
import com.melnorix.user.badges.fragment.SingleBadgeDetailPreviewDialogFragment;
import com.melnorix.user.ui.CpConfidantInviteBaseDialogFragment;
import com.melnorix.user.ui.CpInviteRecentContactFragment;
import com.melnorix.user.ui.UserCenterBadgeFragment;
import com.melnorix.user.ui.UserCenterFragment;
import com.melnorix.user.ui.UserCenterGiftFragment;
import com.melnorix.user.ui.UserInfoEditFragment;
import com.melnorix.user.ui.UserRoomInfoFragment;
import com.melnorix.user.ui.VisitorsFragment;
import com.melnorix.user.ui.activity.EmptyHolderActivity;
import com.melnorix.user.ui.game.GameCenterRewardDialog;
import com.melnorix.user.ui.me.HomePageMeV2Fragment;
import com.melnorix.user.ui.scoinseller.SmallCoinSellerFragment;
import com.melnorix.user.ui.searchFriend.RecommendUserFragment;
import com.melnorix.user.ui.searchFriend.SearchFriendFragment;
import com.melnorix.user.ui.setting.UserLinkFragment;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusTextAdapter;
import com.tencent.qcloud.tuikit.tuichat.dialog.ChatPacketSentListDialog;
import com.tencent.qcloud.tuikit.tuichat.dialog.MenuChatGroupUserIconOptionFragment;
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList;
import com.tencent.qcloud.tuikit.tuichat.ui.page.IMReplySpeedDialogFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.ConversationMenuFragment;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopShowFragment;
import com.galviza.audiolive.act.DebugActivity;
import com.galviza.audiolive.common.banner.CommonBannerWidget;
import com.galviza.audiolive.common.dialog.CMPGoogleDialog;
import com.galviza.audiolive.fragment.RemoteNetCheckFragment;

import com.soldaren.melnorix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BadgeInvokeCallback implements Function0 {
    public final int kind;
    /**
     * Its class must match the kind. For example, kind 3 needs a BadgeListPreviewDialogFragment
     * and kind 21 a CorpusList, and any mismatch throws ClassCastException when invoke runs.
     */
    public final Object target;

    public BadgeInvokeCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 /*0*/:
                return MyBadgeWearActivity.buildPagerAdapter((MyBadgeWearActivity) this.target);
            case 1 /*1*/:
                return PreviewTitleDialogFragment.inflateBinding((PreviewTitleDialogFragment) this.target);
            case 2 /*2*/:
                return UserBadgesHonorListFragment.inflateBinding((UserBadgesHonorListFragment) this.target);
            case 3 /*3*/:
                String str;
                BaseBundle arguments = ((BadgeListPreviewDialogFragment) this.target).getArguments();
                // With no arguments bundle the result is null. With a bundle that lacks
                // ARG_ROOM_ID, getString also yields null.
                if (arguments != null) {
                    str = arguments.getString("ARG_ROOM_ID");
                } else {
                    str = null;
                }
                return str;
            case 4 /*4*/:
                String str2;
                BaseBundle arguments2 = ((SingleBadgeDetailPreviewDialogFragment) this.target).getArguments();
                // Follows the same null rule as kind 3, here for the ARG_BADGE_REFER key.
                if (arguments2 != null) {
                    str2 = arguments2.getString("ARG_BADGE_REFER");
                } else {
                    str2 = null;
                }
                return str2;
            case 5 /*5*/:
                return CpConfidantInviteBaseDialogFragment.readPreRefer((CpConfidantInviteBaseDialogFragment) this.target);
            case 6 /*6*/:
                return CpInviteRecentContactFragment.createAdapter((CpInviteRecentContactFragment) this.target);
            case 7 /*7*/:
                return UserCenterBadgeFragment.lazyUserId((UserCenterBadgeFragment) this.target);
            case 8 /*8*/:
                return UserCenterFragment.createTopBinding((UserCenterFragment) this.target);
            case 9 /*9*/:
                return UserCenterGiftFragment.createDataAdapter((UserCenterGiftFragment) this.target);
            case 10 /*10*/:
                return UserInfoEditFragment.createAdapter((UserInfoEditFragment) this.target);
            case 11 /*11*/:
                return UserRoomInfoFragment.readUserId((UserRoomInfoFragment) this.target);
            case 12 /*12*/:
                return VisitorsFragment.inflateTitleBarBinding((VisitorsFragment) this.target);
            case 13 /*13*/:
                return EmptyHolderActivity.readChildBundleExtra((EmptyHolderActivity) this.target);
            case 14 /*14*/:
                BaseBundle arguments3 = ((GameCenterRewardDialog) this.target).getArguments();
                // A missing bundle gives 5. A bundle without "type" gives getInt's default of 0,
                // not 5. For example, an empty bundle returns 0, while no bundle at all returns 5.
                return Integer.valueOf(arguments3 != null ? arguments3.getInt("type") : 5);
            case 15 /*15*/:
                return HomePageMeV2Fragment.inflateTopViewBinding((HomePageMeV2Fragment) this.target);
            case 16 /*16*/:
                return SmallCoinSellerFragment.createBinding((SmallCoinSellerFragment) this.target);
            case 17 /*17*/:
                return RecommendUserFragment.createBinding((RecommendUserFragment) this.target);
            case 18 /*18*/:
                return SearchFriendFragment.createCustomTabBinding((SearchFriendFragment) this.target);
            case 19 /*19*/:
                return UserLinkFragment.readRoomName((UserLinkFragment) this.target);
            case 20 /*20*/:
                return CorpusEditVoiceBottomDialog.resetRecording((CorpusEditVoiceBottomDialog) this.target);
            case 21 /*21*/:
                return CorpusTextAdapter.sendCorpus((CorpusList) this.target);
            case 22 /*22*/:
                return ChatPacketSentListDialog.readUserNum((ChatPacketSentListDialog) this.target);
            case 23 /*23*/:
                return MenuChatGroupUserIconOptionFragment.readFamilyUserRoleModel((MenuChatGroupUserIconOptionFragment) this.target);
            case 24 /*24*/:
                return IMReplySpeedDialogFragment.createBinding((IMReplySpeedDialogFragment) this.target);
            case 25 /*25*/:
                return ConversationMenuFragment.readPinedArgument((ConversationMenuFragment) this.target);
            case 26 /*26*/:
                return ConversationTopShowFragment.toggleHidePinned((ConversationTopShowFragment) this.target);
            case 27 /*27*/:
                DebugActivity debugActivity = (DebugActivity) this.target;
                // only reads the static field, which makes sure the class is initialized
                int i = DebugActivity.initFlag;
                try {
                    // Replaces whatever occupies R.id.fl_full with the held RemoteNetCheckFragment
                    // under the tag "RemoteNetCheck". commitNowAllowingStateLoss runs the
                    // transaction at once, even after state has been saved.
                    debugActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_full, (RemoteNetCheckFragment) debugActivity.lazyHolder.getValue(), "RemoteNetCheck").commitNowAllowingStateLoss();
                } catch (Exception e) {
                    // A failing transaction is only printed. The callback still returns Unit, so
                    // callers cannot tell success from failure.
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            case 28 /*28*/:
                return CommonBannerWidget.readRefer((CommonBannerWidget) this.target);
            default:
                // Handles kind 29 and every kind outside 0 to 28, so the target must be a
                // CMPGoogleDialog for any of those values.
                return CMPGoogleDialog.createBinding((CMPGoogleDialog) this.target);
        }
    }
}
