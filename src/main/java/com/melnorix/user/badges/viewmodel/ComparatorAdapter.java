/*
 * Adapts a BadgeOrderComparator to java.util.Comparator by invoking it on both arguments and
 * taking the int value of its Number result.
 */
package com.melnorix.user.badges.viewmodel;

import java.util.Comparator;

// 把 (T, T) -> Int 的函数适配为 Comparator。
public final class ComparatorAdapter implements Comparator<Object> {
    public final BadgeOrderComparator function;

    public ComparatorAdapter(BadgeOrderComparator function) {
        this.function = function;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // A result that is not a Number throws ClassCastException.
        return ((Number) this.function.invoke(obj, obj2)).intValue();
    }
}
