/*
 * Sends an Event to RecordListFragment as a one-argument callback. Kind 0 calls onEventSelected,
 * any other kind calls onEventChanged, and the handler's result is returned. Unlike the similar
 * classes here, the constructor takes the kind first and the fragment second.
 */
package com.galviza.wallet.fragment;

import com.galviza.wallet.data.Event;

import kotlin.jvm.functions.Function1;

public final class RecordListFunction implements Function1 {
    public final int kind;
    public final RecordListFragment fragment;

    public RecordListFunction(int i, RecordListFragment recordListFragment) {
        this.kind = i;
        this.fragment = recordListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        RecordListFragment recordListFragment = this.fragment;
        switch (i) {
            case 0:
                return RecordListFragment.onEventSelected(recordListFragment, (Event) obj);
            default:
                return RecordListFragment.onEventChanged(recordListFragment, (Event) obj);
        }
    }
}
