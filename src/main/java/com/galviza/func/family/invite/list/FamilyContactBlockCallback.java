/*
 * Adapts a one-argument Kotlin callback into a call on the contact list fragment. It carries the
 * blocked user and that user's list position, so an invite result is handled for the exact row it
 * came from.
 */
package com.galviza.func.family.invite.list;

import com.galviza.audiolive.common.data.BlockedUserInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FamilyContactBlockCallback implements Function1 {
    public final FamilyContactListFragment fragment;
    public final BlockedUserInfo blockedUserInfo;
    public final int position;

    public FamilyContactBlockCallback(FamilyContactListFragment familyContactListFragment, BlockedUserInfo blockedUserInfo, int i) {
        this.fragment = familyContactListFragment;
        this.blockedUserInfo = blockedUserInfo;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean and unboxed, so the caller must pass a non-null Boolean
        // or this throws.
        FamilyContactListFragment.handleInviteResult(this.fragment, this.blockedUserInfo, this.position, ((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
