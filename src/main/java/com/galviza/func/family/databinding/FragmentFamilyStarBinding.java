/*
 * View binding for the fragment_family_star layout: four AppCompatTextView tabs, a colour view and
 * a ViewPager2 under a LinearLayout root. inflate builds the tree and bind resolves tv_tab1 to
 * tv_tab4, view_color and vp2 in that order, throwing for the first id absent. The class keeps the
 * tabs and the pager as separate fields and does not connect them.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldaren.melnorix.R;

public final class FragmentFamilyStarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvTab1;

    @NonNull
    public final AppCompatTextView tvTab2;

    @NonNull
    public final AppCompatTextView tvTab3;

    @NonNull
    public final AppCompatTextView tvTab4;

    @NonNull
    public final View viewColor;

    @NonNull
    public final ViewPager2 vp2;

    /**
     * tvTab1 to tvTab4 share a type, so argument order alone fixes which field holds which tab.
     */
    public FragmentFamilyStarBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatTextView tvTab1, @NonNull AppCompatTextView tvTab2, @NonNull AppCompatTextView tvTab3, @NonNull AppCompatTextView tvTab4, @NonNull View viewColor, @NonNull ViewPager2 vp2) {
        this.rootLayout = rootLayout;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvTab4 = tvTab4;
        this.viewColor = viewColor;
        this.vp2 = vp2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyStarBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyStarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; parent only resolves layout params, and the addView below
        // attaches on request and fails with a null parent.
        View root = inflater.inflate(R.layout.fragment_family_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyStarBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: id is set before each lookup, so a break leaves id naming the view that
        // was not found.
        missingId: {
            id = R.id.tv_tab1;
            // findChildViewById searches the descendants of rootView, not rootView itself.
            AppCompatTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab1 == null) {
                break missingId;
            }

            id = R.id.tv_tab2;
            AppCompatTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab2 == null) {
                break missingId;
            }

            id = R.id.tv_tab3;
            AppCompatTextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab3 == null) {
                break missingId;
            }

            id = R.id.tv_tab4;
            AppCompatTextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab4 == null) {
                break missingId;
            }

            id = R.id.view_color;
            View viewColor = ViewBindings.findChildViewById(rootView, id);
            if (viewColor == null) {
                break missingId;
            }

            id = R.id.vp2;
            ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
            if (vp2 == null) {
                break missingId;
            }

            // Requires a LinearLayout root, or the cast throws ClassCastException.
            return new FragmentFamilyStarBinding((LinearLayout) rootView, tvTab1, tvTab2, tvTab3, tvTab4,
                    viewColor, vp2);
        }
        // Tabs are checked in number order. For example, if tv_tab3 and vp2 are both missing, the
        // message names tv_tab3, since the block breaks at the third of six lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
