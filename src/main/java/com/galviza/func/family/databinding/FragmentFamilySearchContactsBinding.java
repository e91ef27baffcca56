/*
 * View binding for the fragment_family_search_contacts layout: a LinearLayout root with a search
 * EditText, a search icon, a cancel text and a divider. inflate builds the tree, and bind resolves
 * those four ids in order, stopping at the first absent one. The class only holds references and
 * adds no search or cancel behaviour.
 */
package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.soldaren.melnorix.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FragmentFamilySearchContactsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final View divider;

    /**
     * Each of the four child arguments has a different type, so a reordering of them fails to
     * compile instead of misbinding fields.
     */
    public FragmentFamilySearchContactsBinding(@NonNull LinearLayout rootLayout, @NonNull EditText searchInput, @NonNull AppCompatImageView searchIcon, @NonNull TextView cancelText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.cancelText = cancelText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilySearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root carries no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilySearchContactsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params and never attaches during inflation; the manual
        // addView below runs on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_family_search_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilySearchContactsBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each lookup sets id first, so a break leaves id naming the first view
        // not found.
        missingId: {
            id = R.id.search_input;
            // findChildViewById searches beneath rootView, not rootView itself.
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.search_icon;
            AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }
            id = R.id.cancel_text;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // Requires a LinearLayout root, or the cast throws ClassCastException.
            return new FragmentFamilySearchContactsBinding((LinearLayout) rootView, searchInput, searchIcon, cancelText, divider);
        }
        // For example, with search_input present but search_icon absent, the message names
        // search_icon and the last two ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
