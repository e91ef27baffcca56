/*
 * Wraps GiftQueue$startJobIfNot$1.startJob() as a Kotlin Function0 and returns whatever that call
 * returns.
 */
package com.galviza.gift.widght;

import kotlin.jvm.functions.Function0;

public final class GiftQueueStartJobFunction implements Function0 {
    @Override
    public final Object invoke() {
        return GiftQueue$startJobIfNot$1.startJob();
    }
}
