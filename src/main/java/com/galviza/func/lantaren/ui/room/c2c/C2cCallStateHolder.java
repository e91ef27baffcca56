/*
 * Holds a single static long, lastEnterTime, shared process-wide with no synchronization.
 */
package com.galviza.func.lantaren.ui.room.c2c;

public final class C2cCallStateHolder {
    public static long lastEnterTime;
}
