/*
 * Defines the common base of chat-list rows and, in Factory, maps each message to a view type and
 * builds the holder for that type. The numbers viewTypeOf returns are the ones getInstance
 * switches on, so a message's type picks its holder class and layout. getInstance then passes the
 * adapter in through setAdapter, and each bind calls layoutViews. All holders read the same
 * MessageProperties instance.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.ICommonMessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageProperties;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;
import com.galviza.audiolive.common.data.custommsg.CustomRoomMessage;

/**
 * A row of the chat list. The adapter gives it the list (mAdapter) and the click listener, and
 * calls layoutViews on every bind.
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    /**
     * Stays null when setAdapter gets an object that does not implement ICommonMessageAdapter.
     */
    public ICommonMessageAdapter mAdapter;
    public MessageProperties properties = MessageProperties.getInstance();
    protected View rootView;
    /**
     * Receives both the click and the long-click callbacks of the row; getOnItemClickListener and
     * setOnItemClickListener use this field.
     */
    protected OnItemLongClickListener onItemLongClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    /**
     * Any other object is ignored, and the earlier mAdapter, if any, is kept.
     */
    public void setAdapter(Object adapter) {
        if (adapter instanceof ICommonMessageAdapter) {
            mAdapter = (ICommonMessageAdapter) adapter;
        }
    }

    public OnItemLongClickListener getOnItemClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /**
     * Called on each bind of a recycled holder, so an implementation has to set every view it
     * touches, or state from the previous message stays on screen.
     */
    public abstract void layoutViews(MessageInfo msg, int position);

    /** The row came on screen (animations may start). */
    public void onViewAttachedToWindow() {
    }

    /** The row left the screen (animations should stop). */
    public void onViewDetachedFromWindow() {
    }

    /**
     * Picks each message type's row. Types: the message's msgType, except custom messages, which
     * take a type of their own from the app payload's "type" (see {@link #viewTypeOf}).
     */
    public static final class Factory {
        public static final int TYPE_NONE = -1;
        public static final int TYPE_TEXT_AT = 0x80 + 1;
        public static final int TYPE_CALL = 0x80 + 2;
        public static final int TYPE_GIFT = 0x80 + 3;
        public static final int TYPE_SYS_TIP = 294;
        public static final int TYPE_MINI_CARD = 290;
        public static final int TYPE_RED_PACKET = 305;

        private Factory() {
        }

        /**
         * Example: a custom message whose payload type is "CALL_RESULT" gives TYPE_CALL, 130; a
         * custom message with no payload or an unlisted payload type gives TYPE_NONE; a text
         * message gives MessageInfo.MSG_TYPE_TEXT unchanged. Red packets arrive with msgType
         * already set to TYPE_RED_PACKET by ChatMessageInfoUtil, so they take the pass-through
         * branch.
         */
        public static int viewTypeOf(MessageInfo msg) {
            if (msg == null) {
                return TYPE_NONE;
            }
            int type = msg.getMsgType();
            if (type == MessageInfo.MSG_TYPE_CUSTOM) {
                CustomRoomMessage custom = msg.getCustomRoomMessage();
                // A null payload gives a null type, and the constant-first equals calls below then
                // all return false, so no further null check is needed.
                String customType = custom == null ? null : custom.getType();
                if (ChatMessageInfoUtil.AT_MESSAGE_TYPE.equals(customType)) {
                    return TYPE_TEXT_AT;
                }
                if ("CALL_RESULT".equals(customType)) {
                    return TYPE_CALL;
                }
                if ("ROOM_USER_SEND_GIFT".equals(customType)) {
                    return TYPE_GIFT;
                }
                return TYPE_NONE;
            }
            // Only these types pass through as their own view type, and getInstance has a case for
            // each of them.
            if (type == MessageInfo.MSG_TYPE_TEXT || type == TYPE_SYS_TIP || type == TYPE_MINI_CARD || type == TYPE_RED_PACKET
                    || type == MessageInfo.MSG_TYPE_TIPS) {
                return type;
            }
            return TYPE_NONE;
        }

        public static RecyclerView.ViewHolder getInstance(ViewGroup parent, Object adapter, int viewType,
                                                          boolean group) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The group flag only picks the layout for the text, @, call, gift and red-packet
            // rows; the notice, mini-card and tip rows always use the one-to-one layout.
            int rowLayout = group ? R.layout.message_adapter_item_group_content : R.layout.message_adapter_item_content;
            MessageBaseHolder holder;
            switch (viewType) {
                case MessageInfo.MSG_TYPE_TEXT:
                    holder = new MessageTextHolder(inflater.inflate(rowLayout, parent, false));
                    break;
                case TYPE_TEXT_AT:
                    holder = new MessageTextAtHolder(inflater.inflate(rowLayout, parent, false));
                    break;
                case TYPE_CALL:
                    holder = new MessageCallHolder(inflater.inflate(rowLayout, parent, false));
                    break;
                case TYPE_GIFT:
                    holder = group ? new MessageGroupGiftHolder(inflater.inflate(rowLayout, parent, false))
                            : new MessageGiftHolder(inflater.inflate(rowLayout, parent, false));
                    break;
                case TYPE_SYS_TIP:
                    holder = new MessageNoticeMsgHolder(inflater.inflate(R.layout.message_adapter_item_content, parent, false));
                    break;
                case TYPE_MINI_CARD:
                    holder = new MessageMiniDataCardHolder(inflater.inflate(R.layout.message_adapter_item_content, parent, false));
                    break;
                case TYPE_RED_PACKET:
                    // The cast needs the inflated root to be a ViewGroup, or it throws
                    // ClassCastException.
                    holder = new MessageRedPacketViewHolder((ViewGroup) inflater.inflate(rowLayout, parent, false));
                    break;
                case MessageInfo.MSG_TYPE_TIPS:
                    holder = new MessageTipMsgHolder(inflater.inflate(R.layout.message_adapter_item_content, parent, false));
                    break;
                default:
                    // Unknown types get a full-width view of height 0, so the message keeps its
                    // adapter position but takes no space.
                    View empty = new View(parent.getContext());
                    empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
                    holder = new MessageNoneMsgHolder(empty);
            }
            // Runs after the constructor, so holder constructors cannot use mAdapter.
            holder.setAdapter(adapter);
            return holder;
        }
    }
}
