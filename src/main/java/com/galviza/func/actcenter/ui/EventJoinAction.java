/*
 * When invoked, posts a TaggedValue on the shared RxBus instance, carrying one event row's list
 * position, its event id as a string, and false as the third value; it then returns Unit. Position
 * and bean are fixed at construction, so each invoke posts the same content.
 */
package com.galviza.func.actcenter.ui;

import com.galviza.func.actcenter.bean.CenterEventDetailBean;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model2.TaggedValue;
import app.util2.RxBus;

public final class EventJoinAction implements Function0 {
    public final CenterEventDetailBean bean;
    public final int position;

    public EventJoinAction(CenterEventDetailBean bean, int position) {
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        int VIEW_TYPE = UserEventDelegate.UserEventItemViewHolder.VIEW_TYPE;
        ThreadPoolExecutor executor = RxBus.EXECUTOR;
        RxBus bus = RxBus.Holder.INSTANCE;
        String eventId = String.valueOf(bean.getEventId());
        // A new TaggedValue is built on each invoke, so repeated calls post separate events for
        // the same row.
        bus.post(new TaggedValue(position, eventId, false));
        return Unit.INSTANCE;
    }
}
