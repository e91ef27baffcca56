/*
 * Lays out one chat page from the inflated ChatLayoutBinding and connects it to a ChatPresenter.
 * The constructor attaches the MessageAdapter to the message list and routes load-more requests
 * and input-bar sends to whichever presenter is set later, so both do nothing until setPresenter
 * runs. setPresenter hands the same adapter to the presenter. setChatInfo then fills the title and
 * input bar and starts the first load, but only if the presenter was already set. The follow
 * methods switch between the input bar and the follow prompt, and the two quick-reply paths share
 * one chip row and container.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.qcloud.tuicore.component.GroupNoticeLayout;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageInfo;
import com.tencent.qcloud.tuikit.tuichat.databinding.ChatLayoutBinding;
import com.tencent.qcloud.tuikit.tuichat.db.CorpusRecBean;
import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageInfoUtil;
import com.galviza.audiolive.common.base.BaseFragment;
import com.galviza.audiolive.common.data.IMFastReplyMsg;
import com.galviza.audiolive.common.data.BeginnerTaskData;
import com.galviza.audiolive.common.user.UserInfoService;

import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

/**
 * The chat page's body: title bar, message list, input bar, quick-reply chips, follow prompts and
 * (in groups) the attendance notice. The fragment gives it the presenter and the chat; the view
 * then shows the presenter's list and sends what the user types through it.
 */
