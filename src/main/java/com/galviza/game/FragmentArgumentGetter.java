/*
 * Supplies one string argument of a UrlGameDialogFragment through Kotlin's Function0. Each invoke
 * call reads the fragment's current arguments bundle, so nothing is cached between calls.
 */
package com.galviza.game;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

/* Reads the "gameId" (index 0) or otherwise the "ratio" argument of the fragment. */
public final class FragmentArgumentGetter implements Function0 {
    public final int index;
    public final UrlGameDialogFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any index other than 0 takes the default branch, so 1, 2 or -1 all read the same key.
        // Both branches return null when the fragment has no arguments bundle or the key is
        // absent.
        switch (this.index) {
            case 0:
                BaseBundle arguments = this.fragment.getArguments();
                if (arguments != null) {
                    return arguments.getString("gameId");
                }
                return null;
            default:
                BaseBundle arguments2 = this.fragment.getArguments();
                if (arguments2 != null) {
                    return arguments2.getString("ratio");
                }
                return null;
        }
    }

    public FragmentArgumentGetter(UrlGameDialogFragment urlGameDialogFragment, int i) {
        this.index = i;
        this.fragment = urlGameDialogFragment;
    }
}
