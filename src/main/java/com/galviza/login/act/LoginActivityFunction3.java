/*
 * Wraps one of two LoginActivity static callbacks as a Kotlin Function0 and hands back that
 * callback's result.
 */
package com.galviza.login.act;

import kotlin.jvm.functions.Function0;

public final class LoginActivityFunction3 implements Function0 {
    // selects which LoginActivity callback this instance runs
    public final int mode;
    public final LoginActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return LoginActivity.requestFacebookToken(this.activity);
            // Mode 0 runs requestFacebookToken, and every other value runs onFacebookClick.
            default:
                return LoginActivity.onFacebookClick(this.activity);
        }
    }

    public LoginActivityFunction3(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
