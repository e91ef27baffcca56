/*
 * Two-argument Kotlin function bound to a fragment. Kind 0 forwards a Gift and an Integer to
 * GiftAndEquipmentListFragment.onGiftClicked. Any other kind forwards a GiftEvent and a
 * one-argument callback to GiftPlayerFragment.postSurpriseBoxGift. Either way the handler's result
 * is returned as is.
 */
package com.galviza.gift.dialog;

import androidx.fragment.app.Fragment;

import com.galviza.audiolive.common.service.GiftEvent;
import com.galviza.gift.data.Gift;
import com.galviza.gift.fragment.GiftPlayerFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Two-argument callback that dispatches to a fragment method chosen by kind
public final class GiftFragmentInvoker implements Function2 {
    public final int kind;
    public final Fragment fragment;

    public GiftFragmentInvoker(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The fragment and both argument casts must agree with kind, or invoke throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return GiftAndEquipmentListFragment.onGiftClicked((GiftAndEquipmentListFragment) fragment, (Gift) arg1, (Integer) arg2);
            default:
                return GiftPlayerFragment.postSurpriseBoxGift((GiftPlayerFragment) fragment, (GiftEvent) arg1,
                        (Function1) arg2);
        }
    }
}
