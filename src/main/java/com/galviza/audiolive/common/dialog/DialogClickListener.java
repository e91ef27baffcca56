/*
 * Dispatches view clicks for many unrelated screens through one listener class. The constructor
 * stores a target object and an integer kind. onClick switches on kind, casts target to the type
 * that kind expects, and then either delegates to a static handler on that type or runs routing,
 * reporting or callback logic inline. The kind and target must match: a target of another type
 * throws ClassCastException at click time. Several inline branches debounce taps, either through
 * FastClickChecker or through a timestamp shared by every LiveRoomInfoViewHolder, before
 * navigating with RouteNavigator.
 */
package com.galviza.audiolive.common.dialog;

import router.RouteNavigator;
import common.FastClickChecker;
import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import com.galviza.audiolive.common.dialog.packet.BasePacketDetailDialogFragment;
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment;
import com.galviza.audiolive.common.fragment.SelectGenderFragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.galviza.audiolive.fragment.RoomFragment;
import com.galviza.audiolive.fragment.friend.MatchFriendsFragment;
import com.galviza.func.actcenter.ui.CreateEventActivity;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.func.backpack.BackpackFragment;
import com.galviza.audiolive.common.utils.ThreadHelper;
import com.galviza.func.actcenter.ui.MyEventActivity;
import com.galviza.func.family.data.FamilyStar;
import com.galviza.func.family.join.JoinFamilyAllFragment;
import com.galviza.func.family.star.FamilyStarItemViewHolder;
import com.galviza.func.family.ui.FamilyMainActivity;
import com.galviza.func.family.ui.FamilyMainFragment;
import com.galviza.func.lantaren.dialog.NewbieSeedDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.ValriLorAuthorityFragment;
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment;
import com.galviza.func.lantaren.ui.room.GameBottomFragment;
import com.galviza.func.lantaren.ui.room.MusicListActivity;
import com.galviza.func.lantaren.data.RoomEventInfo;
import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cFragment;
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationDialog;
import com.galviza.func.lantaren.ui.room.fragment.RoomBattleInvitationSearchFragment;
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment;
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cExitFragment;
import com.galviza.func.lantaren.ui.room.fragment.MusicPlayerFragment;
import com.galviza.gift.fragment.TopGameViewHolder;
import com.galviza.func.lantaren.ui.room.viewholder.MsgEventActivityViewHolder;
import com.galviza.func.lantaren.ui.roomlist.LiveRoomInfoViewHolder;
import com.galviza.gift.widght.BuffComboView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click listener shared by several screens; {@code kind} selects the handler
 * and {@code target} is the object the handler acts on.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each have their own case, and every other
     * value falls to the BuffComboView branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. Each branch casts it to its own expected type, so it must
     * agree with kind.
     */
    public final Object target;

    /**
     * The receiver comes first and the kind second. Nothing is checked here, so a mismatched pair
     * only fails when the view is clicked.
     */
    public DialogClickListener(final Object receiver, final int kind) {
        this.kind = kind;
        target = receiver;
    }

    @Override
    public final void onClick(final View view) {
        // Cases that only delegate pass the cast target to a static handler on that type, along
        // with the clicked view in every such case except case 0.
        switch (kind) {
            case 0:
                InviteMicDialog.onDismissClick((InviteMicDialog) target);
                break;
            case 1:
                BasePacketDetailDialogFragment.dismissOnClick((BasePacketDetailDialogFragment) target, view);
                break;
            case 2:
                LuckyPacketSentFragment.onCloseClick((LuckyPacketSentFragment) target, view);
                break;
            case 3:
                SelectGenderFragment.onNextClick((SelectGenderFragment) target, view);
                break;
            case 4:
                RoomFragment.onTaskCloseClicked((RoomFragment) target, view);
                break;
            case 5:
                MatchFriendsFragment.onOver10sClick((MatchFriendsFragment) target, view);
                break;
            case 6:
                CreateEventActivity.onEndTimeClick((CreateEventActivity) target, view);
                break;
            case 7:
                MyEventActivity.onCreateEventClick((MyEventActivity) target, view);
                break;
            case 8:
                BackpackFragment.closeOnBack((BackpackFragment) target, view);
                break;
            case 9:
                JoinFamilyAllFragment.onBackClick((JoinFamilyAllFragment) target, view);
                break;
            case 10:
                int starDefault = FamilyStarItemViewHolder.DEFAULT_VALUE;
                final FamilyStar familyStar = (FamilyStar) target;
                // A tap judged too fast by FastClickChecker is dropped. Otherwise the user center
                // fragment opens inside the empty holder activity with the status bar flag set to
                // false and the star's user id, which is null when the target itself is null.
                if (FastClickChecker.isFastClick()) {
                    break;
                } else {
                    RouteNavigator.build("/user/EmptyHolderActivity").withString("routerStr", "/user/UserCenterFragment").withString("statusBar", "false").withString("userId", familyStar == null ? null : familyStar.getUserId()).navigation(view.getContext());
                    break;
                }
            case 11:
                FamilyMainActivity.onFinishClick((FamilyMainActivity) target, view);
                break;
            case 12:
                FamilyMainFragment fera = (FamilyMainFragment) target;
                // Opens the join-family list inside the base empty activity at index 1, passing a
                // child bundle whose refer is home. Navigation uses the fragment's context.
                Postcard familyPostcard = RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/family/JoinFamilyAllFragment").withString("statusBar", "false").withString("index", "1");
                Bundle childBundle = new Bundle();
                childBundle.putString("refer", "home");
                familyPostcard.withBundle("childBundle", childBundle).navigation(fera.getContext());
                break;
            case 13:
                NewbieSeedDialogFragment.handleClick((NewbieSeedDialogFragment) target, view);
                break;
            case 14:
                RoomInfoBottomSheetDialogFragment.onSettingsClick((RoomInfoBottomSheetDialogFragment) target, view);
                break;
            case 15:
                ValriLorAuthorityFragment.onSaveClick((ValriLorAuthorityFragment) target, view);
                break;
            case 16:
                ValriLorEnterFragment.onEnterClickLambda((ValriLorEnterFragment) target, view);
                break;
            case 17:
                GameBottomFragment.onTaskEntranceClick((GameBottomFragment) target, view);
                break;
            case 18:
                MusicListActivity.onDeleteModeClick((MusicListActivity) target, view);
                break;
            case 19:
                final LantaRenC2cExitFragment receiver = (LantaRenC2cExitFragment) target;
                // After the fast-click check, the continue-match click is reported first. The host
                // activity is then finished if the fragment still has one, and a runnable built
                // from the fragment and the value 10 is handed to ThreadHelper to run on the main
                // thread 2000 ms later.
                if (FastClickChecker.isFastClick()) {
                    break;
                } else {
                    new ReportBuilder().eventName("mate_click_continuematch").send();
                    final Activity activity = receiver.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    ThreadHelper.postMainDelayed(2000L, new androidx.media3.exoplayer.offline.ActionDispatchRunnable(receiver, 10));
                    break;
                }
            case 20:
                LantaRenC2cFragment.onSelfAvatarClick((LantaRenC2cFragment) target, view);
                break;
            case 21:
                BaseSeatListFragment.triggerMainSeatClick((BaseSeatListFragment) target, view);
                break;
            case 22:
                final MusicPlayerFragment receiver2 = (MusicPlayerFragment) target;
                // Advances playback before reporting, and the report carries the fragment's
                // playerTag as its refer.
                receiver2.getMusicViewModel().playNext();
                new ReportBuilder().eventName("next").refer(receiver2.playerTag).send();
                break;
            case 23:
                RoomBattleInvitationDialog.onSearchClick((RoomBattleInvitationDialog) target, view);
                break;
            case 24:
                RoomBattleInvitationSearchFragment.searchOnClick((RoomBattleInvitationSearchFragment) target, view);
                break;
            case 25:
                RoomPKSeatListFragment.onOpponentBossClick((RoomPKSeatListFragment) target, view);
                break;
            case 26:
                int eventDefault = MsgEventActivityViewHolder.DEFAULT_VALUE;
                final MsgEventActivityViewHolder viewHolder = (MsgEventActivityViewHolder) target;
                // Fast taps are dropped. Otherwise the event detail screen opens only when the
                // message entity and its room event info both exist and hold a non-null event id.
                if (FastClickChecker.isFastClick()) {
                    break;
                }
                Integer eventId = null;
                if (viewHolder.getMsgEntity() != null) {
                    RoomEventInfo roomEventInfo = viewHolder.getMsgEntity().getRoomEventInfo();
                    if (roomEventInfo != null) {
                        eventId = roomEventInfo.getEventId();
                    }
                }
                if (eventId != null) {
                    Postcard eventId2 = RouteNavigator.build("/actcenter/EventDetailsActivity");
                    Integer eventId3 = null;
                    if (viewHolder.getMsgEntity() != null) {
                        RoomEventInfo roomEventInfo2 = viewHolder.getMsgEntity().getRoomEventInfo();
                        if (roomEventInfo2 != null) {
                            eventId3 = roomEventInfo2.getEventId();
                        }
                    }
                    // The id is read again from the entity and passed as text through
                    // String.valueOf.
                    eventId2.withString("eventId", String.valueOf(eventId3)).navigation();
                    break;
                }
                break;
            case 27:
                int defaultType = LiveRoomInfoViewHolder.defaultType;
                final LiveRoomInfoViewHolder viewHolder2 = (LiveRoomInfoViewHolder) target;
                final RoomInfo roomInfo = viewHolder2.getRoomInfo();
                final String extra = viewHolder2.getSource();
                // Rooms without bound info ignore the click entirely and leave the shared
                // timestamp unchanged.
                if (roomInfo == null) {
                    break;
                } else {
                    long current = SystemClock.uptimeMillis();
                    // lastClickTime is static, so one 1500 ms window covers every room card, and
                    // it is refreshed even for ignored taps. For taps at 1000, 2000 and 3200 ms,
                    // only the first is dispatched, because each later tap comes under 1500 ms
                    // after the previous one. A tap at 4800 ms is 1600 ms later, so it is
                    // dispatched again.
                    if (Math.abs(current - LiveRoomInfoViewHolder.lastClickTime) < 1500L) {
                        LiveRoomInfoViewHolder.lastClickTime = current;
                        //不分发点击事件
                    } else {
                        LiveRoomInfoViewHolder.lastClickTime = current;
                        //分发点击事件
                        if (!TextUtils.isEmpty(extra)) {
                            new ReportBuilder().eventName("room_click")
                                    .itemId(String.valueOf(roomInfo.roomSystemId))
                                    .label(extra)
                                    .extra(String.valueOf(viewHolder2.getBindingAdapterPosition()))
                                    .send();
                        }
                        LantaRenActivity.Companion.start(viewHolder2.itemView.getContext(), roomInfo);
                    }
                    break;
                }
            case 28:
                final int defaultValue = TopGameViewHolder.DEFAULT_VALUE;
                final TopGameViewHolder viewHolder3 = (TopGameViewHolder) target;
                // Forwards the bound gift event to the holder's listener only when one is bound.
                if (viewHolder3.giftEvent == null) {
                    break;
                } else {
                    viewHolder3.eventListener.onClick(viewHolder3.giftEvent);
                    break;
                }
            default:
                // Any kind outside 0 to 28 treats target as a BuffComboView and invokes its combo
                // callback when one is set.
                final Function0<Unit> comboClick = ((BuffComboView) target).getComboClick();
                if (comboClick == null) {
                    break;
                } else {
                    comboClick.invoke();
                    break;
                }
        }
    }
}
