package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.databinding.ChatInputLayoutBinding;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

import app.tag.TagResult;

/**
 * The chat's input bar: a text field with a send button, and the gift, red-packet, photo, voice
 * and call buttons. Send turns the typed text into a message (an @-message when members were
 * mentioned with addAt) and hands it to the message handler; the buttons go to the action listener.
 */
public class InputView extends LinearLayout {
    /** Receives the messages the user sends from this bar. */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    /** Receives the bar's button taps. */
    public interface InputActionListener {
        void onGiftClick();
    }

    private final ChatInputLayoutBinding binding;
    /** The "@ all" button of group chats (shown to those allowed to mention everyone). */
    public AppCompatImageView iv_at_all;
    private MessageHandler messageHandler;
    private InputActionListener actionListener;
    private final List<TagResult> atTags = new ArrayList<>();
    private String groupId;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = ChatInputLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        iv_at_all = binding.ivAtAll;
        iv_at_all.setVisibility(GONE);
        binding.bubbleSendGift.setVisibility(GONE);
        binding.sendBtn.setOnClickListener(v -> send());
        binding.chatMessageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A mention whose text was deleted is no longer sent as a mention.
                String text = s.toString();
                atTags.removeIf(tag -> tag.text == null || !text.contains(tag.text));
            }
        });
        View.OnClickListener gift = v -> {
            if (actionListener != null) {
                actionListener.onGiftClick();
            }
        };
        binding.btnGiftInput.setOnClickListener(gift);
        binding.ivGift.setOnClickListener(gift);
    }

    public ChatInputLayoutBinding getBinding() {
        return binding;
    }

    public FrameLayout getBtnRedPacket() {
        return binding.btnRedPacket;
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setInputActionListener(InputActionListener listener) {
        this.actionListener = listener;
    }

    /** In a group chat, typed text is sent as an @-message when it mentions members. */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getInputText() {
        return binding.chatMessageInput.getText() == null ? "" : binding.chatMessageInput.getText().toString();
    }

    public void setInputText(String text) {
        binding.chatMessageInput.setText(text);
    }

    /** Inserts "@nickName " at the cursor; sending then mentions userId. */
    public void addAt(String userId, String nickName) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        String mention = "@" + (TextUtils.isEmpty(nickName) ? userId : nickName) + " ";
        Editable text = binding.chatMessageInput.getText();
        int cursor = binding.chatMessageInput.getSelectionStart();
        if (text == null) {
            binding.chatMessageInput.setText(mention);
        } else {
            text.insert(cursor < 0 ? text.length() : cursor, mention);
        }
        TagResult tag = new TagResult();
        tag.id = userId;
        tag.text = mention.trim();
        atTags.add(tag);
        binding.chatMessageInput.requestFocus();
    }

    /** The bubble over the gift button that invites the user to send a gift. */
    public void setBubbleSendGiftVisibility(Boolean visible) {
        binding.bubbleSendGift.setVisibility(Boolean.TRUE.equals(visible) ? VISIBLE : GONE);
    }

    private void send() {
        String text = getInputText();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        MessageInfo msg;
        if (!TextUtils.isEmpty(groupId) && !atTags.isEmpty()) {
            msg = ChatMessageInfoUtil.buildTextAtMessage(new ArrayList<>(atTags), text, groupId);
        } else {
            msg = ChatMessageInfoUtil.buildTextMessage(text);
        }
        atTags.clear();
        binding.chatMessageInput.setText("");
        if (messageHandler != null) {
            messageHandler.sendMessage(msg);
        }
    }
}
