/*
 * View binding for the fragment_family_create layout: a ConstraintLayout root plus 19 children
 * covering name, description and extra inputs with their labels, a cover image, an avatar, an
 * options row, public and private radio buttons, a submit text, a loading bar and a scroll
 * container. inflate builds the tree, bind resolves the 19 ids one by one and stops at the first
 * absent one, and the constructor stores the views. Nothing here links the radio buttons or
 * validates the inputs; this class only holds references.
 */
package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.soldaren.melnorix.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

public final class FragmentFamilyCreateBinding implements ViewBinding {
    /**
     * The layout root; getRoot returns this, not scrollContainer.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView coverLabel;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final LinearLayout optionsLayout;
    @NonNull
    public final TextView option1Text;
    @NonNull
    public final TextView option2Text;
    @NonNull
    public final View divider;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final EditText descInput;
    @NonNull
    public final TextView descLabel;
    @NonNull
    public final ProgressBar loadingBar;
    /**
     * publicRadio and privateRadio are separate fields; this class does nothing to keep only one
     * of them checked.
     */
    @NonNull
    public final RadioButton publicRadio;
    @NonNull
    public final RadioButton privateRadio;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final EditText extraInput;
    @NonNull
    public final TextView extraLabel;

    /**
     * Takes 20 values, and many share a type (three EditTexts, seven TextViews, two RadioButtons,
     * two ConstraintLayouts), so a swapped pair still compiles but binds the wrong view to each
     * field. bind passes them in exactly this order.
     */
    public FragmentFamilyCreateBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText nameInput, @NonNull TextView nameLabel, @NonNull ImageView coverImage, @NonNull TextView coverLabel, @NonNull ConstraintLayout infoLayout, @NonNull LinearLayout optionsLayout, @NonNull TextView option1Text, @NonNull TextView option2Text, @NonNull View divider, @NonNull CircleImageView avatarImage, @NonNull EditText descInput, @NonNull TextView descLabel, @NonNull ProgressBar loadingBar, @NonNull RadioButton publicRadio, @NonNull RadioButton privateRadio, @NonNull TextView submitText, @NonNull NestedScrollView scrollContainer, @NonNull EditText extraInput, @NonNull TextView extraLabel) {
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.coverImage = coverImage;
        this.coverLabel = coverLabel;
        this.infoLayout = infoLayout;
        this.optionsLayout = optionsLayout;
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.descInput = descInput;
        this.descLabel = descLabel;
        this.loadingBar = loadingBar;
        this.publicRadio = publicRadio;
        this.privateRadio = privateRadio;
        this.submitText = submitText;
        this.scrollContainer = scrollContainer;
        this.extraInput = extraInput;
        this.extraLabel = extraLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, passing parent only to resolve layout params; the addView
        // below attaches on request and fails with a null parent.
        View root = inflater.inflate(R.layout.fragment_family_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyCreateBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each step records its id before searching, so a break leaves id pointing
        // at the first view that was not found.
        missingId: {
            id = R.id.name_input;
            // findChildViewById searches beneath rootView, not rootView itself.
            EditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.name_label;
            TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
            if (nameLabel == null) {
                break missingId;
            }
            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = R.id.cover_label;
            TextView coverLabel = ViewBindings.findChildViewById(rootView, id);
            if (coverLabel == null) {
                break missingId;
            }
            id = R.id.info_layout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.options_layout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }
            id = R.id.option1_text;
            TextView option1Text = ViewBindings.findChildViewById(rootView, id);
            if (option1Text == null) {
                break missingId;
            }
            id = R.id.option2_text;
            TextView option2Text = ViewBindings.findChildViewById(rootView, id);
            if (option2Text == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.desc_input;
            EditText descInput = ViewBindings.findChildViewById(rootView, id);
            if (descInput == null) {
                break missingId;
            }
            id = R.id.desc_label;
            TextView descLabel = ViewBindings.findChildViewById(rootView, id);
            if (descLabel == null) {
                break missingId;
            }
            id = R.id.loading_bar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }
            id = R.id.public_radio;
            // publicRadio is checked before privateRadio, so if both are missing the error names
            // public_radio.
            RadioButton publicRadio = ViewBindings.findChildViewById(rootView, id);
            if (publicRadio == null) {
                break missingId;
            }
            id = R.id.private_radio;
            RadioButton privateRadio = ViewBindings.findChildViewById(rootView, id);
            if (privateRadio == null) {
                break missingId;
            }
            id = R.id.submit_text;
            TextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }
            id = R.id.scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            id = R.id.extra_input;
            EditText extraInput = ViewBindings.findChildViewById(rootView, id);
            if (extraInput == null) {
                break missingId;
            }
            id = R.id.extra_label;
            TextView extraLabel = ViewBindings.findChildViewById(rootView, id);
            if (extraLabel == null) {
                break missingId;
            }
            // Requires a ConstraintLayout root, or the cast throws ClassCastException.
            return new FragmentFamilyCreateBinding((ConstraintLayout) rootView, nameInput, nameLabel, coverImage, coverLabel, infoLayout, optionsLayout, option1Text, option2Text, divider, avatarImage, descInput, descLabel, loadingBar, publicRadio, privateRadio, submitText, scrollContainer, extraInput, extraLabel);
        }
        // Only the first gap in lookup order is reported. For example, if public_radio and
        // extra_label are both absent, the message names public_radio, because the block breaks at
        // the 14th of 19 lookups and extra_label, the 19th, is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
