/*
 * A Kotlin no-argument function bound to one CMPGoogleDialog. Invoking it runs the toggle chosen
 * by the type code (toggleSwitchO for 0, toggleSwitchH for 1, toggleSwitchL for any other value)
 * and returns that call's result unchanged.
 */
package com.galviza.audiolive.common.dialog;

import kotlin.jvm.functions.Function0;

public final class CmpGoogleDialogFunction implements Function0 {
    public final int type;
    public final CMPGoogleDialog dialog;

    public CmpGoogleDialogFunction(CMPGoogleDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        int currentType = this.type;
        CMPGoogleDialog currentDialog = this.dialog;
        switch (currentType) {
            case 0:
                return CMPGoogleDialog.toggleSwitchO(currentDialog);
            case 1:
                return CMPGoogleDialog.toggleSwitchH(currentDialog);
            default:
                Object result = CMPGoogleDialog.toggleSwitchL(currentDialog);
                return result;
        }
    }
}
