/*
 * Paired with the store getter in the pay-country dialog, so the shared ViewModel is built with
 * the activity's default factory; invoke calls requireActivity, which throws IllegalStateException
 * if the fragment is not attached.
 */
package com.galviza.wallet.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


/** Supplies the ViewModel factory of the fragment's activity. */
public final class RequireActivityGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    @Override
    public ViewModelProvider.Factory invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public RequireActivityGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
