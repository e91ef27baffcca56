/*
 * Error handler for GameActivity's balance subscription; each error is cast to Throwable and
 * dropped.
 */
package com.galviza.game;

import functions.ActionConsumer;

public final class BalanceErrorConsumer implements ActionConsumer {
    @Override
    public final void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
    }
}
