/*
 * View binding for the activity_family_create layout. inflate builds the view tree, bind resolves
 * the back button, status bar, title and title bar by id, and the constructor stores them next to
 * the root. Each field is final, so a binding stays tied to the tree it was bound from.
 */
package com.galviza.func.family.databinding;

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

import com.soldaren.melnorix.R;

public final class ActivityFamilyCreateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView back;
    @NonNull
    public final View statusBar;
    @NonNull
    public final TextView title;
    @NonNull
    public final ConstraintLayout titleBar;

    public ActivityFamilyCreateBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView back, @NonNull View statusBar, @NonNull TextView title, @NonNull ConstraintLayout titleBar) {
        this.rootLayout = rootLayout;
        this.back = back;
        this.statusBar = statusBar;
        this.title = title;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the outer ConstraintLayout passed first to the constructor, not
        // titleBar.
        return rootLayout;
    }

    @NonNull
    public static ActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the inflated root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFamilyCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false while still passing parent, so layout params
        // are resolved against the parent and attaching is done by hand below. A true flag with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_family_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFamilyCreateBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each lookup records its id before searching, so any break leaves id
        // naming the first view that was not found, and the views are checked in this fixed order.
        missingId: {
            id = R.id.back;
            // findChildViewById searches the descendants of rootView, not rootView itself.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ActivityFamilyCreateBinding((ConstraintLayout) rootView, back, statusBar,
                    title, titleBar);
        }
        // Reached only through a break. The message carries the full resource name of the missing
        // id; for example, if back, status_bar and title are found, it names title_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
