package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

/**
 * Final view references for one inflated form layout; every field is set once and never
 * reassigned.
 */
public final class FragmentFamilyCreateBinding implements ViewBinding {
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
    @NonNull
    public final RadioButton publicRadio;
    @NonNull
    public final RadioButton privateRadio;
    @NonNull
    public final TextView submitText;
    /**
     * NestedScrollView can act as both a nested-scrolling parent and child, unlike a plain
     * ScrollView.
     */
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final EditText extraInput;
    @NonNull
    public final TextView extraLabel;

    /**
     * Twenty positional arguments with repeated types: three EditText, many TextView and two
     * RadioButton. A swap between same-typed views compiles silently.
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
        // Returns the outer ConstraintLayout, not infoLayout or scrollContainer.
        return rootLayout;
    }

}
