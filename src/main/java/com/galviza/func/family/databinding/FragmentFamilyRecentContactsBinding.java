/*
 * View binding for the fragment_family_recent_contacts layout: a LinearLayout root with a left and
 * a right AppCompatImageView and a divider. inflate builds the tree, and bind resolves left_icon,
 * right_icon and divider in that order, throwing for the first one absent. The fields are final
 * and set once.
 */
package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import com.soldaren.melnorix.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FragmentFamilyRecentContactsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final View divider;

    /**
     * leftIcon and rightIcon share a type, so swapping these arguments compiles but mirrors the
     * icons.
     */
    public FragmentFamilyRecentContactsBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyRecentContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyRecentContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached with parent only for layout params; the addView below attaches on
        // request and fails with a null parent.
        View root = inflater.inflate(R.layout.fragment_family_recent_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyRecentContactsBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: id is updated before each lookup, so a break leaves id naming the view
        // that was not found.
        missingId: {
            id = R.id.left_icon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.right_icon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // Requires a LinearLayout root, or the cast throws ClassCastException.
            return new FragmentFamilyRecentContactsBinding((LinearLayout) rootView, leftIcon, rightIcon, divider);
        }
        // For example, if both icons are found but divider is not, the message names divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
