/*
 * Packs many unrelated zero-argument lambdas into one Function0 class. Each instance stores a kind
 * and a target object, and invoke() switches on the kind, casts the target to the type that branch
 * expects and returns that branch's value. Most branches delegate to a static helper on the
 * target's own class. A few read a string argument from a fragment's Bundle. Branches 13 and 25
 * send an analytics report and act directly, returning Unit. The kind and target must match,
 * because a mismatched target fails its cast only when invoke() runs.
 */
package be;

import android.os.Bundle;

import app.clicks2.WheelSpinState;
import app.logging.AppLogger;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;
import com.drarerix.ngame.sail.ui.SailAskHelpFragment;
import com.melnorix.user.activity.MyCpActivity;
import com.melnorix.user.badges.UserBadgeListFragment;
import com.melnorix.user.badges.UserBadgesHomeFragment;
import com.melnorix.user.badges.fragment.BadgeWearingPreviewDialogFragment;
import com.melnorix.user.badges.fragment.CommonBadgeWearFragment;
import com.melnorix.user.sign.LuckyDrawDialogFragment;
import com.melnorix.user.ui.PhotoEditFragment;
import com.melnorix.user.ui.ShareToChatFragment;
import com.melnorix.user.ui.UserInfoEditFragment;
import com.melnorix.user.ui.friends.RecDetailListFragment;
import com.melnorix.user.ui.game.GameLuckyMoneyBoxDialog;
import com.melnorix.user.ui.me.HomePageMeV2Fragment;
import com.melnorix.user.ui.me.HomePageMeV3Fragment;
import com.melnorix.user.ui.searchFriend.SearchFamilyFragment;
import com.melnorix.user.ui.setting.LanguageFragment;
import com.melnorix.user.ui.setting.SettingFragment;
import com.melnorix.user.ui.setting.UserLinkInfoViewDarkHolder;
import com.tencent.mars.xlog.Log;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditImageBottomDialog;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusSetBottomDialog;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusVoiceAdapter;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusVoiceFragment;
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList;
import com.galviza.audiolive.captcha.SecurityVerificationActivity;
import com.galviza.audiolive.common.actdialog.ActDialogFragment;
import com.galviza.audiolive.common.dialog.CMPGoogleDialog;
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment;
import com.galviza.audiolive.common.dialog.PhotoDisPlayDialogFragment;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.utils.ServiceLocator;
import com.galviza.audiolive.common.widget.lottery.wheel.LotteryWheelView;
import com.galviza.func.lantaren.databinding.ItemRocketLevelBinding;
import com.galviza.func.lantaren.rocket.adapter.RocketLevelViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ZeroArgDispatcher implements Function0 {
    /**
     * Branch selector fixed at construction; values 0 to 28 pick a case, and any other value falls
     * to the PhotoDisPlayDialogFragment branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its runtime type must suit the kind, or invoke()
     * throws ClassCastException.
     */
    public final Object target;

    public ZeroArgDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                int viewType = RocketLevelViewHolder.ITEM_VIEW_TYPE;
                // Binds the holder's existing itemView rather than inflating a layout.
                ItemRocketLevelBinding binding = ItemRocketLevelBinding.bind(((RocketLevelViewHolder) obj).itemView);
                return binding;
            case 1:
                // Builds a new WheelSpinState from the wheel's status each time invoke() runs.
                return new WheelSpinState(((LotteryWheelView) obj).getStatus());
            case 2:
                return SailAskHelpFragment.readGameIdArg((SailAskHelpFragment) obj);
            case 3:
                return MyCpActivity.createCpAdapter((MyCpActivity) obj);
            case 4:
                return UserBadgeListFragment.createViewModelFactory((UserBadgeListFragment) obj);
            case 5:
                return UserBadgesHomeFragment.readSubIndex((UserBadgesHomeFragment) obj);
            case 6:
                // Returns null both when the fragment has no arguments Bundle and when
                // ARG_VISIT_USER_ID is absent from it.
                Bundle arguments = ((BadgeWearingPreviewDialogFragment) obj).getArguments();
                if (arguments != null) {
                    return arguments.getString("ARG_VISIT_USER_ID");
                }
                return null;
            case 7:
                return CommonBadgeWearFragment.createDragGridAdapter((CommonBadgeWearFragment) obj);
            case 8:
                return LuckyDrawDialogFragment.readData((LuckyDrawDialogFragment) obj);
            case 9:
                return PhotoEditFragment.createBinding((PhotoEditFragment) obj);
            case 10:
                return ShareToChatFragment.createBinding((ShareToChatFragment) obj);
            case 11:
                return UserInfoEditFragment.openPhotoSourceChooser((UserInfoEditFragment) obj);
            case 12:
                return RecDetailListFragment.fromOf((RecDetailListFragment) obj);
            case 13:
                GameLuckyMoneyBoxDialog gameLuckyMoneyBoxDialog = (GameLuckyMoneyBoxDialog) obj;
                // Reports the coin-pot close click before dismissing; refer comes from the
                // arguments and is null when there are none.
                new ReportBuilder().eventName("social_popup_click").label("coinpot").refer(gameLuckyMoneyBoxDialog.getArguments() != null ? gameLuckyMoneyBoxDialog.getArguments().getString("refer") : null).actionParam("close").send(true);
                // Allowing state loss keeps the dismiss from throwing if the host has already
                // saved its instance state.
                gameLuckyMoneyBoxDialog.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            case 14:
                return HomePageMeV2Fragment.inflateTitleBarContainerBinding((HomePageMeV2Fragment) obj);
            case 15:
                return HomePageMeV3Fragment.inflateBinding((HomePageMeV3Fragment) obj);
            case 16:
                return SearchFamilyFragment.inflateBinding((SearchFamilyFragment) obj);
            case 17:
                return LanguageFragment.createBinding((LanguageFragment) obj);
            case 18:
                return SettingFragment.onIncognitoClicked((SettingFragment) obj);
            case 19:
                int defaultFlag = UserLinkInfoViewDarkHolder.defaultFlag;
                // Reads the room id through the badge value; a null room id becomes an empty
                // string, so this branch never returns null.
                String value = ((UserLinkInfoViewDarkHolder) obj).getBadgeLazy().getValue().getRoomId().getValue();
                return value == null ? "" : value;
            case 20:
                return CorpusEditImageBottomDialog.launchPhotoPicker((CorpusEditImageBottomDialog) obj);
            case 21:
                return CorpusSetBottomDialog.handleAddClick((CorpusSetBottomDialog) obj);
            case 22:
                // Unlike its neighbours, this branch expects a CorpusList, not a UI object, as the
                // target.
                return CorpusVoiceAdapter.sendVoiceMessage((CorpusList) obj);
            case 23:
                return CorpusVoiceFragment.inflateBinding((CorpusVoiceFragment) obj);
            case 24:
                return SecurityVerificationActivity.showCountryPicker((SecurityVerificationActivity) obj);
            case 25:
                ActDialogFragment actDialogFragment = (ActDialogFragment) obj;
                String logTag = "ActDialogFragment"; // the fragment's private log tag
                try {
                    // The located service is used as a UIRouter; when none is registered,
                    // navigation is skipped but the click report and the log line still happen.
                    UIRouter router = (UIBusService) ServiceLocator.getService(UIBusService.class);
                    Bundle dialogArguments = actDialogFragment.getArguments();
                    String string = dialogArguments != null ? dialogArguments.getString("target") : null;
                    // Appends refer=activity_popup unless "refer=" already appears (case-sensitive
                    // check): "room" becomes "room?refer=activity_popup", "room?id=5" becomes
                    // "room?id=5&refer=activity_popup", and "room?refer=home" is left unchanged. A
                    // null target stays null.
                    if (string != null && !StringsKt.contains(string, "refer=", false)) {
                        if (StringsKt.contains(string, "?", false)) {
                            string = string.concat("&refer=activity_popup");
                        } else {
                            string = string.concat("?refer=activity_popup");
                        }
                    }
                    String target = string;
                    // isReady is set once the report is sent, so later clicks on the same instance
                    // skip the report while it stays true but still navigate.
                    if (!actDialogFragment.isReady) {
                        ReportBuilder reportBuilder = new ReportBuilder().eventName("social_popup_click").label("activity_popup");
                        Bundle reportArguments = actDialogFragment.getArguments();
                        // The report carries the dialogId argument (null without arguments) and
                        // the target after the refer rewrite.
                        reportBuilder.extra(reportArguments != null ? reportArguments.getString("dialogId") : null).extra1(target).send(true);
                        actDialogFragment.isReady = true;
                    }
                    if (router != null) {
                        router.openUri(target, null);
                    }
                    Log.i(logTag, "jump.target=" + target);
                } catch (Exception e) {
                    AppLogger.errorWithTrace(logTag, e);
                }
                return Unit.INSTANCE;
            case 26:
                return CMPGoogleDialog.closeDialog((CMPGoogleDialog) obj);
            case 27:
                // no caller creates this case (this version's call sheet has no confirm-toast text)
                throw new IllegalStateException("no caller creates this case");
            case 28:
                return ChatMiniUserCardBottomSheetDialogFragment.inflateBinding((ChatMiniUserCardBottomSheetDialogFragment) obj);
            default:
                // Every kind outside 0 to 28 lands here and expects a PhotoDisPlayDialogFragment,
                // returning its photo_url argument or null.
                Bundle photoArguments = ((PhotoDisPlayDialogFragment) obj).getArguments();
                if (photoArguments != null) {
                    return photoArguments.getString("photo_url");
                }
                return null;
        }
    }
}
