/*
 * Shows the friend conversation list as a routable fragment, drawing rows through
 * ConversationLayout and loading data through ConversationPresenter. onCreateView inflates the
 * layout, and initView then builds the title menu and the presenter and wires every list click.
 * onViewCreated then subscribes to app-wide RxBus events and to the shared star-id LiveData, and
 * most handlers forward to the presenter or the layout on the main thread. onResume re-registers
 * the presenter's conversation listener and, after the first resume, schedules a delayed refresh.
 * The presenter reports back through the effect-load callback, which re-binds only the rows near
 * the screen.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.app.Activity;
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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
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
import app.router.ServiceRouter;

import event.LevelEvent;
import event.NicknameEvent;
import event.SizeEvent;
import event.TipEvent;
import event.WebUrlEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registered under this router path so it can be built by path lookup; the presenter calls back
 * into it through ConversationEffectLoadCallback.
 */
@Route(path = "/tuiKit/TUIFriendConversationFragment")
public class TUIFriendConversationFragment extends BaseFragment implements
    ConversationPresenter.ConversationEffectLoadCallback {

  /**
   * Root view from onCreateView; initView looks up every child view in it, so it must be set
   * before initView runs.
   */
  private View mBaseView;
  private ConversationLayout mConversationLayout;
  /**
   * Set at the end of showItemPopMenu, before any row in it can be clicked, so the row handler can
   * dismiss it.
   */
  private PopupWindow mConversationPopWindow;
  /**
   * Filled by initPopMenuAction; showItemPopMenu does nothing while it is empty.
   */
  private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
  /**
   * Built in initView with this fragment as its callback; the ErrorMessage handler uses it without
   * a null check, so it relies on initView having run first.
   */
  private ConversationPresenter presenter;
  private ListView mConversationPopList;

  private PopDialogAdapter mConversationPopAdapter;
  /**
   * Title-bar dropdown built by initMenu and toggled by the right title button.
   */
  private Menu mMenu;
  /**
   * Shown while a star toggle is pending and hidden in its completion callback, whatever the
   * result.
   */
  private ProgressBar mProgressBar;

  /**
   * Lets onResume skip the delayed refresh on the first resume, right after initView has set the
   * list up.
   */
  private boolean isFirstResume = true;
  /**
   * Toggled only by MessageEmptyNotifyEvent with mode 1.
   */
  private View mEmptyView;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    mBaseView = inflater.inflate(R.layout.conversation_fragment, container, false);
    initView();
    return mBaseView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter is created per view in initView, so it is cleared with the view, and a new one
    // is built if the view is recreated.
    if (presenter != null) {
      presenter.clear();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The conversation listener is set again on every resume, not only when the view is created.
    if (presenter != null) {
      presenter.setConversationListener();
    }


    // Later resumes refresh the list after 1000 ms; an exception while posting is printed and the
    // refresh is dropped.
    if (!isFirstResume) {
      try {
        getHandler().postDelayed(new Runnable() {
          @Override
          public void run() {
            refreshConversations(TUIFriendConversationFragment.this);
          }
        }, 1000);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Cleared after the check, so only the very first resume skips the refresh.
    isFirstResume = false;

    // Reports the page-show event with the "Friend" extra on every resume, the first one included.
    new ReportBuilder().eventName("message_page_show")
        .extra("Friend").sendOnlyShuShu();

  }

  @Override
  public void onViewCreated(@NonNull View view,
      @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ThreadPoolExecutor executor = RxBus.executor;
    // Each subscription moves to the main thread before touching views or the presenter and is
    // passed to addDisposable. An ErrorMessage's text is used as the id of the conversation to
    // delete.
    addDisposable(RxBus.Holder.INSTANCE
        .toFlowable(ErrorMessage.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<ErrorMessage>() {
          @Override
          public void accept(ErrorMessage message) throws Exception {
            presenter.deleteConversation(message.text);
          }
        }));

    addDisposable(RxBus.Holder.INSTANCE
        .toFlowable(TipEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<TipEvent>() {
          @Override
          public void accept(TipEvent tipEvent) throws Exception {
            onTipEvent(TUIFriendConversationFragment.this, tipEvent);
          }
        }));
    // Observed with the view lifecycle owner, so star updates stop reaching the layout once the
    // view is destroyed.
    ConversationStar.starUserIds
        .observe(getViewLifecycleOwner(), new Observer<List<String>>() {
          @Override
          public void onChanged(List<String> strings) {
            mConversationLayout.onStarListChanged(strings);
          }
        });
    addDisposable(RxBus.Holder.INSTANCE
        .toFlowable(SizeEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<SizeEvent>() {
          @Override
          public void accept(SizeEvent sizeEvent) throws Exception {
            // Only a size of 1 refreshes the whole list; other sizes are ignored.
            if (sizeEvent.size == 1) {
              mConversationLayout.refresh();
            }
          }
        }));
    addDisposable(RxBus.Holder.INSTANCE
        .toFlowable(WebUrlEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<WebUrlEvent>() {
          @Override
          public void accept(WebUrlEvent webUrlEvent) throws Exception {
            onWebUrlEvent(TUIFriendConversationFragment.this, webUrlEvent);
          }
        }));

    addDisposable(RxBus.Holder.INSTANCE
        .toFlowable(NicknameEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<NicknameEvent>() {
          @Override
          public void accept(NicknameEvent nicknameEvent)
              throws Exception {
            onNicknameEvent(TUIFriendConversationFragment.this, nicknameEvent);
          }
        }));
    addDisposable(RxBus.Holder.INSTANCE
        .toFlowable(LevelEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<LevelEvent>() {
          @Override
          public void accept(LevelEvent levelEvent) throws Exception {
            // Only level 1 acts, and it refreshes just the pinned part of the list.
            if (levelEvent.level == 1) {
              //置顶的会话列表更新
              mConversationLayout.refreshTopConversation();
            }
          }
        }));

    addDisposable(RxBus.Holder.INSTANCE
        .toFlowable(MessageEmptyNotifyEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<MessageEmptyNotifyEvent>() {
          @Override
          public void accept(MessageEmptyNotifyEvent event) throws Exception {
            int mode = event.getMode();
            boolean visible = event.getVisible();
            // Only mode 1 is handled: visible true shows the empty view and false sets it GONE.
            // Other modes change nothing.
            if (event.getMode() == 1) {

              if (mEmptyView != null) {
                mEmptyView.setVisibility(event.getVisible() ? View.VISIBLE : View.GONE);
              }
            }


          }
        }));
  }

  /**
   * Null-safe, so callers may invoke it before the view exists; in that case it does nothing.
   */
  public void refreshInfo() {
    if (mConversationLayout != null) {
      mConversationLayout.refresh();
    }
  }

  /**
   * Order matters here: the layout is looked up first because initMenu needs its title bar, and
   * the presenter must exist before initDefault receives its effect-URL and message-info maps
   * together with the FRIEND source value.
   */
  private void initView() {
    // 从布局文件中获取会话列表面板组件
    mConversationLayout = mBaseView.findViewById(R.id.conversation_layout);
    mEmptyView = mBaseView.findViewById(R.id.empty_view);
    mConversationLayout.setFragment(this);
    //获取进度条
    mProgressBar = mBaseView.findViewById(R.id.progress_bar);
    initMenu();
    // The fragment passes itself as the effect-load callback, so onConversationEffectLoadSuccess
    // runs when the presenter finishes loading effects.
    presenter = new ConversationPresenter(this);
    mConversationLayout.setPresenter(presenter);


    //初始化默认操作
    mConversationLayout.initDefault(presenter.getConversationEffectsUrlMap(),
        presenter.getConversationMessageInfoHashMap(),
        TUIConversationFragment.ConversationSource.FRIEND.value());
    // A row tap reports the click with the conversation id, then opens the group or C2C chat.
    mConversationLayout.getConversationList()
        .setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
          @Override
          public void onItemClick(View view, int position, ConversationInfo messageInfo) {
            // 根据会话类型跳转至单聊或群聊界面
            new ReportBuilder().eventName("mesg_chat_click").itemId(messageInfo.getId()).send();
            startChatActivity(messageInfo);
          }
        });
    // A long press opens ConversationMenuFragment with the row's state: group flag, shield flag,
    // name, whether unread is above 0, and pinned flag.
    mConversationLayout.getConversationList()
        .setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
          @Override
          public void OnItemLongClick(View view, int position,
              ConversationInfo conversationInfo) {
            V2TIMConversation conversation = conversationInfo.getConversation();

            // Shield is true only when the receive option is "receive but do not notify"; for
            // example, a row with no V2TIMConversation gives false.
            boolean shield = conversation != null
                ? conversation.getRecvOpt() == V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE
                : false;
            ConversationMenuFragment.newInstance(conversationInfo.isGroup(),
                    shield,
                    conversationInfo.getShowName(),
                    conversationInfo.getUnRead() > 0,
                    conversationInfo.isTop(),
                    new ConversationMenuFragment.ClickListener() {
                      @Override
                      public void onDeleteClick() {
                        mConversationLayout.deleteConversation(conversationInfo);
                      }

                      // Pin and unpin make the same setConversationTop call; only pin sends the
                      // "vip_upuser" report.
                      @Override
                      public void onPinClick() {
                        new ReportBuilder().eventName("vip_upuser")
                            .send();
                        mConversationLayout.setConversationTop(conversationInfo, null);
                      }

                      @Override
                      public void onReadClick() {
                        mConversationLayout.readConversation(conversationInfo);
                      }

                      // The long-press menu uses the C2C-specific shield calls, while the row's
                      // shield icon uses shieldConversation and unShieldConversation.
                      @Override
                      public void onShieldClick() {
                        mConversationLayout.shieldC2CConversation(conversationInfo, null);
                      }

                      @Override
                      public void onUnPinClick() {
                        mConversationLayout.setConversationTop(conversationInfo, null);
                      }

                      @Override
                      public void onUnShieldClick() {
                        mConversationLayout.unShieldC2CConversation(conversationInfo, null);
                      }
                    })
                .show(getChildFragmentManager(), null);
          }
        });
    // A star tap asks for the opposite of the row's current star state. The progress bar stays
    // visible until the callback, and a toast is shown only on success, with its text chosen from
    // isStar() at callback time.
    mConversationLayout.getConversationList()
        .setOnItemStarClickListener(new ConversationListLayout.OnItemStarClickListener() {
          @Override
          public void OnItemStarClick(View view, int position,
              ConversationInfo conversationInfo) {
            mProgressBar.setVisibility(View.VISIBLE);
            MutableLiveData<List<String>> starUserIds = ConversationStar.starUserIds;

            ConversationStar.addOrRemoveStar(!conversationInfo.isStar(),
                conversationInfo.getId(), new Function1<Boolean, Unit>() {
                  @Override
                  public Unit invoke(Boolean success) {
                    if (success) {
                      ToastUtils2.showToastRes(
                          conversationInfo.isStar() ? R.string.toast_unstar_success
                              : R.string.toast_star_success);
                    }
                    mProgressBar.setVisibility(View.GONE);
                    return null;
                  }
                });
          }
        });
    // The shield icon toggles on isMessageShield: a shielded row is unshielded, any other row is
    // shielded.
    mConversationLayout.getConversationList()
        .setOnItemShieldClickListener(new ConversationListLayout.OnItemShieldClickListener() {
          @Override
          public void OnItemShieldClick(View view, int position,
              ConversationInfo messageInfo) {
            if (messageInfo.isMessageShield()) {
              mConversationLayout.unShieldConversation(messageInfo, null);
            } else {
              mConversationLayout.shieldConversation(messageInfo, null);
            }
          }
        });
    // The throttled avatar click opens the chat when the row has no room id. Otherwise it asks the
    // presenter which room the user is in now and enters that room.
    mConversationLayout.getConversationList()
        .setOnItemAvatarClickListener(
            new ConversationListLayout.OnThrottleItemAvatarClickListener() {
              @Override
              public void onThrottleClick(View view, int position,
                  ConversationInfo messageInfo) {
                if (TextUtils.isEmpty(messageInfo.getRoomId())) {
                  startChatActivity(messageInfo);
                } else {
                  // With no presenter, an avatar click on a row with a room id does nothing.
                  if (presenter != null) {
                    presenter.getUserRoom(messageInfo.getId(),
                        new ConversationPresenter.GetUserRoomCallBack() {
                      @Override
                      public void onGetUserRoomSuccess(String roomId) {
                        if (TextUtils.isEmpty(roomId)) {
                          // An empty reply means the user has left the room, so the cached room id
                          // is cleared and the row redrawn; the next avatar tap then goes straight
                          // to the chat without asking.
                          messageInfo.setRoomId(null);
                          mConversationLayout.refreshConversation(messageInfo);
                          startChatActivity(messageInfo);
                        } else {
                          EnterRoomService service = ServiceRouter.findService(
                              EnterRoomService.class);
                          if (service != null) {
                            // Long.parseLong throws NumberFormatException if the returned room id is
                            // not a decimal number. If no EnterRoomService is registered, the
                            // click does nothing.
                            service.enterRoom(view.getContext(),
                                Long.parseLong(roomId));
                          }
                        }
                      }
                    });
                  }
                }
              }
            });
    //设置头部操作按钮
    initTitleAction();

    initPopMenuAction();
  }


  /**
   * Builds the per-row popup actions, delete and mark-read, in that order. The shared list is
   * cleared before filling, so calling this again does not duplicate entries.
   */
  private void initPopMenuAction() {
    ArrayList<PopMenuAction> actions = new ArrayList<>();
    PopMenuAction pop = new PopMenuAction();
    // 删除
    pop = new PopMenuAction();
    pop.setActionClickListener(new PopActionClickListener() {
      @Override
      public void onActionClick(int position, Object data) {
        // The data is the ConversationInfo that showItemPopMenu passes for the pressed row.
        ConversationInfo info = (ConversationInfo) data;
        mConversationLayout.deleteConversation(info);
      }
    });
    pop.setActionName(getResources().getString(R.string.chat_delete));
    actions.add(pop);
    pop = new PopMenuAction();
    pop.setActionClickListener(new PopActionClickListener() {
      @Override
      public void onActionClick(int position, Object data) {
        ConversationInfo info = (ConversationInfo) data;
        mConversationLayout.readConversation(info);
      }
    });
    pop.setActionName(
        getResources().getString(R.string.chat_read));
    actions.add(pop);
    mConversationPopActions.clear();
    mConversationPopActions.addAll(actions);
  }


  /**
   * The right title button toggles the dropdown: a second tap hides a menu that is showing.
   */
  private void initTitleAction() {
    // 设置右侧图标按钮的事件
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
   * One listener serves all four actions and tells them apart by display name. For example, the
   * create_group_chat entry starts "StartGroupChatActivity" with type 1, the private-group entry
   * uses type 0 and the chat-room entry uses type 2.
   */
  private void initMenu() {
    mMenu = new Menu(getActivity(), mConversationLayout.getTitleBar());
    PopActionClickListener actionClickListener = new PopActionClickListener() {
      @Override
      public void onActionClick(int position, Object data) {
        PopMenuAction popAction = (PopMenuAction) data;
        // Matching is by localized display name, so the four strings must differ from one another
        // or several branches would fire.
        if (TextUtils.equals(popAction.getActionName(),
            getResources().getString(R.string.start_conversation))) {
          // 开启单聊界面，通过TUICore调用TUIChat组件
          TUICore.startActivity("StartC2CChatActivity", null);
        }
        if (TextUtils.equals(popAction.getActionName(),
            getResources().getString(R.string.create_private_group))) {
          Bundle param = new Bundle();
          param.putInt("type", 0);
          // 开启创建群聊界面，通过TUICore调用TUIChat组件
          TUICore.startActivity("StartGroupChatActivity", param);
        }
        if (TextUtils.equals(popAction.getActionName(),
            getResources().getString(R.string.create_group_chat))) {
          Bundle param = new Bundle();
          param.putInt("type", 1);
          // 开启创建群聊界面，通过TUICore调用TUIChat组件
          TUICore.startActivity("StartGroupChatActivity", param);
        }
        if (TextUtils.equals(popAction.getActionName(),
            getResources().getString(R.string.create_chat_room))) {
          Bundle param = new Bundle();
          param.putInt("type", 2);
          // 开启创建群聊界面，通过TUICore调用TUIChat组件
          TUICore.startActivity("StartGroupChatActivity", param);
        }
        // The menu is hidden after any action, including one that matched no branch.
        mMenu.hide();
      }
    };
    // 自己构建标题栏右侧按钮列表
    ArrayList<PopMenuAction> list = new ArrayList<>();
    PopMenuAction startConversation = new PopMenuAction();
    startConversation.setActionName(getResources().getString(R.string.start_conversation));
    startConversation.setActionClickListener(actionClickListener);
    startConversation.setIconResId(R.drawable.create_c2c);
    list.add(startConversation);

    PopMenuAction startGroup = new PopMenuAction();
    startGroup.setActionName(getResources().getString(R.string.create_private_group));
    startGroup.setIconResId(R.drawable.group_icon);
    startGroup.setActionClickListener(actionClickListener);
    list.add(startGroup);

    PopMenuAction startAVChat = new PopMenuAction();
    startAVChat.setActionName(getResources().getString(R.string.create_group_chat));
    startAVChat.setIconResId(R.drawable.group_icon);
    startAVChat.setActionClickListener(actionClickListener);
    list.add(startAVChat);

    PopMenuAction createRoom = new PopMenuAction();
    createRoom.setActionName(getResources().getString(R.string.create_chat_room));
    createRoom.setIconResId(R.drawable.group_icon);
    createRoom.setActionClickListener(actionClickListener);
    list.add(createRoom);

    mMenu.setMenuAction(list);
  }

  /**
   * Shows the row's popup anchored at targetView, and returns early when there are no actions.
   */
  private void showItemPopMenu(final ConversationInfo conversationInfo, final View targetView) {
    if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
      return;
    }
    View popView = LayoutInflater.from(getActivity())
        .inflate(R.layout.pop_menu_layout, null);
    mConversationPopList = popView.findViewById(R.id.pop_menu_list);
    mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes the shared action list directly, so the adapter must show that
        // list in the same order.
        PopMenuAction action = mConversationPopActions.get(position);
        if (action.getActionClickListener() != null) {
          action.getActionClickListener().onActionClick(position, conversationInfo);
        }
        mConversationPopWindow.dismiss();
      }
    });
    // The pin label is swapped to match isTop in the shared action objects themselves, so the
    // renamed label carries over to later popups.
    for (int i = 0; i < mConversationPopActions.size(); i++) {
      PopMenuAction action = mConversationPopActions.get(i);
      if (conversationInfo.isTop()) {
        if (action.getActionName()
            .equals(getResources().getString(R.string.chat_top))) {
          action.setActionName(getResources().getString(R.string.quit_chat_top));
        }
      } else {
        if (action.getActionName()
            .equals(getResources().getString(R.string.quit_chat_top))) {
          action.setActionName(getResources().getString(R.string.chat_top));
        }
      }
    }
    mConversationPopAdapter = new PopDialogAdapter();
    mConversationPopList.setAdapter(mConversationPopAdapter);
    mConversationPopAdapter.setDataSource(mConversationPopActions);
    mConversationPopWindow = PopWindowUtil.popupWindow(popView, targetView);
  }

  /**
   * Packs the conversation into the extras the chat screens read. chatType is V2TIM_GROUP for
   * groups and V2TIM_C2C otherwise.
   */
  private void startChatActivity(ConversationInfo conversationInfo) {
    Bundle bundle = new Bundle();
    bundle.putInt("chatType", conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP
        : V2TIMConversation.V2TIM_C2C);
    // Opening a chat that has a cached message entry marks "melnorix_invisible_0002" as read and
    // drops the entry, matching the nickname handler.
    if (presenter.getConversationMessageInfoHashMap().get(conversationInfo.getId()) != null) {
      V2TIMManager.getMessageManager().markC2CMessageAsRead("melnorix_invisible_0002", null);
      presenter.getConversationMessageInfoHashMap().remove(conversationInfo.getId());
    }
    bundle.putString("chatId", conversationInfo.getId());
    bundle.putString("chatName", conversationInfo.getTitle());
    // Tags the chat screen as opened from the friend conversation list.
    bundle.putString("from", "chat_list_friend");
    // Draft text and time are sent only when the conversation has a draft.
    if (conversationInfo.getDraft() != null) {
      bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
      bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
    }
    bundle.putBoolean("isTopChat", conversationInfo.isTop());
    // Only group chats carry faceUrl and groupType.
    if (conversationInfo.isGroup()) {
      bundle.putString("faceUrl", conversationInfo.getIconPath());
      bundle.putString("groupType", conversationInfo.getGroupType());
    }
    // The target screen is chosen by name through TUICore: TUIGroupChatActivity for groups,
    // TUIC2CChatActivity otherwise.
    if (conversationInfo.isGroup()) {
      TUICore.startActivity("TUIGroupChatActivity", bundle);
    } else {
      TUICore.startActivity("TUIC2CChatActivity", bundle);
    }
  }

  /**
   * Thin wrapper that only swaps the argument order for showItemPopMenu.
   */
  private void startPopShow(View view, ConversationInfo conversationInfo) {
    showItemPopMenu(conversationInfo, view);
  }

  /**
   * Re-binds the visible rows plus one row on each side, so new effects appear without a full
   * refresh.
   */
  @Override
  public void onConversationEffectLoadSuccess() {
    Activity activity = getActivity();
    // Stops only when an attached activity is finishing or destroyed; a null activity does not
    // stop the re-bind.
    if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
      return;
    }
    RecyclerView.LayoutManager layoutManager
        = mConversationLayout.getConversationList()
        .getLayoutManager();
    // instanceof already rules out null.
    if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
      int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
      int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
      ConversationListAdapter adapter = mConversationLayout.getConversationList()
          .getAdapter();
      int itemCount = adapter.getItemCount();
      Log.e("******", "before firstPosition=" + firstPosition + " lastPosition="
          + lastPosition + " itemCount=" + itemCount);

      // A negative first position means nothing is laid out. Both positions are then usually -1,
      // so after clamping first is 0, greater than last, and nothing is notified.
      if (firstPosition < 0) {
        firstPosition = 0;
      }
      // Example: first 3, last 8, itemCount 20 widens to 2..9, so 8 rows are notified. The bounds
      // never go past 0 or itemCount - 1.
      if (firstPosition <= lastPosition) {
        if (firstPosition > 0) {
          firstPosition--;
        }
        if (lastPosition < itemCount - 1) {
          lastPosition++;
        }
        Log.e("******",
            "after firstPosition=" + firstPosition + " lastPosition=" + lastPosition
                + " itemCount=" + itemCount);
        adapter.notifyItemRangeChanged(firstPosition, lastPosition - firstPosition + 1);
      }
    }
  }

  @Override
  public void onConversationTopUnReadMessageLoad() {
    // Loading the unread counts for pinned rows reuses the same visible-range re-bind.
    onConversationEffectLoadSuccess();
  }

    /**
     * A nickname event: the fixed invisible C2C conversation is marked read and the cached message entry
     * keyed by the nickname is dropped. An empty nickname is ignored.
     */
    public static void onNicknameEvent(TUIFriendConversationFragment fragment, NicknameEvent nicknameEvent) {
        if (nicknameEvent == null || TextUtils.isEmpty(nicknameEvent.nickname)) return;
        // The fixed conversation is marked read even when the presenter is gone; only the map
        // removal needs it.
        V2TIMManager.getMessageManager().markC2CMessageAsRead("melnorix_invisible_0002", null);
        if (fragment.presenter != null) {
            fragment.presenter.getConversationMessageInfoHashMap().remove(nicknameEvent.nickname);
        }
    }

  /** The delayed refresh of a later resume; an exception from it is only printed. */
  public static void refreshConversations(TUIFriendConversationFragment fragment) {
    try {
      // Runs from the delayed post, so an exception thrown by the refresh is printed instead of
      // crashing the handler.
      fragment.mConversationLayout.refresh();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** A WebUrlEvent names a conversation (its url is the key) to delete from the list. */
  public static void onWebUrlEvent(TUIFriendConversationFragment fragment, WebUrlEvent webUrlEvent) {
    // Ignored when the event is null or no presenter exists yet.
    if (webUrlEvent != null && fragment.presenter != null) {
      fragment.presenter.deleteConversation(webUrlEvent.url, true);
    }
  }

  /** A TipEvent reloads the friend conversations from offset 0, while the IM SDK is logged in. */
  public static void onTipEvent(TUIFriendConversationFragment fragment, TipEvent tipEvent) {
    // The reload is skipped unless the IM SDK reports a logged-in status and a presenter exists.
    if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED && fragment.presenter != null) {
      fragment.presenter.loadFriendConversation(0);
    }
  }
}
