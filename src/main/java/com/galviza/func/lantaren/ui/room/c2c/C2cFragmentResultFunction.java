/*
 * Function1 that routes its argument to a static LantaRenC2cFragment handler along with the held
 * fragment: type 0 treats it as an EmojiEvent, any other type as a Boolean mic state.
 */
package com.galviza.func.lantaren.ui.room.c2c;

import event.EmojiEvent;

import kotlin.jvm.functions.Function1;

public final class C2cFragmentResultFunction implements Function1 {
    public final int type;

    public C2cFragmentResultFunction(LantaRenC2cFragment lantaRenC2cFragment, int i) {
        this.type = i;
        this.fragment = lantaRenC2cFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return LantaRenC2cFragment.handleEmojiEvent(this.fragment, (EmojiEvent) obj);
            default:
                // The handler's return value is passed straight back to the caller.
                return LantaRenC2cFragment.onMicStateChanged(this.fragment, (Boolean) obj);
        }
    }

    public final LantaRenC2cFragment fragment;
}
