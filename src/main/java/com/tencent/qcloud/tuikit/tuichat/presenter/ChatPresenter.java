/*
 * Runs one chat's message list for the chat view. loadMessage pages history through the subclass's
 * loadHistory and keeps the oldest loaded message as the anchor for the next older page.
 * sendMessage shows a row at once and updates it when IM answers. Tips and the mini card that
 * arrive before the first page are held and merged into that page. The IM listener added by
 * initListener stays until destroy; each incoming message for this chat triggers a fetch of the
 * newest page, and rows not yet shown are appended.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.galviza.audiolive.common.data.custommsg.GiftInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps one chat's message list: loads its history from IM (newest page first, older pages on
 * demand), sends the user's messages, and adds the messages IM delivers for this chat while the
 * page is open. The chat view shows the list through the adapter it hands over.
 */
public abstract class ChatPresenter {
    private static final String TAG = "ChatPresenter";
    /**
     * Messages per request. A page shorter than this ends paging: 20 returned keeps hasMore true,
     * while 13 sets it false.
     */
    public static final int PAGE_SIZE = 20;

    /** Told when the first page is in, whether older pages remain, and of an accost gift to play. */
    public interface LoadCompletedAndShowNextListener {
        void onLoadCompleted();

        void onShowNextView(boolean show);

        void onShowAccostGiftAnima(GiftInfo giftInfo);
    }

    protected ChatInfo chatInfo;
    protected MessageAdapter adapter;
    protected LoadCompletedAndShowNextListener loadCompletedListener;
    /**
     * Tips added before the first page is shown. They go after that page's history and are then
     * cleared.
     */
    private final List<MessageInfo> pendingLast = new ArrayList<>();
    /**
     * The latest card given to addMiniDataCardMsg. It becomes the first row when the first page is
     * built.
     */
    private MessageInfo miniCard;
    /**
     * True while a loadMessage request is out. A second call during that time returns at once
     * rather than fetching the same page twice.
     */
    private boolean loading;
    /**
     * Starts true so the first loadMessage is not blocked.
     */
    private boolean hasMore = true;
    private boolean firstLoaded;
    /**
     * The oldest message loaded so far. It is passed as lastMsg so IM returns the page before it;
     * an empty page leaves it unchanged.
     */
    private V2TIMMessage oldest;

