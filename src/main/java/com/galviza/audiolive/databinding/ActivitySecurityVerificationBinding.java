package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static ActivitySecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySecurityVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_security_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySecurityVerificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.bind_input_title;
            AppCompatTextView bindInputTitle = ViewBindings.findChildViewById(rootView, id);
            if (bindInputTitle == null) {
                break missingId;
            }

            id = R.id.desc;
            AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.layout_input_container;
            FrameLayout layoutInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutInputContainer == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.secret_edit_text_new;
            AppCompatEditText secretEditTextNEW = ViewBindings.findChildViewById(rootView, id);
            if (secretEditTextNEW == null) {
                break missingId;
            }

            id = R.id.secret_edit_text_new2;
            AppCompatEditText secretEditTextNEW2 = ViewBindings.findChildViewById(rootView, id);
            if (secretEditTextNEW2 == null) {
                break missingId;
            }

            id = R.id.secret_split_line_new;
            View secretSplitLineNEW = ViewBindings.findChildViewById(rootView, id);
            if (secretSplitLineNEW == null) {
                break missingId;
            }

            id = R.id.send_email_code_button;
            TextView sendEmailCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (sendEmailCodeButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivitySecurityVerificationBinding((ConstraintLayout) rootView, bg,
                    bindInputTitle, desc, layoutInputContainer, radioGroup, secretEditTextNEW,
                    secretEditTextNEW2, secretSplitLineNEW, sendEmailCodeButton, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
