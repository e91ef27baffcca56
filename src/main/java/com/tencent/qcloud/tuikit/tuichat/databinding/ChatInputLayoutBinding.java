/*
 * Turns the chat input bar layout into a set of typed view references: it inflates the layout or
 * takes an existing tree, looks up each required child by id, and keeps them in public final
 * fields next to the LinearLayout root. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. A binding therefore exists only after every lookup has
 * succeeded. If any child is absent, bind throws rather than returning a partial binding, so
 * callers can use every field without null checks.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iyao.eastat.EasyEditText;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatInputLayoutBinding implements ViewBinding {
    /**
     * Kept private and handed out by getRoot, which narrows the ViewBinding return type from View
     * to LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout btnCallInput;

    @NonNull
    public final FrameLayout btnDiamond;

    @NonNull
    public final FrameLayout btnGiftInput;

    @NonNull
    public final FrameLayout btnPhotoInput;

    @NonNull
    public final FrameLayout btnRedPacket;

    @NonNull
    public final FrameLayout btnVoiceInput;

    @NonNull
    public final AppCompatTextView bubbleSendGift;

    @NonNull
    public final EasyEditText chatMessageInput;

    @NonNull
    public final TextView chatVoiceInput;

    @NonNull
    public final AppCompatImageView faceBtn;

    @NonNull
    public final AppCompatImageView ivAtAll;

    @NonNull
    public final AppCompatImageView ivGift;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final LinearLayoutCompat llContainer2;

    @NonNull
    public final ImageView moreBtn;

    @NonNull
    public final FrameLayout moreGroups;

    @NonNull
    public final AppCompatImageView sendBtn;

    @NonNull
    public final AppCompatImageView voiceInputSwitch;

    /**
     * Private so that bind is the only way to build an instance; it only stores the references and
     * relies on bind having rejected any null.
     */
    private ChatInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnCallInput,
            @NonNull FrameLayout btnDiamond, @NonNull FrameLayout btnGiftInput,
            @NonNull FrameLayout btnPhotoInput, @NonNull FrameLayout btnRedPacket,
            @NonNull FrameLayout btnVoiceInput, @NonNull AppCompatTextView bubbleSendGift,
            @NonNull EasyEditText chatMessageInput, @NonNull TextView chatVoiceInput,
            @NonNull AppCompatImageView faceBtn, @NonNull AppCompatImageView ivAtAll,
            @NonNull AppCompatImageView ivGift, @NonNull LinearLayout llContainer,
            @NonNull LinearLayoutCompat llContainer2, @NonNull ImageView moreBtn,
            @NonNull FrameLayout moreGroups, @NonNull AppCompatImageView sendBtn,
            @NonNull AppCompatImageView voiceInputSwitch) {
        this.rootView = rootView;
        this.btnCallInput = btnCallInput;
        this.btnDiamond = btnDiamond;
        this.btnGiftInput = btnGiftInput;
        this.btnPhotoInput = btnPhotoInput;
        this.btnRedPacket = btnRedPacket;
        this.btnVoiceInput = btnVoiceInput;
        this.bubbleSendGift = bubbleSendGift;
        this.chatMessageInput = chatMessageInput;
        this.chatVoiceInput = chatVoiceInput;
        this.faceBtn = faceBtn;
        this.ivAtAll = ivAtAll;
        this.ivGift = ivGift;
        this.llContainer = llContainer;
        this.llContainer2 = llContainer2;
        this.moreBtn = moreBtn;
        this.moreGroups = moreGroups;
        this.sendBtn = sendBtn;
        this.voiceInputSwitch = voiceInputSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater gives the root no LayoutParams and leaves it detached, so the
     * caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build the root's LayoutParams from it even when not
     * attaching; attachToParent true requires a non-null parent, because addView is then called on
     * it.
     */
    @NonNull
    public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root rather than parent,
        // which is the view bind must search and cast.
        View root = inflater.inflate(R.layout.chat_input_layout, parent, false);
        if (attachToParent) {
            // Added after inflation, so it becomes parent's last child and carries the
            // LayoutParams built above.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a tree that was inflated elsewhere, but rootView must itself be a LinearLayout
     * for the final cast and must contain every id looked up below.
     */
    @NonNull
    public static ChatInputLayoutBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one not found is reported by its resource name.
        int id;
        // id is set before each lookup, so after a break it still holds the one that failed. If
        // btn_call_input is found but btn_diamond is not, the second check breaks and id is left
        // equal to R.id.btn_diamond.
        missingId: {
            id = R.id.btn_call_input;
            // The generic lookup returns whatever view has this id, and assigning it to a
            // FrameLayout local inserts a cast. A view of another class under this id therefore
            // throws ClassCastException here instead of being reported as missing.
            FrameLayout btnCallInput = ViewBindings.findChildViewById(rootView, id);
            if (btnCallInput == null) {
                break missingId;
            }

            id = R.id.btn_diamond;
            FrameLayout btnDiamond = ViewBindings.findChildViewById(rootView, id);
            if (btnDiamond == null) {
                break missingId;
            }

            id = R.id.btn_gift_input;
            FrameLayout btnGiftInput = ViewBindings.findChildViewById(rootView, id);
            if (btnGiftInput == null) {
                break missingId;
            }

            id = R.id.btn_photo_input;
            FrameLayout btnPhotoInput = ViewBindings.findChildViewById(rootView, id);
            if (btnPhotoInput == null) {
                break missingId;
            }

            id = R.id.btn_red_packet;
            FrameLayout btnRedPacket = ViewBindings.findChildViewById(rootView, id);
            if (btnRedPacket == null) {
                break missingId;
            }

            id = R.id.btn_voice_input;
            FrameLayout btnVoiceInput = ViewBindings.findChildViewById(rootView, id);
            if (btnVoiceInput == null) {
                break missingId;
            }

            id = R.id.bubble_send_gift;
            AppCompatTextView bubbleSendGift = ViewBindings.findChildViewById(rootView, id);
            if (bubbleSendGift == null) {
                break missingId;
            }

            id = R.id.chat_message_input;
            // The same cast rule means the view under this id must be an EasyEditText or a
            // subclass of it.
            EasyEditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageInput == null) {
                break missingId;
            }

            id = R.id.chat_voice_input;
            TextView chatVoiceInput = ViewBindings.findChildViewById(rootView, id);
            if (chatVoiceInput == null) {
                break missingId;
            }

            id = R.id.face_btn;
            AppCompatImageView faceBtn = ViewBindings.findChildViewById(rootView, id);
            if (faceBtn == null) {
                break missingId;
            }

            id = R.id.iv_at_all;
            AppCompatImageView ivAtAll = ViewBindings.findChildViewById(rootView, id);
            if (ivAtAll == null) {
                break missingId;
            }

            id = R.id.iv_gift;
            AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_container2;
            LinearLayoutCompat llContainer2 = ViewBindings.findChildViewById(rootView, id);
            if (llContainer2 == null) {
                break missingId;
            }

            id = R.id.more_btn;
            ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreBtn == null) {
                break missingId;
            }

            id = R.id.more_groups;
            FrameLayout moreGroups = ViewBindings.findChildViewById(rootView, id);
            if (moreGroups == null) {
                break missingId;
            }

            id = R.id.send_btn;
            AppCompatImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendBtn == null) {
                break missingId;
            }

            id = R.id.voice_input_switch;
            AppCompatImageView voiceInputSwitch = ViewBindings.findChildViewById(rootView, id);
            if (voiceInputSwitch == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups found a view.
            return new ChatInputLayoutBinding((LinearLayout) rootView, btnCallInput, btnDiamond,
                    btnGiftInput, btnPhotoInput, btnRedPacket, btnVoiceInput, bubbleSendGift,
                    chatMessageInput, chatVoiceInput, faceBtn, ivAtAll, ivGift, llContainer,
                    llContainer2, moreBtn, moreGroups, sendBtn, voiceInputSwitch);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name, so the message names the view rather than showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
