/*
 * LiveData observer with two roles, set by which constructor built it. Kind 0 sets a
 * MediatorLiveData to whether the view model's giftTabs holds a value. Kind 1 passes the observed
 * Boolean, with the fragment and view model, to GiftListDialogFragment.onTabsReady.
 */
package com.galviza.gift.dialog;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class GiftDialogFirstRechargeObserver implements Observer {
    public final int kind;
    public final GiftDialogViewModel model;
    /**
     * Holds the MediatorLiveData for kind 0 or the GiftListDialogFragment for kind 1; onChanged
     * casts it to match.
     */
    public final Object liveData;

    public GiftDialogFirstRechargeObserver(GiftListDialogFragment fragment,
                                           GiftDialogViewModel model) {
        this.kind = 1;
        this.liveData = fragment;
        this.model = model;
    }

    public GiftDialogFirstRechargeObserver(GiftDialogViewModel model, MediatorLiveData liveData) {
        this.kind = 0;
        this.model = model;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                ((MediatorLiveData) liveData)
                        .setValue(Boolean.valueOf(model.giftTabs.getValue() != null));
                break;
            default:
                GiftListDialogFragment.onTabsReady((GiftListDialogFragment) liveData, model,
                        (Boolean) value);
                break;
        }
    }
}
