/*
 * Holds typed references to the views of the fragment_remote_net_check layout: a ConstraintLayout
 * root, two text inputs, a radio group with one radio button, two text-view buttons and a back
 * image. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing root to bind. Both routes end in bind, which looks up each of the seven child views by
 * id and hands them to the constructor. The fields are final, so a binding stays tied to the one
 * view tree it was built from.
 */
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

public final class FragmentRemoteNetCheckBinding implements ViewBinding {
    /**
     * The layout root; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView btnConfirm;

    @NonNull
    public final AppCompatRadioButton btnOnline;

    @NonNull
    public final AppCompatTextView btnTest;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RadioGroup rgOnline;

    /**
     * urlsEdit and userEdit share the TextInputEditText type, so only the id used in bind tells
     * them apart.
     */
    @NonNull
    public final TextInputEditText urlsEdit;

    @NonNull
    public final TextInputEditText userEdit;

    /**
     * Arguments are stored in the order given. btnConfirm and btnTest share a type, as do
     * urlsEdit and userEdit, so swapping either pair still compiles but binds the wrong view.
     */
    public FragmentRemoteNetCheckBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView btnConfirm,
            @NonNull AppCompatRadioButton btnOnline,
            @NonNull AppCompatTextView btnTest,
            @NonNull AppCompatImageView ivBack,
            @NonNull RadioGroup rgOnline,
            @NonNull TextInputEditText urlsEdit,
            @NonNull TextInputEditText userEdit) {
        this.rootLayout = rootLayout;
        this.btnConfirm = btnConfirm;
        this.btnOnline = btnOnline;
        this.btnTest = btnTest;
        this.ivBack = ivBack;
        this.rgOnline = rgOnline;
        this.urlsEdit = urlsEdit;
        this.userEdit = userEdit;
    }

    /**
     * Returns the ConstraintLayout root, so callers get the whole inflated tree and not one of the
     * bound children.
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
        // The inflater is given parent with attachToRoot false, so parent only supplies layout
        // params. Whether the view is added is left to the attachToParent check below, and the
        // root is added at most once.
        View root = inflater.inflate(R.layout.fragment_remote_net_check, parent, false);
        // When attachToParent is true the caller must supply a non-null parent, because the root
        // is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the seven children in a fixed order and stops at the first one it cannot find. The
     * cast of rootView to ConstraintLayout throws ClassCastException if the root is of another
     * type.
     */
    @NonNull
    public static FragmentRemoteNetCheckBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // was tried, so the code after the block can name it. For example, if btn_online and
        // user_edit are both absent, the sequence stops at btn_online and only that name is
        // reported.
        missingId: {
            id = R.id.btn_confirm;
            AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_online;
            AppCompatRadioButton btnOnline = ViewBindings.findChildViewById(rootView, id);
            if (btnOnline == null) {
                break missingId;
            }

            id = R.id.btn_test;
            AppCompatTextView btnTest = ViewBindings.findChildViewById(rootView, id);
            if (btnTest == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rg_online;
            RadioGroup rgOnline = ViewBindings.findChildViewById(rootView, id);
            if (rgOnline == null) {
                break missingId;
            }

            id = R.id.urls_edit;
            TextInputEditText urlsEdit = ViewBindings.findChildViewById(rootView, id);
            if (urlsEdit == null) {
                break missingId;
            }

            id = R.id.user_edit;
            TextInputEditText userEdit = ViewBindings.findChildViewById(rootView, id);
            if (userEdit == null) {
                break missingId;
            }

            return new FragmentRemoteNetCheckBinding((ConstraintLayout) rootView, btnConfirm,
                    btnOnline, btnTest, ivBack, rgOnline, urlsEdit, userEdit);
        }
        // getResourceName turns the numeric id into its resource name for the message. The failure
        // is thrown as a NullPointerException instead of returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
