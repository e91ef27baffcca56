/*
 * A Kotlin Function1 that forwards its argument to one of two static handlers of
 * ItemProfileFragment and returns that handler's result. kind 0 casts the argument to Boolean and
 * calls onFollowStateChanged. Any other kind casts it to SaveEvent and calls onRefreshRequested.
 */
package com.galviza.func.lantaren.ui.popwidget;

import event.SaveEvent;

import kotlin.jvm.functions.Function1;

public final class ItemProfileCallback implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {

        switch (kind) {
            case 0:
                return ItemProfileFragment.onFollowStateChanged(fragment, (Boolean) obj);
            default:
                return ItemProfileFragment.onRefreshRequested(fragment, (SaveEvent) obj);
        }

    }

    public final ItemProfileFragment fragment;
    public final int kind;

    public ItemProfileCallback(ItemProfileFragment itemProfileFragment, int kind) {
        this.kind= kind;
        this.fragment = itemProfileFragment;
    }
}