    /**
     * C2C callbacks pass the sender's user id and group callbacks pass the group id, and
     * onReceived compares that id with this chat's. A null sender gives a null id.
     */
    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            onReceived(false, sender == null ? null : sender.getUserID());
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            onReceived(false, sender == null ? null : sender.getUserID());
        }

        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            onReceived(true, groupID);
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            onReceived(true, groupID);
        }
    };

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setLoadCompletedListener(LoadCompletedAndShowNextListener listener) {
        this.loadCompletedListener = listener;
    }

    /** Starts listening for this chat's incoming messages. */
    public void initListener() {
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
    }

    public void destroy() {
        // This must remove the same listener instance that initListener added. Otherwise IM keeps
        // calling onReceived after the page is gone.
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
    }

    /** Hands over the list the chat view shows and loads the newest page into it. */
    public void setAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setGroup(isGroup());
        }
    }

    public MessageAdapter getAdapter() {
        return adapter;
    }

    protected abstract boolean isGroup();

    protected abstract void loadHistory(int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback);

    /** Loads the newest page (first call) or the page before the oldest shown. */
    public void loadMessage() {
        // Nothing happens without a chat id, while a request is out, or once the first page is in
        // and IM has reported no more pages.
        if (chatInfo == null || TextUtils.isEmpty(chatInfo.getId()) || loading || (!hasMore && firstLoaded)) {
            return;
        }
        loading = true;
        // This is captured before the request, so the callback knows which kind of page it is
        // handling.
        final boolean first = !firstLoaded;
        loadHistory(PAGE_SIZE, first ? null : oldest, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                loading = false;
                // IM returns newest first; the list shows oldest first.
                List<V2TIMMessage> page = new ArrayList<>(messages == null ? Collections.emptyList() : messages);
                // A full page means there may be older messages. A last page of exactly 20 costs
                // one more request, which comes back empty.
                hasMore = page.size() >= PAGE_SIZE;
                if (!page.isEmpty()) {
                    // Before the reversal, the last element is the oldest message in the page.
                    oldest = page.get(page.size() - 1);
                }
                Collections.reverse(page);
                List<MessageInfo> infos = ChatMessageInfoUtil.convertTIMMessages2MessageInfos(page);
                if (adapter != null) {
                    if (first) {
                        // The first page is built as: mini card, then history oldest first, then
                        // queued tips. For example, a card, 20 messages and one tip give 22 rows.
                        List<MessageInfo> all = new ArrayList<>();
                        if (miniCard != null) {
                            all.add(miniCard);
                        }
                        all.addAll(infos);
                        all.addAll(pendingLast);
                        pendingLast.clear();
                        adapter.setDataSource(all);
                    } else {
                        // Later pages are older than every shown row and go to addOlder.
                        adapter.addOlder(infos);
                    }
                }
                // Every successful page marks the chat read through the subclass.
                markRead();
                if (first) {
                    firstLoaded = true;
                    if (loadCompletedListener != null) {
                        loadCompletedListener.onLoadCompleted();
                    }
                }
                if (loadCompletedListener != null) {
                    // This is reported on every successful page, so the view can hide its "load
                    // more" control once hasMore is false.
                    loadCompletedListener.onShowNextView(hasMore);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // firstLoaded is unchanged here, so the next call asks for the newest page again.
                loading = false;
                TUIChatLog.e(TAG, "loadMessage failed " + code + " " + desc);
            }
        });
    }

    /** Sends msg to this chat; the row shows "sending" until IM answers, then sent or failed. */
    public void sendMessage(final MessageInfo msg, boolean retry, final IUIKitCallback<MessageInfo> callback) {
        // This needs a wrapped IM message and a chat. Otherwise the callback gets code -1 and
        // nothing is shown.
        if (msg == null || msg.getTimMessage() == null || chatInfo == null) {
            if (callback != null) {
                callback.onError(TAG, -1, "nothing to send");
            }
            return;
        }
        msg.setSelf(true);
        msg.setRead(true);
        // These flags are set before the row first appears, so it is drawn as the user's own
        // message in the sending state.
        msg.setStatus(MessageInfo.MSG_STATUS_SENDING);
        if (isGroup()) {
            msg.setGroup(true);
            msg.setGroupId(chatInfo.getId());
        }
        if (adapter != null) {
            // The row is shown before the network call, and the same MessageInfo is passed again
            // below when IM answers.
            adapter.addOrUpdate(msg);
        }
        // Exactly one of receiver and groupID is set, depending on the chat kind. The message is
        // not limited to online users and carries no offline push settings.
        V2TIMManager.getMessageManager().sendMessage(msg.getTimMessage(),
                isGroup() ? null : chatInfo.getId(), isGroup() ? chatInfo.getId() : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        // The message IM returns replaces the local one, so the row holds the
                        // server's copy.
                        msg.setTimMessage(message);
                        msg.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        if (adapter != null) {
                            adapter.addOrUpdate(msg);
                        }
                        if (callback != null) {
                            callback.onSuccess(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        msg.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        if (adapter != null) {
                            adapter.addOrUpdate(msg);
                        }
                        if (callback != null) {
                            callback.onError(TAG, code, desc);
                        }
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
    }

    /** A local system tip after the last message (before the first page is in: after it). */
    public void addSysMessageLast(MessageInfo info) {
        if (info == null) {
            return;
        }
        // Before the first page, the tip waits in pendingLast. Adding it now would be lost when
        // setDataSource replaces the list.
        if (!firstLoaded || adapter == null) {
            pendingLast.add(info);
            return;
        }
        adapter.addOrUpdate(info);
    }

    /** The peer's mini profile card, shown as the chat's first row. */
    public void addMiniDataCardMsg(MessageInfo info) {
        if (info == null) {
            return;
        }
        // The card is remembered even when not shown, so a first page built later still starts
        // with it.
        miniCard = info;
        if (adapter != null && firstLoaded) {
            // A card already in the list is updated in place. Otherwise it goes to addOlder, the
            // same call that takes older pages.
            if (adapter.indexOf(info.getId()) >= 0) {
                adapter.addOrUpdate(info);
            } else {
                List<MessageInfo> older = new ArrayList<>();
                older.add(info);
                adapter.addOlder(older);
            }
        }
    }

    /** Whether the user has sent a message in this chat (among those loaded). */
    public boolean hasMeSendMessage() {
        if (adapter == null) {
            return false;
        }
        for (MessageInfo info : adapter.getDataSource()) {
            // Only the user's rows that carry an IM message count. Only loaded rows are checked.
            if (info.isSelf() && info.getTimMessage() != null) {
                return true;
            }
        }
        return false;
    }

    public void deleteMessage(MessageInfo info) {
        if (adapter != null) {
            adapter.remove(info);
        }
    }

    protected abstract void markRead();

    private void onReceived(boolean group, String chatId) {
        // Messages for other chats, and those of the other kind (group versus C2C), are ignored.
        if (chatInfo == null || group != isGroup() || !TextUtils.equals(chatId, chatInfo.getId())) {
            return;
        }
        // The listener carries no message object: fetch the newest ones and add those not shown.
        loadHistory(PAGE_SIZE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                if (adapter == null || messages == null) {
                    return;
                }
                // The copy is reversed to oldest first, matching the list's order.
                List<V2TIMMessage> page = new ArrayList<>(messages);
                Collections.reverse(page);
                for (MessageInfo info : ChatMessageInfoUtil.convertTIMMessages2MessageInfos(page)) {
                    // Rows already shown are skipped by id. Only the newest PAGE_SIZE messages are
                    // checked on each fetch.
                    if (adapter.indexOf(info.getId()) < 0) {
                        adapter.addOrUpdate(info);
                    }
                }
                // The new messages are marked read at once, since the chat is open.
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e(TAG, "receive reload failed " + code + " " + desc);
            }
        });
    }
}
