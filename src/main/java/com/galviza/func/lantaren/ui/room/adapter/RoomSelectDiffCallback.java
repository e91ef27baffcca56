/*
 * Diffs selectable settings for a ListAdapter: rows are matched by setting id and rebound when the
 * two settings are not equal.
 */
package com.galviza.func.lantaren.ui.room.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.data.model.SelectableSetting;

public final class RoomSelectDiffCallback extends DiffUtil.ItemCallback<SelectableSetting> {

    @Override
    public boolean areItemsTheSame(@NonNull SelectableSetting oldItem, @NonNull SelectableSetting newItem) {
        // Objects.equals is null-safe, so two settings with null ids count as the same item.
        return Objects.equals(oldItem.getSettingId(), newItem.getSettingId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull SelectableSetting oldItem, @NonNull SelectableSetting newItem) {
        return Objects.equals(oldItem, newItem);
    }

}
