/*
 * A conversation list for the CHUMMY source, built from a ConversationLayout driven by a
 * ConversationPresenter created in initView. Taps, long presses, star, shield and avatar taps on
 * rows are routed to layout or presenter calls, or open a chat screen or a room. onCreateView runs
 * initView before onViewCreated, and the event subscriptions made there read presenter and
 * mConversationLayout, so that order is required. onResume re-registers the presenter's
 * conversation listener and, after the first resume, schedules a delayed refresh; onDestroyView
 * clears the presenter. RxBus events and the star LiveData feed the layout or presenter on the
 * main thread, and static methods let outside dispatchers reach the same handlers.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.action.PopActionClickListener;
import com.tencent.qcloud.tuicore.component.action.PopDialogAdapter;
import com.tencent.qcloud.tuicore.component.action.PopMenuAction;
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment;
import com.tencent.qcloud.tuicore.component.menu.Menu;
import com.tencent.qcloud.tuicore.util.PopWindowUtil;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationMessageInfo;
import com.tencent.qcloud.tuikit.tuiconversation.event.MessageEmptyNotifyEvent;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout;
import com.galviza.audiolive.common.livedata.ConversationStar;
import com.galviza.audiolive.common.report.ReportBuilder;
import com.galviza.audiolive.common.service.EnterRoomService;
import com.galviza.audiolive.common.utils.ToastUtils2;

import app.util2.RxBus;
import app.data.ErrorMessage;

import event.LevelEvent;
import event.NicknameEvent;
import event.SizeEvent;
import event.TipEvent;
import event.WebUrlEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.router.ServiceRouter;

/**
 * Registers the fragment in the ARouter table under this path, so callers can look it up by path
 * instead of by class.
 */
