/*
 * Supplies values taken from a LuckyPacketSentFragment. Kind 0 returns packetConfigArgument for
 * the fragment, and any other kind returns userNumOf. The handler is called again on every invoke,
 * and nothing is held by this class.
 */
package com.galviza.audiolive.common.dialog.packet;

import kotlin.jvm.functions.Function0;

public final class SentFragmentSupplier implements Function0 {
    public final int kind;
    public final LuckyPacketSentFragment fragment;

    public SentFragmentSupplier(final LuckyPacketSentFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return LuckyPacketSentFragment.packetConfigArgument(fragment);
            default:
                return LuckyPacketSentFragment.userNumOf(fragment);
        }
    }
}
