/*
 * Hosts one conversation list page. onCreateView builds a ConversationLayout, hands it a new
 * ConversationPresenter that reports back to this fragment, reads the "source" argument and starts
 * the first load. onResume registers the presenter's IM listener again and reloads from the start,
 * and onDestroyView detaches it, so IM changes reach the list only while the view exists. Tapping
 * a row builds a chat bundle from its ConversationInfo and opens the group or C2C chat activity.
 * Effect callbacks redraw the whole list.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import event.NicknameEvent;
import com.tencent.imsdk.v2.V2TIMManager;
import android.text.TextUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

/**
 * The list of all the user's conversations (the Message tab's first page; in rooms, the message
 * sheet). The "source" argument picks which conversations it lists (ConversationSource); a tap
 * opens the private or group chat.
 */
@Route(path = "/tuiKit/TUIConversationFragment")
public class TUIConversationFragment extends BaseFragment implements ConversationPresenter.ConversationEffectLoadCallback {

    /** Which conversations a page lists: all, private ones (friends), or starred (close friends). */
    public enum ConversationSource {
        /**
         * The int values are what the "source" argument and ConversationPresenter.setSource carry;
         * the presenter checks for FRIEND and CHUMMY and lists everything for any other value, 0
         * included.
         */
        ALL(0), FRIEND(1), CHUMMY(2);

        private final int value;

        ConversationSource(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    private ConversationLayout conversationLayout;
    private ConversationPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_fragment, container, false);
        conversationLayout = view.findViewById(R.id.conversation_layout);
        conversationLayout.setFragment(this);
        // The presenter must be set on the layout before initDefault, because initDefault loads
        // only when it has a presenter; setPresenter also gives the presenter the list's adapter.
        presenter = new ConversationPresenter(this);
        conversationLayout.setPresenter(presenter);
        // A missing arguments bundle and a missing "source" key both fall back to ALL (0).
        int source = getArguments() == null ? ConversationSource.ALL.value()
                : getArguments().getInt("source", ConversationSource.ALL.value());
        conversationLayout.initDefault(presenter.getConversationEffectsUrlMap(),
                presenter.getConversationMessageInfoHashMap(), source);
        conversationLayout.getConversationList().setOnItemClickListener((v, position, info) -> startChat(info));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Adds back the listener that onDestroyView removed; the presenter's listening flag
            // prevents a second registration. refresh then reloads from sequence 0, which replaces
            // the adapter's rows.
            presenter.setConversationListener();
            conversationLayout.refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Removes the IM listener so conversation changes stop reaching an adapter whose view
            // is gone.
            presenter.clear();
        }
    }

    private void startChat(ConversationInfo info) {
        Bundle bundle = new Bundle();
        // chatType is the IM conversation type constant. The draft extras are added only when a
        // draft exists, and faceUrl and groupType only for groups, so the chat screen finds them
        // absent otherwise.
        bundle.putInt("chatType", info.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", info.getId());
        bundle.putString("chatName", info.getTitle());
        bundle.putString("from", "chat_list_all");
        if (info.getDraft() != null) {
            bundle.putString("draftText", info.getDraft().getDraftText());
            bundle.putLong("draftTime", info.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat", info.isTop());
        if (info.isGroup()) {
            bundle.putString("faceUrl", info.getIconPath());
            bundle.putString("groupType", info.getGroupType());
        }
        TUICore.startActivity(getActivity(), info.isGroup() ? "TUIGroupChatActivity" : "TUIC2CChatActivity", bundle);
    }

    @Override
    public void onConversationEffectLoadSuccess() {
        if (conversationLayout != null) {
            // Redraws every row, because the callback does not say which conversations changed.
            conversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onConversationTopUnReadMessageLoad() {
        // Top unread notes use the same full redraw.
        onConversationEffectLoadSuccess();
    }

    /**
     * A nickname event: the fixed invisible C2C conversation is marked read and the cached message entry
     * keyed by the nickname is dropped. An empty nickname is ignored.
     */
    public static void onNicknameEvent(TUIConversationFragment fragment, NicknameEvent nicknameEvent) {
        // Static, so callers pass the fragment instance. A null event or an empty nickname changes
        // nothing.
        if (nicknameEvent == null || TextUtils.isEmpty(nicknameEvent.nickname)) return;
        // The same fixed C2C conversation is marked read whatever the nickname. The removal below
        // uses the nickname as its key, so it drops only an entry stored under that exact string.
        V2TIMManager.getMessageManager().markC2CMessageAsRead("melnorix_invisible_0002", null);
        if (fragment.presenter != null) {
            fragment.presenter.getConversationMessageInfoHashMap().remove(nicknameEvent.nickname);
        }
    }
}
