/*
 * Adapts one observed value to a per-screen handler. invoke takes the value, picks a branch by
 * caseIndex fixed at construction, and casts both receiver and value to the types that branch
 * expects. A mismatch there fails with ClassCastException, and an unboxed null would fail the same
 * way inside the handler. Most branches return whatever a static handler on the owning screen
 * returns; the two inline branches return Unit. The game task branch replaces the adapter's task
 * list, refreshes it and sends a one-time popup report. The sign branch marks the sign button as
 * done whenever a non-null entry arrives.
 */
package com.melnorix.user.badges;

import com.galviza.audiolive.common.report.ReportBuilder;
import com.melnorix.user.helper.NoOpClickListener;
import com.melnorix.user.model.IntimacyRankItem;
import com.melnorix.user.model.MateInfo;
import com.melnorix.user.ui.MeDoorListFragment;
import com.melnorix.user.ui.PhotoEditFragment;
import com.melnorix.user.ui.activity.MyCpBaseActivity;
import com.melnorix.user.ui.game.GameCenterTaskDialogFragment;
import com.melnorix.user.ui.game.adapter.GameCenterTaskAdapter;
import com.melnorix.user.ui.mate.MateVoiceFragment;
import com.melnorix.user.ui.me.HomePageMeV3BottomFragment;
import com.melnorix.user.ui.me.HomeSignSection;
import com.melnorix.user.ui.searchFriend.UserFriendFragment;
import com.melnorix.user.ui.setting.MatchSwitchActivity;
import com.melnorix.user.ui.setting.MessageSettingsActivity;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusEditVoiceBottomDialog;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusImageFragment;
import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.top.ConversationTopFragment;
import com.galviza.audiolive.common.base.BaseLoadingBottomSheetDialogFragment;
import com.galviza.audiolive.common.data.UserBadgeInfo;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.game.GameCenterTaskDetail;
import com.galviza.audiolive.common.data.game.GameCenterTaskModel;
import com.galviza.audiolive.common.dialog.ChatMiniUserCardBottomSheetDialogFragment;
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment;
import com.galviza.audiolive.common.livedata.UnreadCounts;
import com.galviza.audiolive.fragment.MatchingFragment;
import com.galviza.audiolive.fragment.RoomFragment;
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment;
import com.galviza.func.actcenter.ui.UserEventFragment;
import com.galviza.func.backpack.list.BackpackListFragment;
import com.galviza.func.family.rank.FamilyRankFragment;
import com.galviza.func.family.ui.FamilyCreateActivity;
import com.galviza.func.family.ui.FamilyCreateFragment;
import com.galviza.func.gonghui.ui.fragment.GuildBaseFragment;
import com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment;
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment;
import com.galviza.func.gonghui.ui.fragment.GuildRoomFragment;
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel;

