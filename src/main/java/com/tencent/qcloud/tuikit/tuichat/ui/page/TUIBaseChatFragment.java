package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.tencent.qcloud.tuikit.tuichat.util.MessageResendOrDeleteDialog;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.common.data.custommsg.GuildInvitationInfo;
import com.galviza.audiolive.common.viewmodel.UserListViewModel;

/**
 * Base of the chat pages (private and group): inflates the chat layout, finds the chat view and
 * its title bar in initView, and handles the row taps that are the same for both kinds. Subclasses
 * read their chat from the arguments, give the chat view their presenter and open the gift list.
 */
public class TUIBaseChatFragment extends BaseFragment implements OnItemLongClickListener {
    protected View baseView;
    protected ChatView chatView;
    protected TitleBarLayout titleBar;
    /** The activity's user/gift-target model, shared with the gift list the page opens. */
    protected UserListViewModel userViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userViewModel = new ViewModelProvider(requireActivity()).get(UserListViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.chat_fragment, container, false);
        return baseView;
    }

    protected void initView() {
        chatView = baseView.findViewById(R.id.chat_layout);
        titleBar = chatView.getTitleBar();
        chatView.setOnItemLongClickListener(getOnItemLongClickListener());
        chatView.getInputLayout().setInputActionListener(() -> showGiftDialog(false));
    }

    /** The title bar's back (left) button: leaves the chat screen. */
    public static void onViewClicked(TUIBaseChatFragment fragment, View view) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        ChatPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    public ChatInfo getChatInfo() {
        return null;
    }

    public ChatPresenter getPresenter() {
        return null;
    }

    /** Opens the gift list for this chat; isGetVip asks it to refresh the bag first. */
    public void showGiftDialog(Boolean isGetVip) {
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return this;
    }

    @Override
    public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
    }

    @Override
    public void onMessageClick(View view, int position, MessageInfo messageInfo) {
    }

    @Override
    public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
    }

    /** A failed message: offers to send it again or to delete it. */
    @Override
    public void onMessageErrorStatueClick(View view, int position, MessageInfo messageInfo) {
        MessageResendOrDeleteDialog dialog = new MessageResendOrDeleteDialog(
                new MessageResendOrDeleteDialog.OnClickActionCallback() {
                    @Override
                    public void onActionResend() {
                        ChatPresenter presenter = getPresenter();
                        if (presenter != null) {
                            presenter.deleteMessage(messageInfo);
                        }
                        if (chatView != null) {
                            chatView.sendMessage(messageInfo, true);
                        }
                    }

                    @Override
                    public void onActionDelete() {
                        ChatPresenter presenter = getPresenter();
                        if (presenter != null) {
                            presenter.deleteMessage(messageInfo);
                        }
                    }
                });
        dialog.show(getChildFragmentManager(), "resendOrDelete");
    }

    @Override
    public void onGuildInviteResponseClick(View v, int position, MessageInfo messageInfo,
                                           GuildInvitationInfo guildInvitationInfo, String invationStatus) {
    }
}
