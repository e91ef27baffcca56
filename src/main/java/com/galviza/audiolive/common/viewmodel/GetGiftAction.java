package com.galviza.audiolive.common.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.data.model.TaskGift;

/**
 * Each invoke claims the task gift through TaskGiftManager.getGift (forceRefresh opens the gift
 * dialog), then returns Unit.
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
        TaskGiftManager.INSTANCE.getGift(this.giftManager, this.forceRefresh);
        return Unit.INSTANCE;
    }

}
