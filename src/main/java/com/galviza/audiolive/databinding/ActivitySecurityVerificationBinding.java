/*
 * Binds the activity_security_verification layout to typed fields: ten child views under a
 * ConstraintLayout root. inflate creates the layout without attaching it and then calls bind. bind
 * looks the views up by id in constructor order. The first missing id aborts with
 * NullPointerException, and a root of another class fails the cast. The constructor stores the
 * given views without checking them.
 */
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
 * View references for the security verification screen, including the toolBar, radio group and two
 * edit texts.
 */
public final class ActivitySecurityVerificationBinding implements ViewBinding {
    /**
     * The root passed to bind; getRoot returns it as a View.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final AppCompatTextView btnVerify;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final RadioGroup groupWayVerifying;

    @NonNull
    public final AppCompatEditText inputCode;

    /**
     * Found by input_info_layout and typed as AppCompatEditText, so the view with that id must be
     * an edit text or the assignment from findChildViewById fails with ClassCastException.
     */
    @NonNull
    public final AppCompatEditText inputInfoLayout;

    @NonNull
    public final View midSplit;

    @NonNull
    public final TextView prefix;

    @NonNull
    public final MaterialToolbar toolBar;

    /**
     * Parameter order matches the lookup order in bind; a caller building this directly must keep
     * it.
     */
    public ActivitySecurityVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView btnVerify,
            @NonNull FrameLayout flContainer, @NonNull RadioGroup groupWayVerifying,
            @NonNull AppCompatEditText inputCode,
            @NonNull AppCompatEditText inputInfoLayout, @NonNull View midSplit,
            @NonNull TextView prefix, @NonNull MaterialToolbar toolBar) {
        this.rootView = rootView;
        this.bg = bg;
        this.btnConfirm = btnConfirm;
        this.btnVerify = btnVerify;
        this.flContainer = flContainer;
        this.groupWayVerifying = groupWayVerifying;
        this.inputCode = inputCode;
        this.inputInfoLayout = inputInfoLayout;
        this.midSplit = midSplit;
        this.prefix = prefix;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root carries no parent layout params.
     */
    @NonNull
    public static ActivitySecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with attachToRoot false so it returns the layout root. The root is
     * added to parent only when attachToParent is true, which then needs a non-null parent.
     */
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
        // Labeled block: a null lookup breaks out to the throw with id still holding the failing
        // id, and success returns from inside.
        missingId: {
            // Each id is stored before its lookup. For example, if prefix is missing, id is
            // R.id.prefix when the block exits.
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_verify;
            AppCompatTextView btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.group_way_verifying;
            RadioGroup groupWayVerifying = ViewBindings.findChildViewById(rootView, id);
            if (groupWayVerifying == null) {
                break missingId;
            }

            id = R.id.input_code;
            AppCompatEditText inputCode = ViewBindings.findChildViewById(rootView, id);
            if (inputCode == null) {
                break missingId;
            }

            id = R.id.input_info_layout;
            AppCompatEditText inputInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputInfoLayout == null) {
                break missingId;
            }

            id = R.id.mid_split;
            View midSplit = ViewBindings.findChildViewById(rootView, id);
            if (midSplit == null) {
                break missingId;
            }

            id = R.id.prefix;
            TextView prefix = ViewBindings.findChildViewById(rootView, id);
            if (prefix == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new ActivitySecurityVerificationBinding((ConstraintLayout) rootView, bg,
                    btnConfirm, btnVerify, flContainer, groupWayVerifying, inputCode,
                    inputInfoLayout, midSplit, prefix, toolBar);
        }
        // Converts the failing id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
