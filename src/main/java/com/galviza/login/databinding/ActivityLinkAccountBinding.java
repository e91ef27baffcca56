/*
 * View binding for the activity_link_account layout, whose root is a LinearLayout. It exposes the
 * Facebook, Google and phone rows, delete account and warning sections, icons, descriptions and an
 * included title bar. inflate inflates the layout and calls bind. bind finds all twelve children
 * by id in a fixed order, wraps the title bar in its own binding and builds the object. It throws
 * NullPointerException naming the first id it cannot find.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.soldaren.melnorix.R;

public final class ActivityLinkAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout clFacebook;
    @NonNull
    public final AppCompatImageView ivIconFacebook;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final ConstraintLayout deleteAccountCl;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final AppCompatImageView ivIconGoogle;
    @NonNull
    public final TextView tvDescFacebook;
    @NonNull
    public final ConstraintLayout clGoogle;
    @NonNull
    public final ConstraintLayout phoneWarning;
    @NonNull
    public final ConstraintLayout clPhone;
    @NonNull
    public final TextView tvDescGoogle;
    /**
     * Holds the binding for the included title bar layout rather than a plain View, so its inner
     * views are reached through this object.
     */
    @NonNull
    public final LayoutTitleBarHolderBinding titleBar;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Parameters come in alphabetical order, which differs from both field order and lookup order.
     * Several share the ConstraintLayout or TextView type, so a swap among them compiles but binds
     * the wrong view.
     */
    public ActivityLinkAccountBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clFacebook, @NonNull ConstraintLayout clGoogle, @NonNull ConstraintLayout clPhone, @NonNull LinearLayout content, @NonNull ConstraintLayout deleteAccountCl, @NonNull AppCompatImageView ivIconFacebook, @NonNull AppCompatImageView ivIconGoogle, @NonNull ConstraintLayout phoneWarning, @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull TextView tvDesc, @NonNull TextView tvDescFacebook, @NonNull TextView tvDescGoogle) {
        this.rootView = rootView;
        this.clFacebook = clFacebook;
        this.clGoogle = clGoogle;
        this.clPhone = clPhone;
        this.content = content;
        this.deleteAccountCl = deleteAccountCl;
        this.ivIconFacebook = ivIconFacebook;
        this.ivIconGoogle = ivIconGoogle;
        this.phoneWarning = phoneWarning;
        this.titleBar = titleBar;
        this.tvDesc = tvDesc;
        this.tvDescFacebook = tvDescFacebook;
        this.tvDescGoogle = tvDescGoogle;
    }

    @NonNull
    public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent layout params are built for the root, and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLinkAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns the layout root, which bind
        // expects. Attaching is done by hand afterwards, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_link_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLinkAccountBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break out of this labeled block leaves id as the view
        // that was missing. Views are checked in this order, and the first missing one is the one
        // reported.
        missingId: {
            id = R.id.cl_facebook;
            ConstraintLayout clFacebook = ViewBindings.findChildViewById(rootView, id);
            if (clFacebook == null) {
                break missingId;
            }

            id = R.id.iv_icon_facebook;
            AppCompatImageView ivIconFacebook = ViewBindings.findChildViewById(rootView, id);
            if (ivIconFacebook == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.delete_account_cl;
            ConstraintLayout deleteAccountCl = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountCl == null) {
                break missingId;
            }

            id = R.id.content;
            // The content id must resolve to a LinearLayout, the same type as the root.
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.iv_icon_google;
            AppCompatImageView ivIconGoogle = ViewBindings.findChildViewById(rootView, id);
            if (ivIconGoogle == null) {
                break missingId;
            }

            id = R.id.tv_desc_facebook;
            TextView tvDescFacebook = ViewBindings.findChildViewById(rootView, id);
            if (tvDescFacebook == null) {
                break missingId;
            }

            id = R.id.cl_google;
            ConstraintLayout clGoogle = ViewBindings.findChildViewById(rootView, id);
            if (clGoogle == null) {
                break missingId;
            }

            id = R.id.phone_warning;
            ConstraintLayout phoneWarning = ViewBindings.findChildViewById(rootView, id);
            if (phoneWarning == null) {
                break missingId;
            }

            id = R.id.cl_phone;
            ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
            if (clPhone == null) {
                break missingId;
            }

            id = R.id.tv_desc_google;
            TextView tvDescGoogle = ViewBindings.findChildViewById(rootView, id);
            if (tvDescGoogle == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The included layout is found as a plain View, because only its root is needed here.
            // It is then handed to LayoutTitleBarHolderBinding.bind to get a typed binding.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            LayoutTitleBarHolderBinding binding_titleBar = LayoutTitleBarHolderBinding.bind(titleBar);

            // Arguments follow the constructor's alphabetical order, so this list differs from the
            // lookup order above. The root must be a LinearLayout, or the cast fails with
            // ClassCastException.
            return new ActivityLinkAccountBinding((LinearLayout) rootView, clFacebook,
                    clGoogle, clPhone, content, deleteAccountCl, ivIconFacebook,
                    ivIconGoogle, phoneWarning, binding_titleBar, tvDesc, tvDescFacebook,
                    tvDescGoogle);
        }
        // The numeric id of the missing view is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
