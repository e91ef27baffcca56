/*
 * A coroutine exception handler that, on any uncaught exception in its coroutine, sets the owner's
 * dynamicLinkLaunching flag to false; it neither logs nor rethrows.
 */
package com.galviza.audiolive.common.service;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class LoadStateResetHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final HostUiRouter owner;


    public LoadStateResetHandler(HostUiRouter hostUiRouter) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element as its handler.
        super(CoroutineExceptionHandler.Key);
        this.owner = hostUiRouter;
    }


    @Override
    public final void handleException(@NotNull CoroutineContext context, @NotNull Throwable throwable) {
        this.owner.dynamicLinkLaunching = false;
    }

}
