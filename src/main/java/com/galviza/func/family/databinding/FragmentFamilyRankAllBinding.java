/*
 * View binding for the fragment_family_rank_all layout: two AppCompatTextView tabs and a
 * ViewPager2 under a ConstraintLayout root. inflate builds the tree and bind resolves first_tab,
 * second_tab and pager in order, failing on the first one absent. The class only holds the views
 * and does not link the tabs to the pager.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldaren.melnorix.R;

public final class FragmentFamilyRankAllBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView firstTab;

    @NonNull
    public final AppCompatTextView secondTab;

    @NonNull
    public final ViewPager2 pager;

    /**
     * firstTab and secondTab share a type, so swapping their arguments compiles and silently
     * exchanges the tabs.
     */
    public FragmentFamilyRankAllBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView firstTab, @NonNull AppCompatTextView secondTab, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyRankAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyRankAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and uses parent only for layout params; the addView below attaches
        // on request and fails with a null parent.
        View root = inflater.inflate(R.layout.fragment_family_rank_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyRankAllBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: id is set before each lookup, so a break leaves id naming the view that
        // was not found.
        missingId: {
            id = R.id.first_tab;
            AppCompatTextView firstTab = ViewBindings.findChildViewById(rootView, id);
            if (firstTab == null) {
                break missingId;
            }

            id = R.id.second_tab;
            AppCompatTextView secondTab = ViewBindings.findChildViewById(rootView, id);
            if (secondTab == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root, or the cast throws ClassCastException.
            return new FragmentFamilyRankAllBinding((ConstraintLayout) rootView, firstTab,
                    secondTab, pager);
        }
        // For example, with both tabs present and pager absent, the message names pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
