/*
 * Binds a chat message whose payload is a custom @-mention message into a single text view.
 * layoutVariableViews resets the view, sends long presses to the holder's item listener, and
 * renders the mention content and tag list through FaceManager. It then applies the configured
 * font size and bubble padding, and picks the text colour from the sender's bubble settings.
 * Inherited fields such as properties, chatBubbleType, receiverVipLevel and groupMessageUserEntry
 * are read during binding.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageUserEntry;
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.ChatUserAtClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.galviza.audiolive.common.data.UserInfo;
import com.galviza.audiolive.common.data.custommsg.CustomAtMessage;
import com.galviza.audiolive.common.user.UserInfoService;
import com.galviza.audiolive.common.utils.ScreenUtils;
import com.galviza.framework.base.FwApp;

/**
 * 文本消息Holder
 */
public class MessageTextAtHolder extends MessageContentHolder {


    private TextView msgBodyText;

    public MessageTextAtHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }


    @Override
    public void initVariableViews() {
        // Looked up once per holder; each later bind reuses this reference.
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
        msgBodyText.setText("");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Clears text from a previously bound message, because the view is recycled and rendering
        // below is skipped when the custom payload is absent.
        msgBodyText.setText("");
        msgBodyText.setVisibility(View.VISIBLE);
        // Returns true on every long press, so the event is consumed even when no listener is
        // attached.
        msgBodyText.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
        CustomAtMessage customMessage = MessageInfo.getCustomAtMessage(msg.getTimMessage());
        Log.e("######", "CustomAtMessage="+ customMessage);
        if (customMessage != null) {
            OnItemLongClickListener onItemLongClickListenerL = onItemLongClickListener;
            ChatUserAtClickListener chatUserAtClickListener = null;
            // The long-press listener also handles mention clicks only if it implements
            // ChatUserAtClickListener; otherwise mentions are rendered with a null click handler.
            if (onItemLongClickListenerL instanceof ChatUserAtClickListener) {
                chatUserAtClickListener = (ChatUserAtClickListener) onItemLongClickListener;
            }
            FaceManager.handlerAtTextCustom(msgBodyText, customMessage.getContent(), customMessage.getTagList(), chatUserAtClickListener);
        }

        // A font size of 0 means unset, which keeps the layout's default size.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }

        modifyLayoutPadding(msgBodyText);
        // These locals shadow the inherited chatBubbleType; the incoming-message branch reads the
        // field through this.
        int chatBubbleType = 0;
        String chatBubbleUrl = null;
        int vipLevel = 0;
        // Own messages use the logged-in user's bubble. Type 1 gives a VIP colour by level, and a
        // non-empty bubble URL gives white. Anything else gives the dark font colour; with no user
        // info, type 0 and a null URL fall through to dark.
        if (msg.isSelf()) {
            UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
            if (userInfo != null) {
                chatBubbleType = userInfo.getChatBubbleType();
                vipLevel = userInfo.getVipLevel();
                chatBubbleUrl = userInfo.getChatBubbleUrl();
            }
            if (chatBubbleType == 1) {
                updateVipTextColor(msgBodyText, vipLevel);
            } else if (!TextUtils.isEmpty(chatBubbleUrl)) {
                msgBodyText.setTextColor(FwApp.instance.getResources().getColor(R.color.white));
            } else {
                msgBodyText.setTextColor(FwApp.instance.getResources().getColor(R.color.black_font_color));
            }
        } else {
            // There is no isGroup check here, so the sender's entry in groupMessageUserEntry
            // decides: a non-empty bubble gives white, while a missing map, entry or bubble gives
            // the dark colour.
            if (this.chatBubbleType == 1) {
                updateVipTextColor(msgBodyText, receiverVipLevel);
            } else {
                String fromId = msg.getFromUser();
                boolean isAtBubble = false;
                if (groupMessageUserEntry != null) {
                    final MessageUserEntry entry = groupMessageUserEntry.get(fromId);
                    if (entry != null) {
                        isAtBubble = !TextUtils.isEmpty(entry.getBubble());
                    }
                }
                if (isAtBubble) {
                    msgBodyText.setTextColor(FwApp.instance.getResources().getColor(R.color.white));
                } else {
                    msgBodyText.setTextColor(FwApp.instance.getResources().getColor(R.color.black_font_color));
                }
            }
        }
    }


    //自定义的AT消息，需要修改layout的padding
    private void modifyLayoutPadding(View view) {
        // Adds 12dp left and right padding to the text view's grandparent when either the current
        // user or this holder has a bubble URL, and leaves padding untouched otherwise. The cast
        // assumes a FrameLayout grandparent; any exception, such as a failed cast or a missing
        // parent, is printed and the padding stays as it was.
        if (view != null) {
            try {
                UserInfo userInfo = UserInfoService.INSTANCE.getUserInfo();
                if (!TextUtils.isEmpty(userInfo != null ? userInfo.getChatBubbleUrl() : null) || !TextUtils.isEmpty(getChatBubbleUrl())) {
                    ((FrameLayout) view.getParent().getParent()).setPadding(
                            ScreenUtils.dipToPx(itemView.getContext(), 12),
                            0,
                            ScreenUtils.dipToPx(itemView.getContext(), 12),
                            0
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