public class ChatView extends LinearLayout {
    /**
     * Inflated with this view as parent and attached, so the layout's views become children of
     * this vertical LinearLayout before the constructor returns.
     */
    private final ChatLayoutBinding binding;
    /**
     * Created with the view, so it exists before any presenter; setPresenter gives the presenter
     * this same instance to fill.
     */
    private final MessageAdapter adapter = new MessageAdapter();
    /**
     * Null until setPresenter runs; every method here that uses it checks for null first.
     */
    private ChatPresenter presenter;
    private ChatInfo chatInfo;
    /**
     * Built on the first canned-reply call through corpus() and reused afterwards; stays null if
     * none of those methods run, which onCorpusDeleted allows for.
     */
    private CorpusViewHolder corpusViewHolder;
    /** Where the user came from to this chat (the "from" extra), for reports. */
    public String logRefer;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        binding = ChatLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.chatMessageLayout.setAdapter(adapter);
        // The field is read when the list asks for more, so a presenter set after construction
        // still receives these load requests.
        binding.chatMessageLayout.setLoadMoreMessageHandler(() -> {
            if (presenter != null) {
                presenter.loadMessage();
            }
        });
        // Messages from the input bar are always sent as first attempts, with retry false.
        binding.chatInputLayout.setMessageHandler(msg -> sendMessage(msg, false));
        // Every optional panel starts hidden; the group, follow and quick-reply methods below show
        // them once the chat's state is known.
        binding.chatGroupApplyLayout.setVisibility(GONE);
        binding.chatNoticeLayout.setVisibility(GONE);
        binding.forwardLayout.setVisibility(GONE);
        binding.voiceRecordingView.setVisibility(GONE);
        binding.tvFollow.setVisibility(GONE);
        binding.fastReplyLay.setVisibility(GONE);
        binding.ivFamilyLevel.setVisibility(GONE);
        // The title bar's left button closes the hosting activity; if the view's context is not an
        // Activity, the tap does nothing.
        binding.chatTitleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof android.app.Activity) {
                ((android.app.Activity) getContext()).finish();
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return binding.chatTitleBar;
    }

    public InputView getInputLayout() {
        return binding.chatInputLayout;
    }

    public MessageRecyclerView getMessageLayout() {
        return binding.chatMessageLayout;
    }

    public RelativeLayout getRvMsgContent() {
        return binding.rvMsgContent;
    }

    public AppCompatImageView getFamilyLevelImage() {
        return binding.ivFamilyLevel;
    }

    public GroupNoticeLayout getGroupNoticeLayout() {
        return binding.chatGroupApplyLayout;
    }

    public MessageAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        adapter.setOnItemLongClickListener(listener);
    }

    /**
     * Must run before setChatInfo for the first history load to start. Only a GroupChatPresenter
     * supplies the user-entry map that rows use for group senders.
     */
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        if (presenter != null) {
            presenter.setAdapter(adapter);
            if (presenter instanceof GroupChatPresenter) {
                adapter.setGroupMessageUserEntry(((GroupChatPresenter) presenter).getUserEntries());
            }
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Shows the chat (title, input mode) and loads its newest messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo == null) {
            return;
        }
        // The name comes from chatName, which the hosting activities fill with the chat id when no
        // name was passed.
        binding.chatTitleBar.setTitle(chatInfo.getChatName(), ITitleBarLayout.Position.MIDDLE);
        // A non-empty group id is what lets the input bar build @-messages; C2C chats pass null,
        // so their mentions go out as plain text.
        binding.chatInputLayout.setGroupId(chatInfo.isGroup() ? chatInfo.getId() : null);
        // A saved draft is restored into the input field; an empty or null draft leaves the field
        // as it is.
        if (!TextUtils.isEmpty(chatInfo.getDraftText())) {
            binding.chatInputLayout.setInputText(chatInfo.getDraftText());
        }
        // Without a presenter the chat still shows but nothing loads, and a later setPresenter
        // does not start the load by itself.
        if (presenter != null) {
            presenter.loadMessage();
        }
    }

    /** Sends msg through the presenter; the list scrolls to it. */
    public void sendMessage(MessageInfo msg, boolean retry) {
        // A null message or a missing presenter drops the send without notice.
        if (presenter == null || msg == null) {
            return;
        }
        presenter.sendMessage(msg, retry, null);
        // Scrolls as soon as the message is handed over, without waiting for the send to finish.
        binding.chatMessageLayout.scrollToEnd();
    }

    public void refreshChatList() {
        adapter.notifyDataSetChanged();
    }

    public void hideInputView() {
        binding.chatInputLayout.setVisibility(GONE);
    }

    /** The user may write: the input bar shows, the follow prompt hides. */
    public void showInputViewFollow() {
        binding.chatInputLayout.setVisibility(VISIBLE);
        binding.tvFollow.setVisibility(GONE);
    }

    /** The user follows the peer but must wait for a follow back before writing. */
    public void showNeedFollowBackView() {
        binding.chatInputLayout.setVisibility(GONE);
        binding.tvFollow.setVisibility(VISIBLE);
        binding.tvFollow.setText(com.tencent.qcloud.tuikit.tuichat.R.string.follow_to_receive_reply);
        // Clears the follow action that showFollow may have set, so this prompt does nothing when
        // tapped.
        binding.tvFollow.setOnClickListener(null);
    }

    /** Neither follows the other: the prompt offers to follow; a tap follows the chat's other user, then onFollowed runs. */
    public void showFollow(Runnable onFollowed) {
        binding.chatInputLayout.setVisibility(GONE);
        binding.tvFollow.setVisibility(VISIBLE);
        binding.tvFollow.setText(com.tencent.qcloud.tuikit.tuichat.R.string.user_follow);
        // Follows the user whose id is chatInfo.getId(), with the source "im"; the callback is a
        // Kotlin function, so it must return Unit.INSTANCE.
        binding.tvFollow.setOnClickListener(v -> UserInfoService.INSTANCE.followUserWithDefaultError(chatInfo.getId(), "im", () -> {
            if (onFollowed != null) {
                onFollowed.run();
            }
            return Unit.INSTANCE;
        }));
    }

    /** No follow relation is known: input and prompts hide until one loads. */
    public void hideAll() {
        binding.chatInputLayout.setVisibility(GONE);
        binding.tvFollow.setVisibility(GONE);
        binding.guideTipView.setVisibility(GONE);
    }

    public void setGuideViewFollowListener(View.OnClickListener listener) {
        // Stores the listener as the guide view's tag instead of setting it as that view's click
        // listener.
        binding.guideTipView.setTag(listener);
    }

    public void refreshGuideData(androidx.fragment.app.Fragment fragment, List<BeginnerTaskData> tasks, boolean isFollow) {
        MessageGuideView.refreshGuideView(binding.guideTipView, tasks, !isFollow);
    }

    public void setChatBubbleUrl(String url) {
        adapter.setChatBubbleUrl(url);
    }

    public void setChatBubbleType(int type) {
        adapter.setChatBubbleType(type);
    }

    public void setReceiverVipLevel(int level) {
        adapter.setReceiverVipLevel(level);
    }

    public void setSenderVipLevel(int level) {
        adapter.setSenderVipLevel(level);
    }

    /** Quick replies offered to a new chat: tapping one sends its text. Null hides them. */
    public void setFastReplyItems(List<IMFastReplyMsg> items, boolean show) {
        // Old chips are removed first, so repeated calls replace the row rather than append to it,
        // and hiding leaves it empty.
        LinearLayout chips = binding.fastReplyLl;
        chips.removeAllViews();
        if (items == null || items.isEmpty() || !show) {
            binding.fastReplyLay.setVisibility(GONE);
            return;
        }
        for (IMFastReplyMsg item : items) {
            TextView chip = new TextView(getContext());
            chip.setText(item.getMsgText());
            // 8dp converted to pixels: at a density of 3.0, pad is 24px on the sides and 12px on
            // top and bottom.
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            chip.setPadding(pad, pad / 2, pad, pad / 2);
            chip.setOnClickListener(v -> {
                // A tap sends the chip's text as a plain message and hides the whole row, so only
                // one quick reply goes out per showing.
                sendMessage(ChatMessageInfoUtil.buildTextMessage(item.getMsgText()), false);
                binding.fastReplyLay.setVisibility(GONE);
            });
            chips.addView(chip);
        }
        binding.fastReplyLay.setVisibility(VISIBLE);
    }

    private CorpusViewHolder corpus(BaseFragment fragment) {
        // The holder keeps the fragment from the first call; the fragment passed in later calls is
        // ignored.
        if (corpusViewHolder == null) {
            // Uses the same container and chip row as setFastReplyItems, so the two quick-reply
            // paths draw into one place.
            corpusViewHolder = new CorpusViewHolder(fragment, this, binding.fastReplyLay, binding.fastReplyLl,
                    binding.fastReplyBtn);
        }
        return corpusViewHolder;
    }

    /** The user's canned replies (corpus users) offered as chips. */
    public void setFastReplyItemsNew(BaseFragment fragment, CorpusListAllModel model) {
        CorpusViewHolder holder = corpus(fragment);
        holder.setCorpusListAllModel(model);
        // The container is made visible before the holder shows its chips.
        binding.fastReplyLay.setVisibility(VISIBLE);
        holder.show();
    }

    /** The canned replies already used with this peer: they are not offered again. */
    public void setFastReplyItemsNewCount(BaseFragment fragment, List<CorpusRecBean> used) {
        CorpusViewHolder holder = corpus(fragment);
        // Counts distinct topics: used records with topic ids A, A and B give a count of 2.
        // Records with a null topic id are skipped, and a null list gives 0.
        HashSet<String> ids = new HashSet<>();
        if (used != null) {
            for (CorpusRecBean bean : used) {
                if (bean.getTopicId() != null) {
                    ids.add(bean.getTopicId());
                }
            }
        }
        holder.setCount(ids.size());
        holder.setRecTopicIdSet(ids);
    }

    public void onCorpusDeleted(String corpusId) {
        // Nothing to update when canned replies were never shown.
        if (corpusViewHolder != null) {
            corpusViewHolder.onCorpusDeleted(corpusId);
        }
    }

    /** The group's attendance notice; alwaysShow keeps it open. */
    public void showGroupAttendance(String text, boolean alwaysShow) {
        GroupNoticeLayout notice = binding.chatGroupApplyLayout;
        // The text is set before the notice becomes visible, so it never shows old text.
        notice.getContent().setText(text);
        notice.alwaysShow(alwaysShow);
        notice.setVisibility(VISIBLE);
    }

    public void refreshGroupAttendance(String text) {
        // Changes only the text; a hidden notice stays hidden.
        binding.chatGroupApplyLayout.getContent().setText(text);
    }

    public void hideGroupAttendance() {
        binding.chatGroupApplyLayout.setVisibility(GONE);
    }
}
