package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of one inflated layout. Every field is final and set once in the constructor.
 */
public final class FragmentRemoteNetCheckBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextInputEditText ipInput;

    @NonNull
    public final TextInputEditText portInput;

    /**
     * Arguments are stored in the order given. titleText and descriptionText share a type, as do
     * ipInput and portInput, so swapping either pair still compiles but binds the wrong view.
     */
    public FragmentRemoteNetCheckBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatRadioButton radioButton,
            @NonNull AppCompatTextView descriptionText,
            @NonNull AppCompatImageView iconImage,
            @NonNull RadioGroup radioGroup,
            @NonNull TextInputEditText ipInput,
            @NonNull TextInputEditText portInput) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.radioButton = radioButton;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.radioGroup = radioGroup;
        this.ipInput = ipInput;
        this.portInput = portInput;
    }

    /**
     * Returns rootLayout, the object passed first to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
