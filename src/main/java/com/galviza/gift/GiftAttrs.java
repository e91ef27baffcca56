/*
 * Keeps a single attribute id in an array that is filled once, when the class loads.
 */
package com.galviza.gift;

public final class GiftAttrs {
    // styleable attribute ids
    public static final int[] attrs;

    static {
        attrs = new int[]{2130968958};
    }
}
