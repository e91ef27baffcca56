/*
 * Routes a value to ValriLorFragment and returns the handler's result. Type 0 passes a Boolean to
 * onLoadingChanged, and any other type passes a Throwable to retryRxBus.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.view;

import kotlin.jvm.functions.Function1;

public final class ValriLorStateFunction implements Function1 {
    public final int type;
    public final ValriLorFragment fragment;

    public ValriLorStateFunction(ValriLorFragment valriLorFragment, int i) {
        this.type = i;
        this.fragment = valriLorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The argument class must match the type; for example, a Throwable given to a type
                // 0 instance throws ClassCastException.
                return ValriLorFragment.onLoadingChanged(this.fragment, (Boolean) obj);
            default:
                return ValriLorFragment.retryRxBus(this.fragment, (Throwable) obj);
        }
    }
}
