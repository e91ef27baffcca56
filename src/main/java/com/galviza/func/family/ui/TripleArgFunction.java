/*
 * Three-argument callback bound to one target object. Kind 0 sends a click on a user list item to
 * FamilyUserListFragment. Any other kind passes a login line token to LoginActivity. The result of
 * the static handler is returned unchanged.
 */
package com.galviza.func.family.ui;

import com.galviza.func.family.data.FamilyUser;
import com.galviza.login.act.LoginActivity;

import kotlin.jvm.functions.Function3;

public final class TripleArgFunction implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object target;

    public TripleArgFunction(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override  // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        // Argument types depend on the kind. Kind 0 expects Integer, FamilyUser, Integer, while
        // any other kind expects String, Integer, String. Other types fail with a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return FamilyUserListFragment.onUserClick((FamilyUserListFragment) this.target, (Integer) first, (FamilyUser) second, (Integer) third);
            default:
                // The target must be a LoginActivity here, so a FamilyUserListFragment paired with
                // a kind other than 0 fails.
                return LoginActivity.onLineToken((LoginActivity) this.target, (String) first, (Integer) second, (String) third);
        }
    }
}
