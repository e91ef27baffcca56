/*
 * Lists selectable room settings, diffing each submitted list with RoomSelectDiffCallback and
 * binding each setting to a title and a selected or unselected icon. Each holder keeps the setting
 * it last bound. A tap calls EditRoomListFragment.onItemClick with that setting, so the fragment
 * receives the row's current item rather than one captured when the holder was created.
 */
package com.galviza.func.lantaren.ui.room.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaren.melnorix.R;
import com.galviza.func.lantaren.ui.setting.EditRoomListFragment;

import app.data.model.SelectableSetting;

public class RoomSelectListAdapter extends ListAdapter<SelectableSetting, RoomSelectListAdapter.SelectViewHolder> {
    public final EditRoomListFragment fragment;

    public RoomSelectListAdapter(EditRoomListFragment fragment) {
        super(new RoomSelectDiffCallback());
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public final SelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_setting_select_item, parent, false);
        return new SelectViewHolder(view, fragment);
    }

    @Override
    public final void onBindViewHolder(@NonNull SelectViewHolder holder, int position) {
        SelectableSetting item = getItem(position);
        holder.bindData(item);
    }


    public static final class SelectViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final ImageView selectIcon;
        public SelectableSetting item;

        public SelectViewHolder(@NonNull View itemView, EditRoomListFragment fragment) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            selectIcon = itemView.findViewById(R.id.iv_sel);
            // The lambda reads item when the row is clicked, not when the holder is made, so a
            // recycled row reports the setting it now shows; a tap before any bind passes null.
            itemView.setOnClickListener(v -> fragment.onItemClick(SelectViewHolder.this.item));
        }

        public void bindData(SelectableSetting item) {
            this.item = item;
            titleView.setText(item.getSettingName());
            // Selected rows get the highlight text color and the checked icon; both branches set
            // the color and the icon, so a recycled row never keeps the other state.
            if(item.isSelected()) {
                titleView.setTextColor(Color.parseColor("#BA36FE"));
                selectIcon.setImageResource(R.drawable.ic_sel);
            } else {
                titleView.setTextColor(Color.parseColor("#333333"));
                selectIcon.setImageResource(R.drawable.ic_unsel);
            }
        }

    }

    public interface SelectItemClickListener {
        void onItemClick(SelectableSetting item);
    }

}
