/*
 * Tells a ListAdapter how to diff audience entries: the first string identifies a row, and full
 * equality of the triple decides whether its view is rebound.
 */
package com.galviza.func.lantaren.ui.room.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.model.StringTriple;

public final class AudienceDiffCallback extends DiffUtil.ItemCallback<StringTriple> {

    @Override
    public boolean areItemsTheSame(@NonNull StringTriple oldItem, @NonNull StringTriple newItem) {
        // TextUtils.equals treats two null ids as the same item.
        return TextUtils.equals(oldItem.first, newItem.first);
    }

    @Override
    public boolean areContentsTheSame(@NonNull StringTriple oldItem, @NonNull StringTriple newItem) {
        return oldItem.equals(newItem);
    }
    
}
