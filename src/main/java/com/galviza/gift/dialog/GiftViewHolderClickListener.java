/*
 * Click listener for two targets. Kind 0 takes a GiftAdapter.ViewHolder and, if it is bound to a
 * gift, calls its onclick callback with that gift and the holder's position. Any other kind
 * forwards to HeadlineGiftRankDialogActivity.handleClick.
 */
package com.galviza.gift.dialog;

import android.view.View;

import com.galviza.gift.data.Gift;

// Click listener dispatching on kind
public final class GiftViewHolderClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GiftViewHolderClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final GiftAdapter.ViewHolder holder = (GiftAdapter.ViewHolder) target;
                Gift gift = holder.item;
                // A holder with no item bound ignores the tap.
                if (gift != null) {
                    // The position is read at click time, so it follows item moves;
                    // getBindingAdapterPosition gives RecyclerView.NO_POSITION (-1) when the
                    // holder is no longer bound.
                    holder.getOnclick().invoke(gift, holder.getBindingAdapterPosition());
                }
                break;
            default:
                HeadlineGiftRankDialogActivity.handleClick((HeadlineGiftRankDialogActivity) target, view);
                break;
        }
    }
}