@Route(path = "/tuiKit/TUIChummyConversationFragment")
public class TUIChummyConversationFragment extends BaseFragment
        implements ConversationPresenter.ConversationEffectLoadCallback {
    /**
     * Root view inflated in onCreateView; initView finds every child view through it, so it must
     * be set first.
     */
    private View mBaseView;
    private ConversationLayout mConversationLayout;
    /**
     * Created in initView and also handed to the layout; its message-info map is read and pruned
     * by startChatActivity and handleNicknameEvent.
     */
    private ConversationPresenter presenter;
    private Menu mMenu;
    private ListView mConversationPopList;
    private PopupWindow mConversationPopWindow;
    private PopDialogAdapter mConversationPopAdapter;
    /**
     * Filled by initPopMenuAction; showItemPopMenu indexes it by the clicked row, so list order
     * must match the rows shown.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();

    /**
     * Cleared at the end of the first onResume, so only later resumes schedule the delayed
     * refresh.
     */
    private boolean isFirstResume = true;
    private View mEmptyView;
    private ProgressBar mProgressBar;

    /**
     * Builds the title-bar menu with four actions that share one listener. The listener matches
     * the clicked action by comparing its name with string resources rather than by position. The
     * three group choices go to the same screen and differ only by the "type" extra: 0, 1 or 2.
     */
    private void initMenu() {
        mMenu = new Menu(getActivity(), mConversationLayout.getTitleBar());
        PopActionClickListener listener = new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                PopMenuAction action = (PopMenuAction) data;
                if (TextUtils.equals(action.getActionName(), getResources().getString(R.string.start_conversation))) {
                    TUICore.startActivity("StartC2CChatActivity", null);
                }
                if (TextUtils.equals(action.getActionName(),
                        getResources().getString(R.string.create_private_group))) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    TUICore.startActivity("StartGroupChatActivity", bundle);
                }

                if (TextUtils.equals(action.getActionName(), getResources().getString(R.string.create_group_chat))) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    TUICore.startActivity("StartGroupChatActivity", bundle);
                }

                if (TextUtils.equals(action.getActionName(), getResources().getString(R.string.create_chat_room))) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    TUICore.startActivity("StartGroupChatActivity", bundle);
                }
                // Runs after every click, so the menu closes even when no name matches.
                mMenu.hide();
            }
        };
        List<PopMenuAction> menuActionList = new ArrayList<>();
        PopMenuAction chat = new PopMenuAction();
        chat.setActionName(getResources().getString(R.string.start_conversation));
        chat.setActionClickListener(listener);
        chat.setIconResId(R.drawable.create_c2c);
        menuActionList.add(chat);

        PopMenuAction privateChat = new PopMenuAction();
        privateChat.setActionName(getResources().getString(R.string.create_private_group));
        privateChat.setIconResId(R.drawable.group_icon);
        privateChat.setActionClickListener(listener);
        menuActionList.add(privateChat);

        PopMenuAction group = new PopMenuAction();
        group.setActionName(getResources().getString(R.string.create_group_chat));
        group.setIconResId(R.drawable.group_icon);
        group.setActionClickListener(listener);
        menuActionList.add(group);

        PopMenuAction roomGroup = new PopMenuAction();
        roomGroup.setActionName(getResources().getString(R.string.create_chat_room));
        roomGroup.setIconResId(R.drawable.group_icon);
        roomGroup.setActionClickListener(listener);
        menuActionList.add(roomGroup);

        mMenu.setMenuAction(menuActionList);
    }

    /**
     * Two row actions, delete then read; each casts the data it receives to ConversationInfo and
     * passes it to the layout.
     */
    private void initPopMenuAction() {
        List<PopMenuAction> conversationPopActions = new ArrayList<>();
        new PopMenuAction();
        PopMenuAction action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation((ConversationInfo) data);
            }
        });
        action.setActionName(getResources().getString(R.string.chat_delete));
        conversationPopActions.add(action);

        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.readConversation((ConversationInfo) data);
            }
        });
        action.setActionName(getResources().getString(R.string.chat_read));
        conversationPopActions.add(action);

        // Clearing and refilling keeps the same list object that showItemPopMenu reads.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);
    }

    /**
     * The right title button toggles the menu, so initMenu must already have created mMenu.
     */
    private void initTitleAction() {
        mConversationLayout.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMenu.isShowing()) {
                    mMenu.hide();
                } else {
                    mMenu.show();
                }
            }
        });
    }

    /**
     * Redraws the visible rows plus one row on each side, once the presenter reports that effects
     * have loaded. Example: first 3, last 8, itemCount 20 becomes 2..9, so
     * notifyItemRangeChanged(2, 8).
     */
    @Override
    public void onConversationEffectLoadSuccess() {
        // Only a finishing or destroyed activity stops the redraw; a null activity does not return
        // here.
        if (getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed())) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = mConversationLayout.getConversationList().getLayoutManager();
        // Visible-position lookups exist only on LinearLayoutManager; any other manager skips the
        // redraw.
        if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
            int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
            ConversationListAdapter adapter = mConversationLayout.getConversationList().getAdapter();
            int itemCount = adapter.getItemCount();
            Log.e("******", "before firstPosition=" + firstPosition + " lastPosition=" + lastPosition + " itemCount=" + itemCount);
            // RecyclerView reports -1 when no row is visible. Clamping gives first 0 and last -1,
            // and the check below then skips the update.
            if (firstPosition < 0) {
                firstPosition = 0;
            }
            if (firstPosition <= lastPosition) {
                // The widened range never goes below 0 or past itemCount - 1, so edge rows are not
                // pushed out of bounds.
                if (firstPosition > 0) {
                    firstPosition--;
                }
                if (lastPosition < itemCount - 1) {
                    lastPosition++;
                }
                Log.e("******", "after firstPosition=" + firstPosition + " lastPosition=" + lastPosition + " itemCount=" + itemCount);
                adapter.notifyItemRangeChanged(firstPosition, lastPosition - firstPosition + 1);
            }
        }
    }

    /**
     * A load of top unread messages triggers the same visible-row redraw.
     */
    @Override
    public void onConversationTopUnReadMessageLoad() {
        onConversationEffectLoadSuccess();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment system attaches the returned view
        // itself.
        mBaseView = inflater.inflate(R.layout.conversation_fragment, container, false);
        initView();
        return mBaseView;
    }

    /**
     * Order matters here. The layout must exist before initMenu reads its title bar, and the
     * presenter must be created and set before initDefault receives its effects-URL and
     * message-info maps with the CHUMMY source value.
     */
    private void initView() {
        mConversationLayout = mBaseView.findViewById(R.id.conversation_layout);
        mEmptyView = mBaseView.findViewById(R.id.empty_view);
        mConversationLayout.setFragment(this);
        mProgressBar = mBaseView.findViewById(R.id.progress_bar);
        initMenu();
        presenter = new ConversationPresenter(this);
        mConversationLayout.setPresenter(presenter);
        mConversationLayout.initDefault(presenter.getConversationEffectsUrlMap(), presenter.getConversationMessageInfoHashMap(), TUIConversationFragment.ConversationSource.CHUMMY.value());
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // Sends the click report with the conversation id before opening the chat.
                new ReportBuilder().eventName("mesg_chat_click")
                        .itemId(messageInfo.getId())
                        .send();
                startChatActivity(messageInfo);
            }
        });

        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, final ConversationInfo conversationInfo) {
                V2TIMConversation v2TIMConversation = conversationInfo.getConversation();
                // A receive option of 2 counts as muted; a conversation with no SDK object counts
                // as not muted.
                boolean isMute = v2TIMConversation != null && v2TIMConversation.getRecvOpt() == 2;
                // Opens the long-press menu with group, mute, name, has-unread (unread count above
                // 0) and pinned flags. It is shown through the child fragment manager, so it
                // belongs to this fragment.
                ConversationMenuFragment.newInstance(conversationInfo.isGroup(), isMute, conversationInfo.getShowName(), conversationInfo.getUnRead() > 0, conversationInfo.isTop(), new ConversationMenuFragment.ClickListener() {
                    @Override
                    public void onReadClick() {
                        mConversationLayout.readConversation(conversationInfo);
                    }

                    @Override
                    public void onDeleteClick() {
                        mConversationLayout.deleteConversation(conversationInfo);
                    }

                    @Override
                    public void onPinClick() {
                        // Pin and unpin make the same setConversationTop call with a null
                        // callback; only pin sends a report.
                        new ReportBuilder()
                                .eventName("vip_upuser")
                                .send();
                        mConversationLayout.setConversationTop(conversationInfo, null);
                    }

                    @Override
                    public void onUnPinClick() {
                        mConversationLayout.setConversationTop(conversationInfo, null);

                    }

                    @Override
                    public void onShieldClick() {
                        // The shield and unshield choices here use the C2C variants, unlike the
                        // row shield button below.
                        mConversationLayout.shieldC2CConversation(conversationInfo, null);
                    }

                    @Override
                    public void onUnShieldClick() {
                        mConversationLayout.unShieldC2CConversation(conversationInfo, null);
                    }
                }).show(getChildFragmentManager(), null);
            }

        });
        mConversationLayout.getConversationList().setOnItemStarClickListener(new ConversationListLayout.OnItemStarClickListener() {
            @Override
            public void OnItemStarClick(View view, int position, ConversationInfo conversationInfo) {
                // The spinner stays visible until the star callback runs; the callback hides it
                // whether or not the call succeeds.
                mProgressBar.setVisibility(View.VISIBLE);
                // Asks for the opposite of the current star state. The success toast reads
                // isStar() again when the callback runs: false shows the star-success text, true
                // shows the unstar-success text.
                ConversationStar.addOrRemoveStar(
                        !conversationInfo.isStar(),
                        conversationInfo.getId(),
                        aBoolean -> {
                            if (aBoolean) {
                                ToastUtils2.showToastRes(conversationInfo.isStar() ?
                                        R.string.toast_unstar_success : R.string.toast_star_success
                                );
                            }
                            mProgressBar.setVisibility(View.GONE);
                            return null;
                        }
                );
            }
        });

        mConversationLayout.getConversationList().setOnItemShieldClickListener(new ConversationListLayout.OnItemShieldClickListener() {
            @Override
            public void OnItemShieldClick(View view, int position, ConversationInfo conversationInfo) {
                // Toggles shielding from the current isMessageShield flag.
                if (conversationInfo.isMessageShield()) {
                    mConversationLayout.unShieldConversation(conversationInfo, null);
                } else {
                    mConversationLayout.shieldConversation(conversationInfo, null);
                }
            }
        });

        // An avatar tap with no room id opens the chat. Otherwise the presenter looks up the
        // user's current room. An empty answer clears the stored room id, refreshes that row and
        // opens the chat. A non-empty answer enters the room: "12345" becomes 12345L, and a
        // non-numeric id makes Long.parseLong throw.
        mConversationLayout.getConversationList().setOnItemAvatarClickListener(new ConversationListLayout.OnThrottleItemAvatarClickListener() {
            @Override
            public void onThrottleClick(View view, int position, ConversationInfo messageInfo) {
                String roomId = messageInfo.getRoomId();
                if (TextUtils.isEmpty(roomId)) {
                    startChatActivity(messageInfo);
                    return;
                }


                // With no presenter, a tap on an avatar that has a room id does nothing.
                if (presenter != null) {
                    presenter.getUserRoom(messageInfo.getId(), new ConversationPresenter.GetUserRoomCallBack() {
                        @Override
                        public void onGetUserRoomSuccess(String userRoomId) {
                            if (TextUtils.isEmpty(userRoomId)) {
                                messageInfo.setRoomId(null);
                                mConversationLayout.refreshConversation(messageInfo);
                                startChatActivity(messageInfo);
                            } else {
                                // If no EnterRoomService is registered, the tap has no effect.
                                EnterRoomService service = ServiceRouter.findService(EnterRoomService.class);
                                if (service != null) {
                                    service.enterRoom(view.getContext(), Long.valueOf(Long.parseLong(userRoomId)));
                                }
                            }
                        }
                    });
                }
            }
        });

        // Title and row actions are wired last; initTitleAction relies on mMenu from initMenu.
        initTitleAction();
        initPopMenuAction();
    }

    /**
     * Runs from a delayed post, so refresh failures are printed and swallowed instead of crashing
     * the posted task.
     */
    private void handleResume() {
        try {
            mConversationLayout.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears presenter state after the view is gone; the presenter object itself is kept for a
     * later view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.clear();
        }
    }

    /**
     * Re-registers the conversation listener on every resume. Later resumes refresh after 1000 ms
     * through the BaseFragment handler, and each resume reports a page view with the extra
     * "Chummy" through sendOnlyShuShu.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.setConversationListener();
        }

        if (!isFirstResume) {
            try {
                getHandler().postDelayed(this::handleResume, 1000L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Set after the check, so the very first resume skips the delayed refresh.
        isFirstResume = false;
        new ReportBuilder().eventName("message_page_show")
                .extra("Chummy")
                .sendOnlyShuShu();
    }

    /**
     * Shows a popup of row actions for one conversation and returns early when there are none.
     * Clicking a row runs that action with this conversation and then dismisses the popup through
     * the field assigned on the last line, which is read at click time.
     */
    private void showItemPopMenu(ConversationInfo conversationInfo, View centreView) {
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = popView.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        // Swaps any pin label to match the conversation's top state. This edits the shared action
        // objects, so the label stays until the next call.
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = PopWindowUtil.popupWindow(popView, centreView);
    }

    /**
     * Builds the chat screen extras: chatType 2 for a group, 1 for C2C, plus id, title, origin
     * "chummy" and the pinned flag. It then starts the group or C2C chat activity by route name.
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", conversationInfo.isGroup() ? 2 : 1);
        ConversationMessageInfo conversationMessageInfo = presenter.getConversationMessageInfoHashMap().get(conversationInfo.getId());
        // Only when the presenter's map holds an entry for this id, a fixed C2C id is marked read
        // and the entry is removed, so this happens once per stored entry.
        if (conversationMessageInfo != null) {
            V2TIMManager.getMessageManager().markC2CMessageAsRead("melnorix_invisible_0002", null);
            presenter.getConversationMessageInfoHashMap().remove(conversationInfo.getId());
        }

        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        bundle.putString("from", "chummy");
        // Draft extras are added only when a draft exists, so the chat screen sees no draft keys
        // otherwise.
        if (conversationInfo.getDraft() != null) {
            bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
            bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        // Face URL and group type are sent only for groups.
        if (conversationInfo.isGroup()) {
            bundle.putString("faceUrl", conversationInfo.getIconPath());
            bundle.putString("groupType", conversationInfo.getGroupType());
        }

        if (conversationInfo.isGroup()) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        } else {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }
    }

    /**
     * Same as showItemPopMenu with the arguments in view-first order.
     */
    private void startPopShow(View view, ConversationInfo conversationInfo) {
        showItemPopMenu(conversationInfo, view);
    }

    /**
     * Each RxBus subscription is handed to addDisposable and observed on the main thread, where
     * the handlers touch views. The star list is refreshed once and then followed through
     * LiveData.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The event text is used as the conversation id to delete.
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(ErrorMessage.class).observeOn(AndroidSchedulers.mainThread()).subscribe(d -> {
            presenter.deleteConversation(d.text);
        }));

        addDisposable(RxBus.Holder.INSTANCE.toFlowable(TipEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleLoginTip));

        ConversationStar.INSTANCE.refreshStarList(); // the close friends kept by the server (nothing else loads them)
        // Tied to the view lifecycle owner, so updates stop once the view is destroyed; each new
        // id list goes to the layout.
        ConversationStar.starUserIds.observe(getViewLifecycleOwner(), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> strings) {
                mConversationLayout.onStarListChanged(strings);
            }
        });

        // Size, web-url, nickname, level and empty-notify events each map to one handler below.
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(SizeEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleResizeEvent));
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(WebUrlEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleDeleteEvent));
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(NicknameEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleNicknameEvent));
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(LevelEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleLevelEvent));
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(MessageEmptyNotifyEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleEmptyNotify));
    }

    /**
     * Loads friend conversations from 0 only when the SDK reports logged in; other login states
     * are ignored.
     */
    private void handleLoginTip(TipEvent tipEvent) throws Exception {
        int status = V2TIMManager.getInstance().getLoginStatus();
        if (status == V2TIMManager.V2TIM_STATUS_LOGINED) {
            presenter.loadFriendConversation(0L);
        }
    }

    /** A SizeEvent from the shared event dispatcher. */
    public static void onResizeEvent(TUIChummyConversationFragment fragment, SizeEvent size) {
        // Exceptions from the handler are swallowed, so the dispatcher never sees them.
        try {
            fragment.handleResizeEvent(size);
        } catch (Exception ignored) {
            // handleResizeEvent declares Exception for the Rx consumer form only.
        }
    }

    /**
     * Only size 3 refreshes the list; other sizes are ignored.
     */
    private void handleResizeEvent(SizeEvent size) throws Exception {
        if (size.size == 3) {
            mConversationLayout.refresh();
        }
    }

    /**
     * The event's url field is the conversation id passed to deleteConversation, with the extra
     * flag true.
     */
    private void handleDeleteEvent(WebUrlEvent webUrlEvent) throws Exception {
        if (webUrlEvent != null) {
            presenter.deleteConversation(webUrlEvent.url, true);
        }
    }

    /** A NicknameEvent from the shared event forwarder: the named conversation was read. */
    public static void onMessageReadEvent(TUIChummyConversationFragment fragment, NicknameEvent nicknameEvent) {
        // Exceptions are swallowed here as in onResizeEvent.
        try {
            fragment.handleNicknameEvent(nicknameEvent);
        } catch (Exception ignored) {
            // handleNicknameEvent declares Exception for the Rx consumer form only.
        }
    }

    /**
     * For a non-empty nickname, always marks the fixed C2C id read, then drops the map entry keyed
     * by the nickname if present. startChatActivity instead marks read only when an entry exists.
     */
    private void handleNicknameEvent(NicknameEvent nicknameEvent) throws Exception {
        if (nicknameEvent != null) {
            String nickname = nicknameEvent.nickname;
            if (!TextUtils.isEmpty(nickname)) {
                V2TIMManager.getMessageManager().markC2CMessageAsRead("melnorix_invisible_0002", null);
                ConversationMessageInfo conversationMessageInfo = presenter.getConversationMessageInfoHashMap().get(nickname);
                if (conversationMessageInfo != null) {
                    presenter.getConversationMessageInfoHashMap().remove(nickname);
                }
            }
        }
    }

    /**
     * Only level 3 refreshes the pinned conversations.
     */
    private void handleLevelEvent(LevelEvent levelEvent) throws Exception {
        if (levelEvent.level == 3) {
            mConversationLayout.refreshTopConversation();
        }
    }

    /**
     * Only mode 2 events change the empty view: visible true shows it, false hides it.
     */
    private void handleEmptyNotify(MessageEmptyNotifyEvent emptyNotifyEvent) throws Exception {
        emptyNotifyEvent.getMode();
        emptyNotifyEvent.getVisible();

        if (emptyNotifyEvent.getMode() == 2) {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(emptyNotifyEvent.getVisible() ? View.VISIBLE : View.GONE);
            }
        }
    }


    /**
     * Does nothing before onCreateView, since the layout is still null then.
     */
    public void refreshInfo() {
        if (mConversationLayout != null) {
            mConversationLayout.refresh();
        }
    }


    /** A level event (level 3 refreshes the pinned conversations), for the shared event forwarder. */
    public static void onTopConversationEvent(TUIChummyConversationFragment fragment, LevelEvent levelEvent) throws Exception {
        // Unlike the other static forwarders, exceptions propagate to the caller.
        fragment.handleLevelEvent(levelEvent);
    }
}