import event.QuitEvent;
import guildfilter.FilterState;
import filter.GuildHostInfo;
import guildevent.GuildEvent;
import app.model2.IntRecord;
import app.prefs.DataEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Routes an observed value to the handler selected by {@link #caseIndex}. */
public final class ObserverDispatcher implements Function1 {
    /**
     * Values 0 to 28 select explicit branches; any other value reaches the guild room filter
     * handler.
     */
    public final int caseIndex;
    /**
     * Screen or section that the chosen branch updates; its type must match that branch's cast.
     */
    public final Object receiver;

    /**
     * Argument order is (receiver, caseIndex).
     */
    public ObserverDispatcher(Object receiver, int caseIndex) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
    }

    /**
     * The value type differs per branch (Boolean, Integer, Long, String, models, events, a raw
     * List), so each instance must be registered only on a source of the matching type.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                return UserBadgeListFragment.onStateChanged((UserBadgeListFragment) receiver, (Boolean) obj);
            case 1:
                return UserBadgesFragment.onBadgeInfoChanged((UserBadgesFragment) receiver, (UserBadgeInfo) obj);
            case 2:
                return MeDoorListFragment.onUserInfoChanged((MeDoorListFragment) receiver, (UserInfo) obj);
            case 3:
                return PhotoEditFragment.onStateChanged((PhotoEditFragment) receiver, (Boolean) obj);
            case 4:
                return MyCpBaseActivity.onIntimacyRankChanged((MyCpBaseActivity) receiver, (IntimacyRankItem) obj);
            case 5:
                GameCenterTaskDialogFragment fragment = (GameCenterTaskDialogFragment) receiver;
                GameCenterTaskModel gameCenterTaskModel = (GameCenterTaskModel) obj;
                // The adapter comes from the fragment's lazily held value, and its taskItems list
                // is changed in place rather than replaced.
                GameCenterTaskAdapter adapter = (GameCenterTaskAdapter) fragment.lazyAdapter.getValue();
                List<GameCenterTaskDetail> taskList = gameCenterTaskModel.getTaskList();
                ArrayList<GameCenterTaskDetail> items = adapter.taskItems;
                // Clearing first means a model whose task list is null leaves the adapter empty
                // instead of showing the previous tasks.
                items.clear();
                if (taskList != null) {
                    items.addAll((Collection) taskList);
                }
                // One full refresh after clear and addAll covers the whole replacement, whatever
                // the sizes were.
                adapter.notifyDataSetChanged();
                long countDown = gameCenterTaskModel.getCountDown();
                // pendingReward works as a once-only guard: the first model sends the report and
                // sets it true, and later models only refresh the list. Example: models with
                // countdowns 60 then 45 produce a single report whose extra1 is "60".
                if (!fragment.pendingReward) {
                    // The report carries the fragment's label, its lazily held string as refer,
                    // and the countdown as text.
                    new ReportBuilder().eventName("social_popup_show").label(fragment.reportLabel).refer((String) fragment.lazyReward.getValue()).extra1(String.valueOf(countDown)).send(true);
                    fragment.pendingReward = true;
                }
                return Unit.INSTANCE;
            case 6:
                return MateVoiceFragment.onMateInfoChanged((MateVoiceFragment) receiver, (MateInfo) obj);
            case 7:
                return HomePageMeV3BottomFragment.onStateChanged((HomePageMeV3BottomFragment) receiver, (Boolean) obj);
            case 8:
                DataEntry dataEntry = (DataEntry) obj;
                // A null entry leaves the button as it is, and no branch here restores it after it
                // has been marked signed.
                if (dataEntry != null) {
                    HomeSignSection homeSignSection = (HomeSignSection) receiver;
                    homeSignSection.getBinding().signButton.setText(com.soldaren.melnorix.R.string.task_status_signed);
                    homeSignSection.getBinding().signButton.setAlpha(0.5f);
                    // Signed text, alpha 0.5 and the swapped listener together mark the sign
                    // action as done; a later non-null entry reapplies the same state.
                    homeSignSection.getBinding().signButton.setOnClickListener(new NoOpClickListener());
                }
                return Unit.INSTANCE;
            case 9:
                return UserFriendFragment.onValueChanged((UserFriendFragment) receiver, (String) obj);
            case 10:
                return MatchSwitchActivity.onSwitchChanged((MatchSwitchActivity) receiver, (Boolean) obj);
            case 11:
                return MessageSettingsActivity.onSettingChanged((MessageSettingsActivity) receiver, (Boolean) obj);
            case 12:
                return CorpusEditVoiceBottomDialog.onValueChanged((CorpusEditVoiceBottomDialog) receiver, (String) obj);
            case 13:
                return CorpusImageFragment.onCorpusListChanged((CorpusImageFragment) receiver, (CorpusListAllModel) obj);
            case 14:
                return ConversationTopFragment.onUnreadCountsChanged((ConversationTopFragment) receiver, (UnreadCounts) obj);
            case 15:
                // The value is an Integer state here, not the Boolean used by most other state
                // branches.
                return BaseLoadingBottomSheetDialogFragment.onStateChanged((BaseLoadingBottomSheetDialogFragment) receiver, (Integer) obj);
            case 16:
                return ChatMiniUserCardBottomSheetDialogFragment.onQuitEvent((ChatMiniUserCardBottomSheetDialogFragment) receiver, (QuitEvent) obj);
            case 17:
                return LuckyPacketSentFragment.onStateChanged((LuckyPacketSentFragment) receiver, (Boolean) obj);
            case 18:
                return MatchingFragment.onStateChanged((MatchingFragment) receiver, (Boolean) obj);
            case 19:
                // The value must be the RoomState type nested in MyRoomViewModel.
                return RoomFragment.onRoomStateChanged((RoomFragment) receiver, (MyRoomViewModel.RoomState) obj);
            case 20:
                return MatchFriendsFragment.onCountChanged((MatchFriendsFragment) receiver, (Integer) obj);
            case 21:
                return UserEventFragment.onRecordChanged((UserEventFragment) receiver, (IntRecord) obj);
            case 22:
                return BackpackListFragment.onStateChanged((BackpackListFragment) receiver, (Boolean) obj);
            case 23:
                // The value is passed as a raw List, so its element type is not checked here.
                return FamilyRankFragment.onRankListChanged((FamilyRankFragment) receiver, (List) obj);
            case 24:
                return FamilyCreateActivity.onValueChanged((FamilyCreateActivity) receiver, (Long) obj);
            case 25:
                return FamilyCreateFragment.onStateChanged((FamilyCreateFragment) receiver, (Boolean) obj);
            case 26:
                return GuildBaseFragment.onStateChanged((GuildBaseFragment) receiver, (Boolean) obj);
            case 27:
                return GuildHostBaseFragment.onHostInfoChanged((GuildHostBaseFragment) receiver, (GuildHostInfo) obj);
            case 28:
                return GuildMainTabFragment.onGuildEvent((GuildMainTabFragment) receiver, (GuildEvent) obj);
            // Every index outside 0 to 28 reaches this handler, which expects a GuildRoomFragment
            // and a FilterState.
            default:
                return GuildRoomFragment.onFilterStateChanged((GuildRoomFragment) receiver, (FilterState) obj);
        }
    }
}
