/*
 * A vertical RecyclerView for conversation rows that creates and owns its adapter and holds the
 * row listeners. All constructors chain to the three-argument one, which installs a
 * LinearLayoutManager, gives the adapter a reference to this layout and attaches it. The setters
 * only store listeners in package-private fields, where same-package code such as the adapter can
 * reach them.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

/** The conversation rows, with the taps the page listens to. */
public class ConversationListLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemStarClickListener {
        void OnItemStarClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemShieldClickListener {
        void OnItemShieldClick(View view, int position, ConversationInfo messageInfo);
    }

    /** An avatar tap; taps within 800 ms of the last one are dropped. */
    public abstract static class OnThrottleItemAvatarClickListener {
        /**
         * Time of the last accepted tap on the elapsedRealtime clock, 0 until the first one; it is
         * kept per listener instance, so each registered listener throttles on its own.
         */
        private long last;

        public final void onClick(View view, int position, ConversationInfo messageInfo) {
            long now = SystemClock.elapsedRealtime();
            // The gap is measured from the last accepted tap, not the last attempt: with a tap
            // accepted at 10,000 ms, one at 10,500 (500 < 800) is dropped and one at 10,900
            // passes.
            if (now - last < 800) {
                return;
            }
            last = now;
            onThrottleClick(view, position, messageInfo);
        }

        public abstract void onThrottleClick(View view, int position, ConversationInfo messageInfo);
    }

    private final ConversationListAdapter adapter = new ConversationListAdapter();
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;
    OnItemStarClickListener onItemStarClickListener;
    OnItemShieldClickListener onItemShieldClickListener;
    OnThrottleItemAvatarClickListener onItemAvatarClickListener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationListLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the layout before it is attached, so it already holds the layout when
        // the RecyclerView first binds rows through it.
        adapter.setListLayout(this);
        super.setAdapter(adapter);
    }

    /**
     * Narrows the return type to the adapter built in this class, so callers use
     * ConversationListAdapter without a cast; super.setAdapter above is called directly for the
     * same instance.
     */
    @Override
    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnItemStarClickListener(OnItemStarClickListener listener) {
        onItemStarClickListener = listener;
    }

    public void setOnItemShieldClickListener(OnItemShieldClickListener listener) {
        onItemShieldClickListener = listener;
    }

    public void setOnItemAvatarClickListener(OnThrottleItemAvatarClickListener listener) {
        onItemAvatarClickListener = listener;
    }
}
