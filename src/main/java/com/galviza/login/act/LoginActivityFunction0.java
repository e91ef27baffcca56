/*
 * Wraps one of three LoginActivity static callbacks as a Kotlin Function0, so the activity's
 * handlers can be passed where a no-argument function is expected.
 */
package com.galviza.login.act;

import kotlin.jvm.functions.Function0;

public final class LoginActivityFunction0 implements Function0 {
    // selects which LoginActivity callback this instance runs
    public final int mode;
    public final LoginActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return LoginActivity.reportLineNoNet(this.activity);
            case 1:
                return LoginActivity.requestLineToken(this.activity);
            // Every mode other than 0 and 1, not only 2, runs readRefer.
            default:
                return LoginActivity.readRefer(this.activity);
        }
    }

    public LoginActivityFunction0(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
