/*
 * Function0 that holds no state and returns LanguageFragment.createDefaultLayoutParams() on every
 * invoke.
 */
package com.melnorix.user.ui.setting;

import kotlin.jvm.functions.Function0;

public final class LanguageListProvider implements Function0 {
    @Override
    public final Object invoke() {
        return LanguageFragment.createDefaultLayoutParams();
    }
}
