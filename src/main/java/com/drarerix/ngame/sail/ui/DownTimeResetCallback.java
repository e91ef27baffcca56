/*
 * Kotlin no-argument callback that has no side effects and only returns Unit.INSTANCE.
 */
package com.drarerix.ngame.sail.ui;

import kotlin.jvm.functions.Function0;

public final class DownTimeResetCallback implements Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
