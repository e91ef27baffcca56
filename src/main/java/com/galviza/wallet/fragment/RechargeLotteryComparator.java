/*
 * Orders RechargeLotteryItem objects by ascending getIndex, using Long.compare, which avoids the
 * overflow that subtracting two indices could give.
 */
package com.galviza.wallet.fragment;

import com.galviza.wallet.data.RechargeLotteryItem;

import java.util.Comparator;

public final class RechargeLotteryComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((RechargeLotteryItem) obj).getIndex(), ((RechargeLotteryItem) obj2).getIndex());
    }
}
