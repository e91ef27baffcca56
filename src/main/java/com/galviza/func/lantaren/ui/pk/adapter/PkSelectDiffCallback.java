/*
 * Tells RecyclerView's ListAdapter how to diff PkSelectItem lists: identity by select id, content
 * by equals.
 */
package com.galviza.func.lantaren.ui.pk.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.galviza.func.lantaren.data.PkSelectItem;

import java.util.Objects;

public final class PkSelectDiffCallback extends DiffUtil.ItemCallback<PkSelectItem> {
    @Override
    public boolean areItemsTheSame(@NonNull PkSelectItem oldItem, @NonNull PkSelectItem newItem) {
        // Objects.equals tolerates null ids, so two items that both lack an id count as the same
        // row.
        return Objects.equals(oldItem.getSelectId(), newItem.getSelectId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull PkSelectItem oldItem, @NonNull PkSelectItem newItem) {
        // Delegates to PkSelectItem.equals; a false result here makes the adapter rebind that row.
        return Objects.equals(oldItem, newItem);
    }
}
