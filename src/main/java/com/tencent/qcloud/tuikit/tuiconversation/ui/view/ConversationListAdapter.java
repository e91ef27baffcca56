package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.databinding.ConversationAdapterBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.util2.ImageLoader;

/**
 * Rows of the conversation list: avatar, title, last message, its time and the unread count;
 * pinned conversations first, then by last activity.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {
    private final List<ConversationInfo> items = new ArrayList<>();
    private ConversationListLayout listLayout;

    void setListLayout(ConversationListLayout listLayout) {
        this.listLayout = listLayout;
    }

    public List<ConversationInfo> getDataSource() {
        return items;
    }

    public void setDataSource(List<ConversationInfo> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        sort();
        notifyDataSetChanged();
    }

    /** Adds the conversation, or replaces the row of the same id, keeping the order. */
    public void addOrUpdate(ConversationInfo info) {
        ConversationInfo old = find(info.getId());
        if (old != null) {
            info.setRoomId(old.getRoomId());
            items.remove(old);
        }
        items.add(info);
        sort();
        notifyDataSetChanged();
    }

    public void remove(ConversationInfo info) {
        int index = items.indexOf(info);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public ConversationInfo find(String id) {
        for (ConversationInfo info : items) {
            if (TextUtils.equals(info.getId(), id)) {
                return info;
            }
        }
        return null;
    }

    public ConversationInfo getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    private void sort() {
        Collections.sort(items, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getOrderKey(), a.getOrderKey());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ConversationAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ConversationInfo info = items.get(position);
        ConversationAdapterBinding b = holder.binding;
        b.conversationTitle.setText(info.getTitle());
        b.conversationLastMsg.setText(info.getDraft() != null ? info.getDraft().getDraftText() : info.getLastMessageText());
        b.conversationTime.setText(info.getLastMessageTime() > 0
                ? DateFormat.format("MM-dd HH:mm", new Date(info.getLastMessageTime() * 1000L)) : "");
        if (info.getUnRead() > 0) {
            b.conversationUnread.setVisibility(View.VISIBLE);
            b.conversationUnread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        } else {
            b.conversationUnread.setVisibility(View.GONE);
        }
        b.conversationAtMsg.setVisibility(View.GONE);
        b.selectCheckbox.setVisibility(View.GONE);
        b.livingIv.setVisibility(TextUtils.isEmpty(info.getRoomId()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(info.getIconPath())) {
            ImageLoader.INSTANCE.load(b.conversationIcon, info.getIconPath());
        }
        b.getRoot().setOnClickListener(v -> {
            if (listLayout != null && listLayout.onItemClickListener != null) {
                listLayout.onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition(), info);
            }
        });
        b.getRoot().setOnLongClickListener(v -> {
            if (listLayout != null && listLayout.onItemLongClickListener != null) {
                listLayout.onItemLongClickListener.OnItemLongClick(v, holder.getBindingAdapterPosition(), info);
            }
            return true;
        });
        b.itemLeft.setOnClickListener(v -> {
            if (listLayout != null && listLayout.onItemStarClickListener != null) {
                listLayout.onItemStarClickListener.OnItemStarClick(v, holder.getBindingAdapterPosition(), info);
            }
        });
        b.conversationIcon.setOnClickListener(v -> {
            if (listLayout != null && listLayout.onItemAvatarClickListener != null) {
                listLayout.onItemAvatarClickListener.onClick(v, holder.getBindingAdapterPosition(), info);
            }
        });
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ConversationAdapterBinding binding;

        Holder(ConversationAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
