/*
 * View binding for the activity_set_profile layout. It holds the root ConstraintLayout and nine
 * child views: avatar, fragment container, arrow icon, name input, name image, next button and
 * three text views. inflate inflates the layout and hands the root to bind. bind finds each child
 * by id in a fixed order and builds the object. It throws NullPointerException naming the first id
 * it cannot find.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class ActivitySetProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final FragmentContainerView fcvProfile;
    @NonNull
    public final AppCompatImageView ivRight;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageView name;
    @NonNull
    public final ProgressButton btnNext;
    @NonNull
    public final TextView etAge;
    @NonNull
    public final TextView country;
    @NonNull
    public final TextView tvCountry;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Argument order differs from field order. The four TextView arguments share a type, so a swap
     * among etAge, country and tvCountry compiles but binds the wrong view.
     */
    public ActivitySetProfileBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar, @NonNull ProgressButton btnNext, @NonNull TextView etAge, @NonNull TextView country, @NonNull EditText etName, @NonNull FragmentContainerView fcvProfile, @NonNull ImageView name, @NonNull AppCompatImageView ivRight, @NonNull TextView tvCountry) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnNext = btnNext;
        this.etAge = etAge;
        this.country = country;
        this.etName = etName;
        this.fcvProfile = fcvProfile;
        this.name = name;
        this.ivRight = ivRight;
        this.tvCountry = tvCountry;
    }

    @NonNull
    public static ActivitySetProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent layout params are built for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the layout root for bind. A true
        // attachToParent adds it by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_set_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetProfileBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores id before searching, so a break out of this labeled block leaves id
        // pointing at the missing view. If several views are absent, only the first in this order
        // is reported.
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.fcv_profile;
            FragmentContainerView fcvProfile = ViewBindings.findChildViewById(rootView, id);
            if (fcvProfile == null) {
                break missingId;
            }

            id = R.id.iv_right;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            // The id named name must resolve to an ImageView, not a text view, to match this
            // field's type.
            id = R.id.name;
            ImageView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.btn_next;
            ProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // et_age is looked up as a TextView, not an EditText, so text input is not assumed for
            // it.
            id = R.id.et_age;
            TextView etAge = ViewBindings.findChildViewById(rootView, id);
            if (etAge == null) {
                break missingId;
            }

            id = R.id.country;
            TextView country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            // Arguments follow constructor order, which differs from lookup order. The root must
            // be a ConstraintLayout, or the cast throws ClassCastException.
            return new ActivitySetProfileBinding((ConstraintLayout) rootView, avatar,
                    btnNext, etAge, country, etName, fcvProfile,
                    name, ivRight, tvCountry);
        }
        // The stored id is turned into its resource name so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
