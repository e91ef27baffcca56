/*
 * Exposes two MatchFriendsFragment callbacks as a Kotlin one-argument function, picked by the mode
 * bound at construction.
 */
package com.galviza.audiolive.fragment.friend;

import com.tencent.trtcvoiceroom.model.impl.event.InviteResponseEvent;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class MatchResultHandler implements Function1 {

    public final int mode;
    public final MatchFriendsFragment fragment;

    public MatchResultHandler(MatchFriendsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg0) {
        // Mode 0 expects a kotlin Pair for onStatusChanged, and any other mode expects an
        // InviteResponseEvent. A mismatched argument throws ClassCastException, and the handler's
        // result is returned as is.
        switch (mode) {
            case 0: return MatchFriendsFragment.onStatusChanged(fragment, (Pair) arg0);
            default: return MatchFriendsFragment.onInviteResponse(fragment, (InviteResponseEvent) arg0);
        }
    }
}
