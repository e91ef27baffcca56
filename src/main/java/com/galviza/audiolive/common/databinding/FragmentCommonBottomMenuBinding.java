/*
 * Holds typed references for the fragment_common_bottom_menu layout: a LinearLayout root and one
 * TextView under the menu_text id. The no-parent inflate delegates to the three-argument form,
 * which inflates, optionally attaches and then calls bind; bind checks the single child and throws
 * if it is absent.
 */
package com.galviza.audiolive.common.databinding;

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

public final class FragmentCommonBottomMenuBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView menuText;

    public FragmentCommonBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView menuText) {
        this.rootView = rootView;
        this.menuText = menuText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCommonBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_common_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonBottomMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.menu_text;
            TextView menuText = ViewBindings.findChildViewById(rootView, id);
            if (menuText == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a LinearLayout; any other root passed to bind
            // fails here with ClassCastException after the child lookup has already succeeded.
            return new FragmentCommonBottomMenuBinding((LinearLayout) rootView, menuText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
