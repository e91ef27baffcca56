package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static FragmentRemoteNetCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRemoteNetCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_remote_net_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRemoteNetCheckBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.radio_button;
            AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.description_text;
            AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.ip_input;
            TextInputEditText ipInput = ViewBindings.findChildViewById(rootView, id);
            if (ipInput == null) {
                break missingId;
            }

            id = R.id.port_input;
            TextInputEditText portInput = ViewBindings.findChildViewById(rootView, id);
            if (portInput == null) {
                break missingId;
            }

            return new FragmentRemoteNetCheckBinding((ConstraintLayout) rootView, titleText,
                    radioButton, descriptionText, iconImage, radioGroup, ipInput, portInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
