package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Final references to the search input, icon, cancel text and divider of one inflated layout.
 */
public final class FragmentFamilySearchContactsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final View divider;

    public FragmentFamilySearchContactsBinding(@NonNull LinearLayout rootLayout, @NonNull EditText searchInput, @NonNull AppCompatImageView searchIcon, @NonNull TextView cancelText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.cancelText = cancelText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout root; searchInput is reached through its own field.
        return rootLayout;
    }

}
