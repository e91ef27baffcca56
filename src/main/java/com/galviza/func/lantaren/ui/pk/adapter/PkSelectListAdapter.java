/*
 * Shows a list of PkSelectItem rows, each a title plus a selection icon, inside a ListAdapter that
 * uses PkSelectDiffCallback to work out which rows changed when a new list is submitted. Each row
 * is inflated from one layout, and its view holder keeps the item it currently shows. A tap on a
 * row calls the owning CreatePkListFragment's onItemClick with that item, so the fragment decides
 * what selection means and submits the updated list back.
 */
package com.galviza.func.lantaren.ui.pk.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaren.melnorix.R;
import com.galviza.func.lantaren.data.PkSelectItem;
import com.galviza.func.lantaren.ui.pk.CreatePkListFragment;

public class PkSelectListAdapter extends ListAdapter<PkSelectItem, PkSelectListAdapter.SelectViewHolder> {
    public final CreatePkListFragment fragment;

    public interface OnItemClickListener {
        void onItemClick(PkSelectItem item);
    }

    public static final class SelectViewHolder extends RecyclerView.ViewHolder {
        /**
         * Rewritten on every bind, because holders are recycled across positions; it stays null
         * until the first bind.
         */
        public PkSelectItem selectItem;

        public final ImageView selectIcon;

        public final TextView title;

        public SelectViewHolder(@NonNull View itemView, CreatePkListFragment fragment) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            selectIcon = itemView.findViewById(R.id.iv_sel);
            // The lambda reads selectItem when the click happens, not when the holder is built, so
            // a recycled holder reports whatever item was bound to it last.
            itemView.setOnClickListener(v -> fragment.onItemClick(selectItem));
        }
    }

    public PkSelectListAdapter(CreatePkListFragment fragment) {
        super(new PkSelectDiffCallback());
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public SelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_setting_select_item, parent, false);
        return new SelectViewHolder(itemView, fragment);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectViewHolder holder, int position) {
        PkSelectItem selectItem = getItem(position);
        holder.selectItem = selectItem;
        holder.title.setText(selectItem.getSelectName());
        // Both branches set the title color and the icon, since a recycled holder would otherwise
        // keep the look of the item it showed before.
        if (selectItem.isSelected()) {
            holder.title.setTextColor(Color.parseColor("#BA36FE"));
            holder.selectIcon.setImageResource(R.drawable.ic_sel);
        }
        else {
            holder.title.setTextColor(Color.parseColor("#333333"));
            holder.selectIcon.setImageResource(R.drawable.ic_unsel);
        }
    }
}
