/*
 * Holds the chat's message list and binds each message to the row that MessageBaseHolder.Factory
 * picks for its view type. Messages are matched by id. addOrUpdate replaces a message with the
 * same id in place, addOlder skips ids already listed, and remove finds its target by id; each of
 * these notifies only the rows that changed, while setDataSource redraws everything. Bubble and
 * VIP settings, the long-click listener and the group user-entry map are stored here and pushed
 * into rows on every bind, so a new setting reaches rows as they are bound again. The reply
 * lookups scan messages after a position, and notifyReplyChanged attaches a reply to earlier
 * invitations.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageUserEntry;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.ICommonMessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageBaseHolder;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;
import com.galviza.audiolive.common.data.custommsg.GuildReplyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chat's messages, oldest first, each in the row its type picks (MessageBaseHolder.Factory),
 * with this chat's bubble settings handed to every bubble row.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ICommonMessageAdapter {
    /**
     * Oldest first. getDataSource returns this live list, so any change made through it needs a
     * matching notify call.
     */
    private final List<MessageInfo> items = new ArrayList<>();
    private OnItemLongClickListener onItemLongClickListener;
    /**
     * Passed to the factory only when rows are created, so a later change affects only rows
     * created afterwards.
     */
    private boolean group;
    private String chatBubbleUrl;
    private int chatBubbleType;
    private int receiverVipLevel;
    private int senderVipLevel;
    /**
     * Null unless a group presenter supplied it; rows receive it as it is.
     */
    private Map<String, MessageUserEntry> groupMessageUserEntry;

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setChatBubbleUrl(String chatBubbleUrl) {
        this.chatBubbleUrl = chatBubbleUrl;
    }

    public void setChatBubbleType(int chatBubbleType) {
        this.chatBubbleType = chatBubbleType;
    }

    public void setReceiverVipLevel(int receiverVipLevel) {
        this.receiverVipLevel = receiverVipLevel;
    }

    public void setSenderVipLevel(int senderVipLevel) {
        this.senderVipLevel = senderVipLevel;
    }

    public void setGroupMessageUserEntry(Map<String, MessageUserEntry> entries) {
        this.groupMessageUserEntry = entries;
    }

    /** Replaces the list (history load). */
    public void setDataSource(List<MessageInfo> list) {
        items.clear();
        // A null list just empties the adapter.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<MessageInfo> getDataSource() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public MessageInfo getItem(int position) {
        // Positions outside the list return null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the message itself, so an update that changes the message's kind
        // gets a different row.
        return MessageBaseHolder.Factory.viewTypeOf(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MessageBaseHolder.Factory.getInstance(parent, this, viewType, group);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row the factory creates is a MessageBaseHolder; this cast and the attach and
        // detach casts rely on that.
        MessageBaseHolder row = (MessageBaseHolder) holder;
        row.setAdapter(this);
        row.setOnItemClickListener(onItemLongClickListener);
        // Only content rows take bubble, VIP and group-sender settings; other rows get just the
        // adapter and the listener.
        if (row instanceof MessageContentHolder) {
            MessageContentHolder content = (MessageContentHolder) row;
            content.setChatBubbleUrl(chatBubbleUrl);
            content.setChatBubbleType(chatBubbleType);
            content.setReceiverVipLevel(receiverVipLevel);
            content.setSenderVipLevel(senderVipLevel);
            content.setGroupMessageUserEntry(groupMessageUserEntry);
        }
        // Settings are pushed before layoutViews, so the row draws with the current bubble and VIP
        // values.
        row.layoutViews(items.get(position), position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((MessageBaseHolder) holder).onViewAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((MessageBaseHolder) holder).onViewDetachedFromWindow();
    }

    /** Adds a message at the end, or redraws it when the list already holds it (same id). */
    public int addOrUpdate(MessageInfo info) {
        if (info == null) {
            return -1;
        }
        // A linear scan by id, so each call costs time in proportion to the list's length.
        int index = indexOf(info.getId());
        if (index >= 0) {
            // A message with the same id stays at its position: resending one found at index 3
            // replaces index 3 and redraws that row. A new id is appended, and the method returns
            // size - 1.
            items.set(index, info);
            notifyItemChanged(index);
            return index;
        }
        items.add(info);
        notifyItemInserted(items.size() - 1);
        return items.size() - 1;
    }

    /** Puts older messages (oldest first) before the ones shown. */
    public void addOlder(List<MessageInfo> older) {
        List<MessageInfo> fresh = new ArrayList<>();
        // Checked only against messages already listed; duplicates inside the older list itself
        // are all kept.
        for (MessageInfo info : older) {
            if (indexOf(info.getId()) < 0) {
                fresh.add(info);
            }
        }
        // Inserted as one block at the front, keeping the page's order: 2 new older messages
        // before 10 shown fill positions 0 and 1, and the old first message moves to 2.
        items.addAll(0, fresh);
        notifyItemRangeInserted(0, fresh.size());
    }

    public boolean remove(MessageInfo info) {
        // A null message or an id not in the list returns false and changes nothing.
        int index = info == null ? -1 : indexOf(info.getId());
        if (index < 0) {
            return false;
        }
        items.remove(index);
        notifyItemRemoved(index);
        return true;
    }

    public int indexOf(String id) {
        for (int i = 0; i < items.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null id matches the first message
            // whose id is null.
            if (TextUtils.equals(items.get(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public GuildReplyInfo findReplyInfo(int position, String invitationId) {
        if (invitationId == null) {
            return null;
        }
        // Only messages after position are searched; a negative position starts at 0, since -5
        // gives max(-4, 0) = 0. The first matching reply wins.
        for (int i = Math.max(position + 1, 0); i < items.size(); i++) {
            CustomRoomMessage custom = items.get(i).getCustomRoomMessage();
            GuildReplyInfo reply = custom == null ? null : custom.getReplyInfo();
            if (reply != null && invitationId.equals(reply.getReplyId())) {
                return reply;
            }
        }
        return null;
    }

    @Override
    public MessageInfo findReplyInfo(int position, String msgId, String replyType, String gameId) {
        for (int i = Math.max(position + 1, 0); i < items.size(); i++) {
            MessageInfo info = items.get(i);
            CustomRoomMessage custom = info.getCustomRoomMessage();
            // A match needs the requested type and a game id equal to gameId; two nulls count as
            // equal, so a null gameId matches a message of that type that has no sail info.
            if (custom == null || !TextUtils.equals(custom.getType(), replyType)) {
                continue;
            }
            String replyGameId = custom.getSailInfo() == null ? null : custom.getSailInfo().getGameId();
            if (TextUtils.equals(replyGameId, gameId)) {
                return info;
            }
        }
        return null;
    }

    @Override
    public void notifyReplyChanged(GuildReplyInfo replyInfo, int position) {
        if (replyInfo == null || replyInfo.getReplyId() == null) {
            return;
        }
        // Scans only messages before position, bounded by the list size. An invitation that
        // already has a reply is skipped, so each invitation keeps the first reply it received.
        for (int i = 0; i < position && i < items.size(); i++) {
            CustomRoomMessage custom = items.get(i).getCustomRoomMessage();
            if (custom != null && custom.getInvitationInfo() != null
                    && replyInfo.getReplyId().equals(custom.getInvitationInfo().getId())
                    && custom.getReplyInfo() == null) {
                // Changes the stored message's CustomRoomMessage in place, then redraws only that
                // row.
                custom.setReplyInfo(replyInfo);
                notifyItemChanged(i);
            }
        }
    }
}
