/*
 * Handles a tap on a PK room entry by first sending a room_click report tagged with the holder's
 * source and adapter position, then entering the room with the explore_pk source. It returns Unit
 * so it can serve as a Kotlin no-argument callback.
 */
package com.galviza.func.lantaren.ui.roomlist;

import com.galviza.audiolive.common.report.ReportBuilder;
import android.content.Context;
import android.text.TextUtils;


import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PkClickAction implements Function0 {
    public final PkViewHolder holder;
    public final long roomId;

    public PkClickAction(PkViewHolder pkViewHolder, long j) {
        this.holder = pkViewHolder;
        this.roomId = j;
    }

    @Override
    public final Object invoke() {
        PkViewHolder this$0 = this.holder;
        long j = this.roomId;
        String source = this$0.getSource();
        // A null or empty source skips only the report, and the room is still entered.
        if (!TextUtils.isEmpty(source)) {
            new ReportBuilder().eventName("room_click").itemId(String.valueOf(j)).actionParam("explore_pk").label(source)
                    .extra(String.valueOf(this$0.getBindingAdapterPosition())).send();
        }
        LantaRenActivity.Companion companion = LantaRenActivity.Companion;
        Context context = this$0.itemView.getContext();
        Long valueOf = Long.valueOf(j);
        companion.getClass();
        // Without a context the room is not opened, but the report above has already been sent.
        if (context != null) {
            LantaRenActivity.enterRoomWithDefaults(context, valueOf, null, "explore_pk", true);
        }
        return Unit.INSTANCE;
    }
}
