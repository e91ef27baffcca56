/*
 * Compares two GiftEvent objects by video play priority, so a sort puts higher priorities first.
 */
package com.galviza.gift.widght;

import com.galviza.audiolive.common.service.GiftEvent;

import kotlin.jvm.functions.Function2;

public final class GiftRankComparatorFunction implements Function2 {
    // orders by descending priority, treating null as 0
    @Override
    public final Object invoke(Object o1, Object o2) {
        GiftEvent first = (GiftEvent) o1;
        GiftEvent second = (GiftEvent) o2;
        // Example: if first has priority 5 and second has 2, the result is 2 - 5 = -3, so first
        // sorts ahead.
        return (second != null ? second.getVideoPlayPriority() : 0) - (first != null ? first.getVideoPlayPriority() : 0);
    }
}
