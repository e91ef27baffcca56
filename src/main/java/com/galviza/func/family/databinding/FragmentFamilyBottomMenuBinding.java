/*
 * View binding for the fragment_family_bottom_menu layout: a LinearLayout root holding a single
 * TextView. inflate builds the tree and bind resolves that one child, so bind either succeeds or
 * throws naming that single id.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentFamilyBottomMenuBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView menuText;

    public FragmentFamilyBottomMenuBinding(@NonNull LinearLayout rootLayout, @NonNull TextView menuText) {
        this.rootLayout = rootLayout;
        this.menuText = menuText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout params only; attaching is done by hand below when asked, and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_family_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyBottomMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // menuText is looked up by R.id.title.
            id = R.id.title;
            TextView menuText = ViewBindings.findChildViewById(rootView, id);
            if (menuText == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or the cast throws ClassCastException.
            return new FragmentFamilyBottomMenuBinding((LinearLayout) rootView, menuText);
        }
        // The only possible missing id here is title, so that is the one the message names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
