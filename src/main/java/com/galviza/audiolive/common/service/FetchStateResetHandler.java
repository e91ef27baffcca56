package com.galviza.audiolive.common.service;

import kotlinx.coroutines.a0_2;

import org.jetbrains.annotations.NotNull;

public final class FetchStateResetHandler extends kotlin.coroutines.a_2 implements a0_2 {
    public final HostUiRouter owner;

    public FetchStateResetHandler(HostUiRouter hostUiRouter) {
        super(a0_2.a_2.a);
        this.owner = hostUiRouter;
    }

    @Override
    public final void m(@NotNull Throwable throwable) {
        // The throwable is ignored; the only effect is resetting thirdGameLaunching to false.
        this.owner.thirdGameLaunching = false;
    }
}
