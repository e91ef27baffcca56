/*
 * Adapts MatchFriendsFragment.onConnectResult to Kotlin's three-argument function type. The
 * fragment, start time and finding result are bound at construction, and the three untyped call
 * arguments are cast and appended.
 */
package com.galviza.audiolive.fragment.friend;

import com.galviza.audiolive.common.data.match.CreateCallRes;
import com.galviza.audiolive.fragment.model.FindingResModel;

import kotlin.jvm.functions.Function3;

public final class FindingCallback implements Function3<Object, Object, Object, Object> {
    public final MatchFriendsFragment fragment;
    public final long startTime;
    public final FindingResModel result;

    public FindingCallback(MatchFriendsFragment fragment, long startTime, FindingResModel result) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.result = result;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        // Arguments must arrive as Boolean, String and CreateCallRes in that order. Any other type
        // throws ClassCastException, while null passes the casts.
        return MatchFriendsFragment.onConnectResult(fragment, startTime, result, (Boolean)arg0, (String)arg1, (CreateCallRes)arg2);
    }
}
