/*
 * Adapts a GiftRankComparatorFunction to java.util.Comparator, so the function's result alone
 * decides the order.
 */
package com.galviza.gift.widght;

import java.util.Comparator;

public final class GiftRankComparator implements Comparator {
    public final GiftRankComparatorFunction function;

    public GiftRankComparator(GiftRankComparatorFunction $function) {
        this.function = $function;
    }

    @Override
    public final int compare(Object a, Object b) {
        // The function must return a Number, or this cast throws ClassCastException.
        return ((Number) this.function.invoke(a, b)).intValue();
    }
}
