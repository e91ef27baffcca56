/*
 * View binding for the activity_unband layout. It holds the root ConstraintLayout, an ImageView,
 * two TextViews, an included title bar binding and an unlink ProgressButton. inflate inflates the
 * layout and calls bind. bind looks up each child by id in a fixed order, wraps the title bar in
 * its own binding and builds the object. It throws NullPointerException naming the first missing
 * id.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class ActivityUnbandBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView tv;
    @NonNull
    public final LayoutTitleBarHolderBinding titleBar;
    @NonNull
    public final ProgressButton unlink;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    public ActivityUnbandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv, @NonNull TextView name, @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull TextView tv, @NonNull ProgressButton unlink) {
        this.rootView = rootView;
        this.iv = iv;
        this.name = name;
        this.titleBar = titleBar;
        this.tv = tv;
        this.unlink = unlink;
    }

    @NonNull
    public static ActivityUnbandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnbandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root because it is told not to attach. A true
        // attachToParent adds the root by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_unband, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnbandBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every search, so a break out of this labeled block leaves id as
        // the missing view's id. The first missing view in this order is the one reported.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The included title bar is found as a plain View and wrapped in
            // LayoutTitleBarHolderBinding. This wrapping happens before unlink is looked up, so
            // the title bar binding is built even when unlink turns out to be missing.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            LayoutTitleBarHolderBinding binding_titleBar = LayoutTitleBarHolderBinding.bind(titleBar);

            id = R.id.unlink;
            ProgressButton unlink = ViewBindings.findChildViewById(rootView, id);
            if (unlink == null) {
                break missingId;
            }

            // Arguments follow constructor order, which puts titleBar before tv, unlike the lookup
            // order.
            return new ActivityUnbandBinding((ConstraintLayout) rootView, iv,
                    name, binding_titleBar, tv, unlink);
        }
        // The missing view's numeric id is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
