/*
 * Holds one constant. Its static block builds a lazy wrapper, a deque and a weak reference and
 * keeps none of them.
 */
package com.galviza.audiolive.common.utils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

import com.melnorix.user.badges.SwitchedSupplier;

public final class CacheHolder {

    public static final int DEFAULT_VALUE = 0;

    static {
        kotlin.LazyKt.lazy(new SwitchedSupplier(8));
        new ArrayDeque<>(50);
        new WeakReference<>(null);
    }
}
