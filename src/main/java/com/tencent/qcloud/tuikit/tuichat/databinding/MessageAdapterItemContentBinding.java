/*
 * Wraps the message_adapter_item_content layout, whose root is a RelativeLayout, in typed, final
 * view references so that callers can reach its children without their own lookups. Either inflate
 * overload inflates the layout and hands the root to bind. bind resolves every child id in a fixed
 * order and passes them all to the private constructor. If any id is absent, it throws with that
 * id's resource name. After construction every field is fixed, so one binding instance matches one
 * inflated view tree for its whole life.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.audiolive.common.widget.EffectsChatHeaderView;

/**
 * Each instance is tied to exactly one root view, and none of the references can be reassigned. To
 * bind another view tree, create a new instance with bind.
 */
public final class MessageAdapterItemContentBinding implements ViewBinding {
    /**
     * This is the layout root returned by getRoot. It is the same object as messsageContentLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final UnreadCountTextView audioUnread;

    @NonNull
    public final TextView chatTimeTv;

    @NonNull
    public final ConstraintLayout clPlus;

    @NonNull
    public final TextView isReadTv;

    @NonNull
    public final UserIconView leftUserIconView;

    @NonNull
    public final EffectsChatHeaderView leftUserSvgaBorder;

    @NonNull
    public final ProgressBar messageSendingPb;

    @NonNull
    public final ImageView messageStatusIv;

    /**
     * This is not looked up as a child. bind casts the root itself into this field, so it and
     * rootView refer to one view.
     */
    @NonNull
    public final RelativeLayout messsageContentLayout;

    @NonNull
    public final FrameLayout msgContentFl;

    @NonNull
    public final LinearLayout msgContentLay;

    @NonNull
    public final LinearLayout msgContentLl;

    @NonNull
    public final View msgPlusLine;

    @NonNull
    public final AppCompatTextView msgPlusTv;

    @NonNull
    public final RelativeLayout rightGroupLayout;

    @NonNull
    public final UserIconView rightUserIconView;

    @NonNull
    public final EffectsChatHeaderView rightUserSvgaBorder;

    @NonNull
    public final CheckBox selectCheckbox;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView userNameTv;

    /**
     * The constructor is private, so instances come only from bind, after every reference has been
     * checked to be non-null.
     */
    private MessageAdapterItemContentBinding(@NonNull RelativeLayout rootView,
            @NonNull UnreadCountTextView audioUnread, @NonNull TextView chatTimeTv,
            @NonNull ConstraintLayout clPlus, @NonNull TextView isReadTv,
            @NonNull UserIconView leftUserIconView, @NonNull EffectsChatHeaderView leftUserSvgaBorder,
            @NonNull ProgressBar messageSendingPb, @NonNull ImageView messageStatusIv,
            @NonNull RelativeLayout messsageContentLayout, @NonNull FrameLayout msgContentFl,
            @NonNull LinearLayout msgContentLay, @NonNull LinearLayout msgContentLl,
            @NonNull View msgPlusLine, @NonNull AppCompatTextView msgPlusTv,
            @NonNull RelativeLayout rightGroupLayout, @NonNull UserIconView rightUserIconView,
            @NonNull EffectsChatHeaderView rightUserSvgaBorder, @NonNull CheckBox selectCheckbox,
            @NonNull TextView tvStatus, @NonNull TextView userNameTv) {
        this.rootView = rootView;
        this.audioUnread = audioUnread;
        this.chatTimeTv = chatTimeTv;
        this.clPlus = clPlus;
        this.isReadTv = isReadTv;
        this.leftUserIconView = leftUserIconView;
        this.leftUserSvgaBorder = leftUserSvgaBorder;
        this.messageSendingPb = messageSendingPb;
        this.messageStatusIv = messageStatusIv;
        this.messsageContentLayout = messsageContentLayout;
        this.msgContentFl = msgContentFl;
        this.msgContentLay = msgContentLay;
        this.msgContentLl = msgContentLl;
        this.msgPlusLine = msgPlusLine;
        this.msgPlusTv = msgPlusTv;
        this.rightGroupLayout = rightGroupLayout;
        this.rightUserIconView = rightUserIconView;
        this.rightUserSvgaBorder = rightUserSvgaBorder;
        this.selectCheckbox = selectCheckbox;
        this.tvStatus = tvStatus;
        this.userNameTv = userNameTv;
    }

