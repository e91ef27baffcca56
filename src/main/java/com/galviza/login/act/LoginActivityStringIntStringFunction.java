package com.galviza.login.act;

import kotlin.jvm.functions.Function3;

/**
 * Adapts two LoginActivity handlers taking (String, int, String) to Function3, chosen
 * by mode.
 */
public final class LoginActivityStringIntStringFunction implements Function3<Object, Object, Object, Object> {
    // selects which LoginActivity callback this instance runs
    public final int mode;
    public final LoginActivity activity;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int mode = this.mode;
        String s = (String) o;
        // A null second argument throws NullPointerException on unboxing. An argument of the wrong
        // type throws ClassCastException.
        int num = (Integer) o1;
        String str = (String) o2;
        switch (mode) {
            case 0:
                return LoginActivity.onFacebookToken(this.activity, s, num, str);
            default:
                return LoginActivity.onTokenResult(this.activity, s, num, str);
        }
    }

    public LoginActivityStringIntStringFunction(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
