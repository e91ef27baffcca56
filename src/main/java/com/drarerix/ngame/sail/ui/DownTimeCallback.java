/*
 * Kotlin no-argument callback whose invoke does nothing and returns Unit.INSTANCE.
 */
package com.drarerix.ngame.sail.ui;

import kotlin.jvm.functions.Function0;

public final class DownTimeCallback implements Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
