package com.galviza.audiolive.common.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.data.model.TaskGift;

import kotlinx.coroutines.b1_2;
import kotlinx.coroutines.f;

/**
 * Each invoke passes giftManager and forceRefresh to a new TaskGiftManager$getGift$1$1 handed to
 * f.b, then returns Unit.
 */
public final class GetGiftAction implements Function0 {

    public final TaskGift giftManager;

    public final boolean forceRefresh;

    public GetGiftAction(TaskGift giftManager, boolean forceRefresh) {
        this.giftManager = giftManager;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke() {
        f.b(
                b1_2.a,
                null,
                null,
                new TaskGiftManager$getGift$1$1(
                        this.giftManager,
                        this.forceRefresh,
                        null
                ),
                3
        );
        return Unit.a;
    }

}
