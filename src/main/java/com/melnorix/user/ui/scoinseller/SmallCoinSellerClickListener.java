/*
 * Click handler for one coin-seller row's chat button. It drops fast repeated clicks, reports a
 * click_coin_seller_chat_btn event carrying the row's user id, then hands the row data to the
 * generated onBind block, which it passes to f.b. The four fields are captured once per bound row
 * and passed unchanged into that block.
 */
package com.melnorix.user.ui.scoinseller;

import common.FastClickChecker;
import android.view.View;

import callback.ItemClickListener;

import com.galviza.audiolive.common.utils.EventTracker;

import java.util.LinkedHashMap;


import kotlinx.coroutines.b1_2;
import kotlinx.coroutines.f;
import kotlinx.coroutines.internal.r_2;
import kotlinx.coroutines.q0;
import kotlinx.coroutines.s1_2;

public final class SmallCoinSellerClickListener implements View.OnClickListener {

    public final SmallCoinSellerRecModel.Rec rec;

    public final ItemClickListener owner;

    public final SmallCoinSellerFragment.SmallCoinSellerDelegate.SmallCoinViewHolder holder;

    public final int position;

    public SmallCoinSellerClickListener(
            SmallCoinSellerRecModel.Rec rec,
            ItemClickListener owner,
            SmallCoinSellerFragment.SmallCoinSellerDelegate.SmallCoinViewHolder holder,
            int position
    ) {
        this.rec = rec;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int viewType = SmallCoinSellerFragment.SmallCoinSellerDelegate.SmallCoinViewHolder.VIEW_TYPE;
        // Ignore repeated clicks within 500 ms
        if (FastClickChecker.isFastClick(it, 500L)) {
            return;
        }
        LinkedHashMap params = EventTracker.reportedKeys;
        // Only the sixth argument carries row data. When rec is null the event is still reported,
        // with a null user id instead of a failure.
        EventTracker.reportEventWithDefaults(
                "click_coin_seller_chat_btn",
                null,
                null,
                null,
                null,
                rec != null ? rec.getUserId() : null,
                null,
                null,
                null,
                null,
                false,
                2014
        );
        Object defaultDispatcher = q0.a;
        s1_2 mainDispatcher = r_2.a;
        // The block gets the rec, owner, holder and position captured at construction, plus null
        // as its last argument, so it works on the clicked row's values.
        SmallCoinSellerFragment$SmallCoinSellerDelegate$SmallCoinViewHolder$onBind$2$1 block =
                new SmallCoinSellerFragment$SmallCoinSellerDelegate$SmallCoinViewHolder$onBind$2$1(rec, owner, holder, position, null);
        f.b(b1_2.a, mainDispatcher, null, block, 2);
    }
}
