/*
 * Binds the main chat screen layout, whose root is a RelativeLayout, to typed fields for its
 * children, among them the custom InputView, MessageRecyclerView, TitleBarLayout, NoticeLayout,
 * GroupNoticeLayout and MessageGuideView. Inflation and binding run in the same order as in the
 * other bindings: an inflate overload inflates with attachToRoot false, optionally adds the root
 * to a parent, and hands the root to bind. bind looks up twenty-two ids one after another and
 * builds the binding only when every one was found. It fails fast with the name of the first
 * absent id.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.GroupNoticeLayout;
import com.tencent.qcloud.tuicore.component.NoticeLayout;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.MessageGuideView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the same
 * view objects for as long as it lives, whatever later happens to their visibility or contents.
 */
public final class ChatLayoutBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it typed as RelativeLayout instead of View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView chatAtTextView;

    @NonNull
    public final GroupNoticeLayout chatGroupApplyLayout;

    @NonNull
    public final InputView chatInputLayout;

    @NonNull
    public final MessageRecyclerView chatMessageLayout;

    @NonNull
    public final NoticeLayout chatNoticeLayout;

    @NonNull
    public final TitleBarLayout chatTitleBar;

    @NonNull
    public final FrameLayout containerHuodong;

    /**
     * Declared as plain View, so bind accepts a widget of any class under this id and checks only
     * that it is present; viewLine below follows the same rule.
     */
    @NonNull
    public final View decorate;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final FrameLayout fastReplyBtn;

    @NonNull
    public final HorizontalScrollView fastReplyLay;

    @NonNull
    public final LinearLayout fastReplyLl;

    @NonNull
    public final Button forwardButton;

    @NonNull
    public final LinearLayout forwardLayout;

    @NonNull
    public final MessageGuideView guideTipView;

    @NonNull
    public final AppCompatImageView ivFamilyLevel;

    @NonNull
    public final ImageView recordingIcon;

    @NonNull
    public final TextView recordingTips;

    @NonNull
    public final RelativeLayout rvMsgContent;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final View viewLine;

    @NonNull
    public final RelativeLayout voiceRecordingView;

    /**
     * Private constructor reached only from bind, after bind has confirmed each argument is
     * non-null.
     */
    private ChatLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView chatAtTextView,
            @NonNull GroupNoticeLayout chatGroupApplyLayout, @NonNull InputView chatInputLayout,
            @NonNull MessageRecyclerView chatMessageLayout, @NonNull NoticeLayout chatNoticeLayout,
            @NonNull TitleBarLayout chatTitleBar, @NonNull FrameLayout containerHuodong,
            @NonNull View decorate, @NonNull Button deleteButton, @NonNull FrameLayout fastReplyBtn,
            @NonNull HorizontalScrollView fastReplyLay, @NonNull LinearLayout fastReplyLl,
            @NonNull Button forwardButton, @NonNull LinearLayout forwardLayout,
            @NonNull MessageGuideView guideTipView, @NonNull AppCompatImageView ivFamilyLevel,
            @NonNull ImageView recordingIcon, @NonNull TextView recordingTips,
            @NonNull RelativeLayout rvMsgContent, @NonNull TextView tvFollow,
            @NonNull View viewLine, @NonNull RelativeLayout voiceRecordingView) {
        this.rootView = rootView;
        this.chatAtTextView = chatAtTextView;
        this.chatGroupApplyLayout = chatGroupApplyLayout;
        this.chatInputLayout = chatInputLayout;
        this.chatMessageLayout = chatMessageLayout;
        this.chatNoticeLayout = chatNoticeLayout;
        this.chatTitleBar = chatTitleBar;
        this.containerHuodong = containerHuodong;
        this.decorate = decorate;
        this.deleteButton = deleteButton;
        this.fastReplyBtn = fastReplyBtn;
        this.fastReplyLay = fastReplyLay;
        this.fastReplyLl = fastReplyLl;
        this.forwardButton = forwardButton;
        this.forwardLayout = forwardLayout;
        this.guideTipView = guideTipView;
        this.ivFamilyLevel = ivFamilyLevel;
        this.recordingIcon = recordingIcon;
        this.recordingTips = recordingTips;
        this.rvMsgContent = rvMsgContent;
        this.tvFollow = tvFollow;
        this.viewLine = viewLine;
        this.voiceRecordingView = voiceRecordingView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies the root's LayoutParams even when attachToParent is false;
     * passing true with a null parent fails at addView.
     */
    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout root, which bind then
        // casts to RelativeLayout; with true the inflater would return parent instead.
        View root = inflater.inflate(R.layout.chat_layout, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflating places the root as parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout that contains all twenty-two ids. The lookups run in a
     * fixed order, so when several views are absent the error names the earliest one in that
     * order.
     */
    @NonNull
    public static ChatLayoutBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one not found is reported by its resource name.
        int id;
        // Before each lookup id is set to the id being tried, and a failed check breaks out of
        // this block with id still naming that lookup.
        missingId: {
            id = R.id.chat_at_text_view;
            // Assigning the generic lookup result to a typed local casts it. A view of the wrong
            // class, such as a plain View where a MessageRecyclerView is expected further down,
            // fails with ClassCastException rather than the missing-view error.
            TextView chatAtTextView = ViewBindings.findChildViewById(rootView, id);
            if (chatAtTextView == null) {
                break missingId;
            }

            id = R.id.chat_group_apply_layout;
            GroupNoticeLayout chatGroupApplyLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatGroupApplyLayout == null) {
                break missingId;
            }

            id = R.id.chat_input_layout;
            // The lookup only finds this InputView; the inflater has already constructed it, so
            // its own constructor work is done before bind runs.
            InputView chatInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatInputLayout == null) {
                break missingId;
            }

            id = R.id.chat_message_layout;
            MessageRecyclerView chatMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageLayout == null) {
                break missingId;
            }

            id = R.id.chat_notice_layout;
            NoticeLayout chatNoticeLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatNoticeLayout == null) {
                break missingId;
            }

            id = R.id.chat_title_bar;
            TitleBarLayout chatTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (chatTitleBar == null) {
                break missingId;
            }

            id = R.id.container_huodong;
            FrameLayout containerHuodong = ViewBindings.findChildViewById(rootView, id);
            if (containerHuodong == null) {
                break missingId;
            }

            id = R.id.decorate;
            View decorate = ViewBindings.findChildViewById(rootView, id);
            if (decorate == null) {
                break missingId;
            }

            id = R.id.delete_button;
            Button deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.fast_reply_btn;
            FrameLayout fastReplyBtn = ViewBindings.findChildViewById(rootView, id);
            if (fastReplyBtn == null) {
                break missingId;
            }

            id = R.id.fast_reply_lay;
            HorizontalScrollView fastReplyLay = ViewBindings.findChildViewById(rootView, id);
            if (fastReplyLay == null) {
                break missingId;
            }

            id = R.id.fast_reply_ll;
            LinearLayout fastReplyLl = ViewBindings.findChildViewById(rootView, id);
            if (fastReplyLl == null) {
                break missingId;
            }

            id = R.id.forward_button;
            Button forwardButton = ViewBindings.findChildViewById(rootView, id);
            if (forwardButton == null) {
                break missingId;
            }

            id = R.id.forward_layout;
            LinearLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
            if (forwardLayout == null) {
                break missingId;
            }

            id = R.id.guide_tip_view;
            MessageGuideView guideTipView = ViewBindings.findChildViewById(rootView, id);
            if (guideTipView == null) {
                break missingId;
            }

            id = R.id.iv_family_level;
            AppCompatImageView ivFamilyLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivFamilyLevel == null) {
                break missingId;
            }

            id = R.id.recording_icon;
            ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
            if (recordingIcon == null) {
                break missingId;
            }

            id = R.id.recording_tips;
            TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
            if (recordingTips == null) {
                break missingId;
            }

            id = R.id.rv_msg_content;
            RelativeLayout rvMsgContent = ViewBindings.findChildViewById(rootView, id);
            if (rvMsgContent == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.voice_recording_view;
            RelativeLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
            if (voiceRecordingView == null) {
                break missingId;
            }

            // Built only after every check has passed; the RelativeLayout cast throws
            // ClassCastException if bind was handed some other kind of root.
            return new ChatLayoutBinding((RelativeLayout) rootView, chatAtTextView,
                    chatGroupApplyLayout, chatInputLayout, chatMessageLayout, chatNoticeLayout,
                    chatTitleBar, containerHuodong, decorate, deleteButton, fastReplyBtn,
                    fastReplyLay, fastReplyLl, forwardButton, forwardLayout, guideTipView,
                    ivFamilyLevel, recordingIcon, recordingTips, rvMsgContent, tvFollow, viewLine,
                    voiceRecordingView);
        }
        // Only a break leads here. The numeric id is turned into its full resource name so the
        // message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
