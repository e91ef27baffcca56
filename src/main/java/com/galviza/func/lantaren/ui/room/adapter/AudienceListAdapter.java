/*
 * Shows audience members as avatar rows in a RecyclerView list, diffing each submitted list with
 * AudienceDiffCallback. Each holder inflates one item layout and stores the entry it last bound.
 * It loads the triple's second value as the avatar and falls back to a default drawable. Clicks go
 * through a ViewActionClickListener built from the holder. The owning AudienceListFragment is
 * assigned as the holder's AudienceItemClickListener, so the fragment must implement that
 * interface.
 */
package com.galviza.func.lantaren.ui.room.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaren.melnorix.R;
import com.galviza.func.lantaren.ui.room.fragment.AudienceListFragment;
import com.galviza.login.act.ViewActionClickListener;

import app.model.StringTriple;
import app.util2.ImageLoader;

public class AudienceListAdapter extends ListAdapter<StringTriple, AudienceListAdapter.AudienceViewHolder> {
    public final AudienceListFragment fragment;

    public AudienceListAdapter(AudienceListFragment fragment) {
        super(new AudienceDiffCallback());
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public final AudienceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.trtcvoiceroom_item_audience, parent, false);
        return new AudienceViewHolder(fragment, view);
    }

    @Override
    public final void onBindViewHolder(@NonNull AudienceViewHolder holder, int position) {
        StringTriple item = getItem(position);
        holder.bindData(item);
    }

    public static final class AudienceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final AudienceItemClickListener listener;
        /**
         * Updated on every bind, so a click reports the entry now shown and not the one the
         * recycled view first held.
         */
        public StringTriple item;

        public AudienceViewHolder(@NonNull AudienceListFragment fragment, @NonNull View itemView) {
            super(itemView);
            this.listener = fragment;
            this.avatar = itemView.findViewById(R.id.img_head);
            itemView.setOnClickListener(new ViewActionClickListener(AudienceViewHolder.this, 11));
        }

        public void bindData(StringTriple item) {
            this.item = item;
            // An empty or null image string skips loading and sets the default drawable directly,
            // so a recycled row never keeps the previous avatar.
            if(!TextUtils.isEmpty(item.second)) {
                ImageLoader.loadImage(itemView.getContext(), item.second, avatar, R.drawable.ic_default, R.drawable.ic_default);
            } else {
                avatar.setImageResource(R.drawable.ic_default);
            }
        }

    }

    public interface AudienceItemClickListener {

        void onItemClick(StringTriple userItem);

    }
}
