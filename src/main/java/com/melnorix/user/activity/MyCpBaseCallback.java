/*
 * Kotlin two-argument callback bound to a MyCpBaseActivity. It receives an IntimacyRankItem and
 * its Integer position, and it returns the result of either the profile opener or the invite click
 * handler.
 */
package com.melnorix.user.activity;

import com.melnorix.user.model.IntimacyRankItem;
import com.melnorix.user.ui.activity.MyCpBaseActivity;

import kotlin.jvm.functions.Function2;

public final class MyCpBaseCallback implements Function2 {
    public final int kind;
    public final MyCpBaseActivity owner;

    public MyCpBaseCallback(MyCpBaseActivity myCpBaseActivity, int i) {
        this.kind = i;
        this.owner = myCpBaseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0 /*0*/:
                // The owner is cast to MyCpActivity here, so kind 0 works only when the owner is
                // that subclass. Any other MyCpBaseActivity throws ClassCastException.
                return MyCpActivity.openUserProfile((MyCpActivity) this.owner, (IntimacyRankItem) obj, (Integer) obj2);
            default:
                return MyCpBaseActivity.onInviteItemClick(this.owner, (IntimacyRankItem) obj, (Integer) obj2);
        }
    }
}
