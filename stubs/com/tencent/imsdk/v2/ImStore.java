// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2; the real SDK needs native libraries):
// the in-process chat server behind the stand-in. One process hosts every user's client: it keeps
// profiles, each user's conversations and messages, groups and signaling invitations in memory,
// and hands events for the logged-in user to the listeners the app registered (on the main looper).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class ImStore {
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_INVITE_NOT_FOUND = 8010;
    static final int ERR_GROUP_ID_IN_USE = 10021;
    static final int ERR_NOT_GROUP_MEMBER = 10007;

    static final class Conv {
        final String id;
        final int type;
        final String peer; // userID for C2C, groupID for groups
        final List<V2TIMMessage> messages = new ArrayList<>();
        V2TIMMessage lastMessage;
        int unread;
        long orderKey;
        boolean pinned;

        Conv(String id, int type, String peer) {
            this.id = id;
            this.type = type;
            this.peer = peer;
        }
    }

    static final class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        final Set<String> members = new LinkedHashSet<>();
        /** The group's attributes (setGroupAttributes), which its members read (getGroupAttributes). */
        final Map<String, String> attributes = new HashMap<>();
    }

    static final class Invitation {
        String id;
        String inviter;
        String invitee;
        String data;
        long deadlineMillis;
        boolean delivered;
        boolean accepted;
        String answerData;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    final Map<String, Map<String, Conv>> convsByOwner = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, Invitation> invitations = new HashMap<>();
    /** Invitations the invitee accepted or rejected, until their inviter hears it. */
    final List<Invitation> answers = new ArrayList<>();
    /** Online-only C2C messages to a user whose client is not the one logged in here, until it is (main thread). */
    final List<V2TIMMessage> waiting = new ArrayList<>();
    final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMSignalingListener> signalingListeners = new CopyOnWriteArrayList<>();
    private final AtomicLong sequence = new AtomicLong();

    static void post(Runnable r) {
        MAIN.post(r);
    }

    static void ok(V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static void fail(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    long nextSeq() {
        return sequence.incrementAndGet();
    }

    String newId(String prefix) {
        return prefix + "-" + nextSeq() + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    synchronized V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    private Map<String, Conv> convs(String owner) {
        Map<String, Conv> m = convsByOwner.get(owner);
        if (m == null) {
            m = new LinkedHashMap<>();
            convsByOwner.put(owner, m);
        }
        return m;
    }

    Conv findConv(String owner, String conversationID) {
        Map<String, Conv> m = convsByOwner.get(owner);
        return m == null ? null : m.get(conversationID);
    }

    synchronized Group group(String groupID, String creator) {
        Group g = groups.get(groupID);
        if (g == null) {
            g = new Group();
            g.info.groupID = groupID;
            g.info.groupName = groupID;
            g.info.owner = creator;
            g.info.createTime = System.currentTimeMillis() / 1000;
            groups.put(groupID, g);
        }
        return g;
    }

    /** Adds the message to the owner's conversation; true if the conversation is new. */
    private boolean store(String owner, String convId, int type, String peer, V2TIMMessage msg, boolean countUnread) {
        Map<String, Conv> m = convs(owner);
        Conv c = m.get(convId);
        boolean created = c == null;
        if (created) {
            c = new Conv(convId, type, peer);
            m.put(convId, c);
        }
        c.messages.add(msg);
        if (!msg.excludedFromLastMessage) {
            c.lastMessage = msg;
        }
        c.orderKey = msg.seq;
        if (countUnread && !msg.excludedFromUnreadCount) {
            c.unread++;
        }
        return created;
    }

    /** Sends a message from the logged-in user; delivers and notifies. Returns the message ID. */
    synchronized String send(String me, V2TIMMessage msg, String receiver, String groupID, int priority,
                             boolean onlineUserOnly, V2TIMOfflinePushInfo pushInfo,
                             V2TIMSendCallback<V2TIMMessage> cb) {
        if (msg == null || (isEmpty(receiver) && isEmpty(groupID))) {
            fail(cb, ERR_INVALID_PARAMETERS, "invalid parameters");
            return msg == null ? null : msg.msgID;
        }
        if (me == null) {
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return msg.msgID;
        }
        V2TIMUserFullInfo senderProfile = profile(me);
        msg.sender = me;
        msg.nickName = senderProfile.nickName;
        msg.faceUrl = senderProfile.faceUrl;
        msg.priority = priority;
        msg.offlinePushInfo = pushInfo;
        msg.seq = nextSeq();
        msg.timestamp = V2TIMManager.getInstance().getServerTime();
        msg.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        List<V2TIMConversation> created = new ArrayList<>();
        List<V2TIMConversation> changed = new ArrayList<>();
        List<V2TIMConversation> theirCreated = new ArrayList<>(), theirChanged = new ArrayList<>();
        boolean deliverToMe;
        if (!isEmpty(groupID)) {
            msg.groupID = groupID;
            // Sending to a group here creates the group if it is missing and makes the sender a
            // member, whereas the Tencent IM service rejects a group message from a user who is
            // not a member of an existing group.
            Group g = group(groupID, me);
            g.members.add(me);
            g.info.memberCount = g.members.size();
            deliverToMe = false; // the sender does not receive its own group message
            if (!onlineUserOnly) {
                String convId = "group_" + groupID;
                for (String member : g.members) {
                    boolean isNew = store(member, convId, V2TIMConversation.V2TIM_GROUP, groupID, msg, !member.equals(me));
                    if (member.equals(me)) {
                        (isNew ? created : changed).add(snapshot(me, findConv(me, convId)));
                    }
                }
            }
        } else {
            msg.receiver = receiver;
            deliverToMe = receiver.equals(me);
            if (!onlineUserOnly) {
                boolean isNew = store(me, "c2c_" + receiver, V2TIMConversation.V2TIM_C2C, receiver, msg, deliverToMe);
                if (!deliverToMe) {
                    boolean theirsNew = store(receiver, "c2c_" + me, V2TIMConversation.V2TIM_C2C, me, msg, true);
                    (theirsNew ? theirCreated : theirChanged).add(snapshot(receiver, findConv(receiver, "c2c_" + me)));
                }
                (isNew ? created : changed).add(snapshot(me, findConv(me, "c2c_" + receiver)));
            }
        }
        final long unreadTotal = totalUnread(me);
        final long theirUnreadTotal = isEmpty(receiver) ? 0 : totalUnread(receiver);
        post(() -> {
            if (cb != null) cb.onSuccess(msg);
            // A message reaches the user logged in here by the time it arrives (another user sent it): a group's member,
            // or a C2C message's receiver, whose listeners then see their own side of the conversation.
            String now = V2TIMManager.getInstance().getLoginUser();
            boolean received = now != null && !now.equals(msg.sender)
                    && (msg.groupID != null ? groups.get(msg.groupID).members.contains(now) : now.equals(msg.receiver));
            boolean theirs = received && msg.groupID == null;
            List<V2TIMConversation> newOnes = theirs ? theirCreated : created, changedOnes = theirs ? theirChanged : changed;
            for (V2TIMConversationListener l : conversationListeners) {
                if (!newOnes.isEmpty()) l.onNewConversation(newOnes);
                if (!changedOnes.isEmpty()) l.onConversationChanged(changedOnes);
                if (!newOnes.isEmpty() || !changedOnes.isEmpty()) l.onTotalUnreadMessageCountChanged(theirs ? theirUnreadTotal : unreadTotal);
            }
            if (deliverToMe || received) {
                dispatchReceived(msg);
            } else if (onlineUserOnly && msg.groupID == null) {
                // An online-only C2C message for a user who is not logged in here is kept until
                // that user logs in, whereas the Tencent IM service never delivers an online-only
                // message to a receiver who was offline when it was sent.
                waiting.add(msg);
            }
        });
        return msg.msgID;
    }

    /** Hands the online-only messages waiting for [me] to the simple listeners (main thread). */
    void deliverWaiting(String me) {
        post(() -> {
            for (V2TIMMessage m : new ArrayList<>(waiting)) if (me.equals(m.receiver) && waiting.remove(m)) dispatchReceived(m);
        });
    }

    /** Hands a received message to the simple listeners (main thread). */
    private void dispatchReceived(V2TIMMessage msg) {
        for (V2TIMSimpleMsgListener l : simpleMsgListeners) {
            if (msg.groupID != null) {
                V2TIMGroupMemberInfo member = new V2TIMGroupMemberInfo();
                member.userID = msg.sender;
                member.nickName = msg.nickName;
                member.faceUrl = msg.faceUrl;
                if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    l.onRecvGroupTextMessage(msg.msgID, msg.groupID, member, msg.textElem.getText());
                } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    l.onRecvGroupCustomMessage(msg.msgID, msg.groupID, member, msg.customElem.getData());
                }
            } else {
                V2TIMUserInfo sender = new V2TIMUserInfo();
                sender.userID = msg.sender;
                sender.nickName = msg.nickName;
                sender.faceUrl = msg.faceUrl;
                if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    l.onRecvC2CTextMessage(msg.msgID, sender, msg.textElem.getText());
                } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    l.onRecvC2CCustomMessage(msg.msgID, sender, msg.customElem.getData());
                }
            }
        }
    }

    synchronized long totalUnread(String owner) {
        long total = 0;
        Map<String, Conv> m = convsByOwner.get(owner);
        if (m != null) {
            for (Conv c : m.values()) total += c.unread;
        }
        return total;
    }

    synchronized V2TIMConversation snapshot(String owner, Conv c) {
        V2TIMConversation s = new V2TIMConversation();
        s.conversationID = c.id;
        s.type = c.type;
        s.unreadCount = c.unread;
        s.lastMessage = c.lastMessage;
        s.orderKey = c.orderKey;
        s.pinned = c.pinned;
        if (c.type == V2TIMConversation.V2TIM_GROUP) {
            s.groupID = c.peer;
            Group g = groups.get(c.peer);
            s.groupType = g == null ? null : g.info.groupType;
            s.showName = g == null || g.info.groupName == null ? c.peer : g.info.groupName;
            s.faceUrl = g == null ? null : g.info.faceUrl;
        } else {
            s.userID = c.peer;
            V2TIMUserFullInfo p = profiles.get(c.peer);
            s.showName = p == null || isEmpty(p.nickName) ? c.peer : p.nickName;
            s.faceUrl = p == null ? null : p.faceUrl;
        }
        return s;
    }

    /** A snapshot of the owner's conversation, or an empty one when nothing was exchanged yet. */
    synchronized V2TIMConversation conversation(String owner, String conversationID) {
        Conv c = findConv(owner, conversationID);
        if (c == null) {
            boolean group = conversationID.startsWith("group_");
            c = new Conv(conversationID, group ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C,
                    conversationID.substring(conversationID.indexOf('_') + 1));
        }
        return snapshot(owner, c);
    }

    synchronized V2TIMConversationResult conversationPage(String owner, long nextSeq, int count) {
        List<Conv> all = new ArrayList<>();
        Map<String, Conv> m = convsByOwner.get(owner);
        if (m != null) all.addAll(m.values());
        all.sort((a, b) -> Long.compare(b.orderKey, a.orderKey));
        int start = (int) Math.max(0, Math.min(nextSeq, all.size()));
        int end = Math.min(all.size(), start + Math.max(0, count));
        V2TIMConversationResult r = new V2TIMConversationResult();
        for (int i = start; i < end; i++) r.conversationList.add(snapshot(owner, all.get(i)));
        r.nextSeq = end;
        r.finished = end >= all.size();
        return r;
    }

    /** Older messages before lastMsg (or the newest), newest first, as the SDK returns them. */
    synchronized List<V2TIMMessage> history(String owner, String conversationID, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> out = new ArrayList<>();
        Conv c = findConv(owner, conversationID);
        if (c == null) return out;
        int i = c.messages.size() - 1;
        if (lastMsg != null) {
            int idx = c.messages.indexOf(lastMsg);
            if (idx < 0) {
                for (int k = c.messages.size() - 1; k >= 0; k--) {
                    if (c.messages.get(k).msgID.equals(lastMsg.msgID)) { idx = k; break; }
                }
            }
            i = idx < 0 ? -1 : idx - 1;
        }
        for (; i >= 0 && out.size() < count; i--) out.add(c.messages.get(i));
        return out;
    }

    /** Marks the owner's conversations read (all when conversationID is null); returns the changed ones. */
    synchronized List<V2TIMConversation> markRead(String owner, String conversationID) {
        List<V2TIMConversation> changed = new ArrayList<>();
        Map<String, Conv> m = convsByOwner.get(owner);
        if (m == null) return changed;
        for (Conv c : m.values()) {
            if (conversationID != null && !conversationID.equals(c.id)) continue;
            boolean any = c.unread > 0;
            c.unread = 0;
            for (V2TIMMessage msg : c.messages) {
                if (!owner.equals(msg.sender) && !msg.readByReceiver) {
                    msg.readByReceiver = true;
                    any = true;
                }
            }
            if (any) changed.add(snapshot(owner, c));
        }
        return changed;
    }

    void notifyChanged(String owner, List<V2TIMConversation> changed) {
        if (changed.isEmpty()) return;
        long total = totalUnread(owner);
        post(() -> {
            for (V2TIMConversationListener l : conversationListeners) {
                l.onConversationChanged(changed);
                l.onTotalUnreadMessageCountChanged(total);
            }
        });
    }

    /** Pins or unpins the owner's conversation; returns it changed (none when nothing was exchanged yet). */
    synchronized List<V2TIMConversation> pin(String owner, String conversationID, boolean pinned) {
        List<V2TIMConversation> changed = new ArrayList<>();
        Conv c = findConv(owner, conversationID);
        if (c != null) {
            c.pinned = pinned;
            changed.add(snapshot(owner, c));
        }
        return changed;
    }

    synchronized boolean deleteConversation(String owner, String conversationID) {
        Map<String, Conv> m = convsByOwner.get(owner);
        return m != null && m.remove(conversationID) != null;
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