    /**
     * The return type is narrowed to RelativeLayout, so callers can use RelativeLayout APIs on the
     * root without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attachment, the root gets no layout params from a container until
     * something adds it to one.
     */
    @NonNull
    public static MessageAdapterItemContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the attach step calls
     * parent.addView directly.
     */
    @NonNull
    public static MessageAdapterItemContentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent is still passed so that it can
        // supply the root's layout params. Attaching, when asked for, happens in the next step
        // instead.
        View root = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
        // The root is added only after inflation. bind then runs on the root either way, so the
        // binding is the same whether or not the root was attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, and the first missing child decides the error. For example, if
     * chat_time_tv is absent, the audio_unread lookup succeeds, id is left as R.id.chat_time_tv,
     * and that name is the one reported.
     */
    @NonNull
    public static MessageAdapterItemContentBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the missing view's id for the error below.
        int id;
        // Each successful check falls through to the next lookup. Only a null result leaves the
        // block early, and only a full pass reaches the return.
        missingId: {
            id = R.id.audio_unread;
            // ViewBindings.findChildViewById searches the children of rootView rather than
            // rootView itself, so a child id that also matched the root would not be found here.
            UnreadCountTextView audioUnread = ViewBindings.findChildViewById(rootView, id);
            if (audioUnread == null) {
                break missingId;
            }

            id = R.id.chat_time_tv;
            TextView chatTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (chatTimeTv == null) {
                break missingId;
            }

            id = R.id.cl_plus;
            ConstraintLayout clPlus = ViewBindings.findChildViewById(rootView, id);
            if (clPlus == null) {
                break missingId;
            }

            id = R.id.is_read_tv;
            TextView isReadTv = ViewBindings.findChildViewById(rootView, id);
            if (isReadTv == null) {
                break missingId;
            }

            id = R.id.left_user_icon_view;
            UserIconView leftUserIconView = ViewBindings.findChildViewById(rootView, id);
            if (leftUserIconView == null) {
                break missingId;
            }

            id = R.id.left_user_svga_border;
            EffectsChatHeaderView leftUserSvgaBorder = ViewBindings.findChildViewById(rootView, id);
            if (leftUserSvgaBorder == null) {
                break missingId;
            }

            id = R.id.message_sending_pb;
            ProgressBar messageSendingPb = ViewBindings.findChildViewById(rootView, id);
            if (messageSendingPb == null) {
                break missingId;
            }

            id = R.id.message_status_iv;
            ImageView messageStatusIv = ViewBindings.findChildViewById(rootView, id);
            if (messageStatusIv == null) {
                break missingId;
            }

            // The root is taken directly instead of searched for, because the child search skips
            // rootView itself. If the root is not a RelativeLayout, this cast throws
            // ClassCastException before the remaining lookups run.
            RelativeLayout messsageContentLayout = (RelativeLayout) rootView;

            id = R.id.msg_content_fl;
            FrameLayout msgContentFl = ViewBindings.findChildViewById(rootView, id);
            if (msgContentFl == null) {
                break missingId;
            }

            id = R.id.msg_content_lay;
            LinearLayout msgContentLay = ViewBindings.findChildViewById(rootView, id);
            if (msgContentLay == null) {
                break missingId;
            }

            id = R.id.msg_content_ll;
            LinearLayout msgContentLl = ViewBindings.findChildViewById(rootView, id);
            if (msgContentLl == null) {
                break missingId;
            }

            id = R.id.msg_plus_line;
            View msgPlusLine = ViewBindings.findChildViewById(rootView, id);
            if (msgPlusLine == null) {
                break missingId;
            }

            id = R.id.msg_plus_tv;
            AppCompatTextView msgPlusTv = ViewBindings.findChildViewById(rootView, id);
            if (msgPlusTv == null) {
                break missingId;
            }

            id = R.id.right_group_layout;
            RelativeLayout rightGroupLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightGroupLayout == null) {
                break missingId;
            }

            id = R.id.right_user_icon_view;
            UserIconView rightUserIconView = ViewBindings.findChildViewById(rootView, id);
            if (rightUserIconView == null) {
                break missingId;
            }

            id = R.id.right_user_svga_border;
            EffectsChatHeaderView rightUserSvgaBorder = ViewBindings.findChildViewById(rootView, id);
            if (rightUserSvgaBorder == null) {
                break missingId;
            }

            id = R.id.select_checkbox;
            CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (selectCheckbox == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.user_name_tv;
            TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
            if (userNameTv == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as messsageContentLayout, so
            // both fields share one object.
            return new MessageAdapterItemContentBinding((RelativeLayout) rootView, audioUnread,
                    chatTimeTv, clPlus, isReadTv, leftUserIconView, leftUserSvgaBorder,
                    messageSendingPb, messageStatusIv, messsageContentLayout, msgContentFl,
                    msgContentLay, msgContentLl, msgPlusLine, msgPlusTv, rightGroupLayout,
                    rightUserIconView, rightUserSvgaBorder, selectCheckbox, tvStatus, userNameTv);
        }
        // Reaching this line means a break happened, so id still holds the id of the lookup that
        // failed. getResourceName turns it into a readable "package:type/entry" name, and throws
        // Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
