/*
 * Returns the store only when invoke runs, and requireActivity throws IllegalStateException if the
 * fragment is not attached at that moment; the pay-country dialog passes it so that its ViewModel
 * lives in the activity's store.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


/** Supplies the ViewModelStore of the fragment's activity. */
public final class ActivityViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    @Override
    public ViewModelStore invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }

    public ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
