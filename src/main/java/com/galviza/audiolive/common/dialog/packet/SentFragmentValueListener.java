/*
 * Value-change callback for a LuckyPacketSentFragment. invoke casts its argument to Integer and
 * passes it to onUsersValueChanged when kind is 0, or to onCoinsValueChanged otherwise, returning
 * that handler's result. An argument that is not an Integer throws ClassCastException.
 */
package com.galviza.audiolive.common.dialog.packet;

import kotlin.jvm.functions.Function1;

public final class SentFragmentValueListener implements Function1 {
    public final int kind;
    public final LuckyPacketSentFragment fragment;

    public SentFragmentValueListener(final LuckyPacketSentFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object args) {
        switch (kind) {
            case 0:
                return LuckyPacketSentFragment.onUsersValueChanged(fragment, (Integer) args);
            default:
                return LuckyPacketSentFragment.onCoinsValueChanged(fragment, (Integer) args);
        }
    }
}
