/*
 * Inflates the title bar and the conversation list into a vertical LinearLayout and hides the
 * title bar. The hosting page must call setPresenter, which gives the presenter the list's
 * adapter, before initDefault, which sets the source and loads from the start. Delete, read and
 * star changes go through the presenter. Pinning calls IM directly and updates the row on success,
 * while shielding only changes the row's flag. Methods that need the presenter do nothing without
 * one.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationMessageInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.HeaderEffectsInfo;
import com.tencent.qcloud.tuikit.tuiconversation.databinding.ConversationLayoutBinding;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.List;
import java.util.Map;

/**
 * A conversation page's body: its title bar and the list. The page gives it the presenter; the
 * layout shows the presenter's list and forwards the row actions (delete, read, pin, shield) to it.
 */
public class ConversationLayout extends LinearLayout {
    private final ConversationLayoutBinding binding;
    private ConversationPresenter presenter;
    private Fragment fragment;
    private Map<String, HeaderEffectsInfo> effects;
    private Map<String, ConversationMessageInfo> messageInfos;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // With attachToRoot set to true, the inflated children go directly inside this layout.
        binding = ConversationLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.conversationTitle.setVisibility(GONE);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
        // The presenter fills this same adapter object that refreshConversation, pinning and
        // shielding update, so both paths change one list.
        presenter.setAdapter(binding.conversationList.getAdapter());
    }

    public ConversationListLayout getConversationList() {
        return binding.conversationList;
    }

    public TitleBarLayout getTitleBar() {
        return binding.conversationTitle;
    }

    /** Shows the source's list (ConversationSource value) and loads it. */
    public void initDefault(Map<String, HeaderEffectsInfo> effects, Map<String, ConversationMessageInfo> messageInfos,
                            int source) {
        this.effects = effects;
        this.messageInfos = messageInfos;
        // Without a presenter, the maps are kept but no load starts, so setPresenter must be
        // called first.
        if (presenter != null) {
            presenter.setSource(source);
            // Sequence 0 makes the presenter replace the adapter's data instead of adding to it.
            presenter.loadFriendConversation(0);
        }
    }

    public void refresh() {
        if (presenter != null) {
            presenter.loadFriendConversation(0);
        }
    }

    public void refreshConversation(ConversationInfo info) {
        // Updates only this row through the adapter and does not ask IM or the presenter.
        binding.conversationList.getAdapter().addOrUpdate(info);
    }

    public void refreshTopConversation() {
        // Runs the same full reload from sequence 0 as refresh.
        refresh();
    }

    public void onStarListChanged(List<String> starIds) {
        if (presenter != null) {
            // The presenter marks star flags again on the current rows and reloads. On the
            // close-friends page, whose rows are only starred conversations, this changes which
            // rows are listed.
            presenter.setStarIds(starIds);
        }
    }

    public void deleteConversation(ConversationInfo info) {
        if (presenter != null) {
            presenter.deleteConversation(info);
        }
    }

    public void readConversation(ConversationInfo info) {
        if (presenter != null) {
            presenter.readConversation(info);
        }
    }

    /** Pins an unpinned conversation and unpins a pinned one (kept as the IM conversation's pin). */
    public void setConversationTop(ConversationInfo info, IUIKitCallback<Void> callback) {
        // The new state is the inverse of the current one and is captured before the call, so a
        // pinned row asks IM to unpin. info must be non-null. It is changed only after IM reports
        // success, so a failure leaves the row as it was and passes the code and description to
        // the callback.
        final boolean top = !info.isTop();
        V2TIMManager.getConversationManager().pinConversation(info.getConversationId(), top, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                info.setTop(top);
                binding.conversationList.getAdapter().addOrUpdate(info);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("ConversationLayout", code, desc);
                }
            }
        });
    }

    public void shieldConversation(ConversationInfo info, IUIKitCallback<Void> callback) {
        setShield(info, true, callback);
    }

    public void unShieldConversation(ConversationInfo info, IUIKitCallback<Void> callback) {
        setShield(info, false, callback);
    }

    public void shieldC2CConversation(ConversationInfo info, IUIKitCallback<Void> callback) {
        setShield(info, true, callback);
    }

    public void unShieldC2CConversation(ConversationInfo info, IUIKitCallback<Void> callback) {
        setShield(info, false, callback);
    }

    private void setShield(ConversationInfo info, boolean shield, IUIKitCallback<Void> callback) {
        // The flag is set on the info and the row redrawn, and the callback hears success at once
        // because no IM call is made here. The four public shield methods differ only in the
        // boolean they pass.
        info.setMessageShield(shield);
        binding.conversationList.getAdapter().addOrUpdate(info);
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
