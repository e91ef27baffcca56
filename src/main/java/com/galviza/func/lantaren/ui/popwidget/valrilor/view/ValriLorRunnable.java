package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import com.galviza.gift.fragment.GiftPlayerFragment;

import kotlin.jvm.functions.Function0;

/**
 * Type 0 hands the function to ValriLorFragment.runOnMain. Any other type hands it to
 * GiftPlayerFragment.invokeGiftCallback. It is not invoked here.
 */
public final class ValriLorRunnable implements Runnable {
    public final int type;
    public final Function0 function;

    public ValriLorRunnable(Function0 function0, int i) {
        this.type = i;
        this.function = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ValriLorFragment.runOnMain(this.function);
                return;
            default:
                GiftPlayerFragment.invokeGiftCallback(this.function);
                return;
        }
    }
}
