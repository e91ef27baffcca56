package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View references for the security verification screen, including the toolbar, radio group and two
 * edit texts.
 */
public final class ActivitySecurityVerificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final AppCompatTextView bindInputTitle;

    @NonNull
    public final AppCompatTextView desc;

    @NonNull
    public final FrameLayout layoutInputContainer;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final AppCompatEditText secretEditTextNEW;

    @NonNull
    public final AppCompatEditText secretEditTextNEW2;

    @NonNull
    public final View secretSplitLineNEW;

    @NonNull
    public final TextView sendEmailCodeButton;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The two edit texts share a type, as do the two AppCompatTextViews, so argument order must
     * follow the field names. Each value is stored unchanged.
     */
    public ActivitySecurityVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull AppCompatTextView bindInputTitle, @NonNull AppCompatTextView desc,
            @NonNull FrameLayout layoutInputContainer, @NonNull RadioGroup radioGroup,
            @NonNull AppCompatEditText secretEditTextNEW,
            @NonNull AppCompatEditText secretEditTextNEW2, @NonNull View secretSplitLineNEW,
            @NonNull TextView sendEmailCodeButton, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bg = bg;
        this.bindInputTitle = bindInputTitle;
        this.desc = desc;
        this.layoutInputContainer = layoutInputContainer;
        this.radioGroup = radioGroup;
        this.secretEditTextNEW = secretEditTextNEW;
        this.secretEditTextNEW2 = secretEditTextNEW2;
        this.secretSplitLineNEW = secretSplitLineNEW;
        this.sendEmailCodeButton = sendEmailCodeButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout passed to the constructor.
        return rootView;
    }
}
