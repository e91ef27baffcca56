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

/**
 * Four tab texts and one ViewPager2; nothing in this class ties a tab index to a page position.
 */
public final class FragmentFamilyStarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView tab1;

    @NonNull
    public final AppCompatTextView tab2;

    @NonNull
    public final AppCompatTextView tab3;

    @NonNull
    public final AppCompatTextView tab4;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 pager;

    /**
     * tab1 to tab4 share a type, so argument order alone fixes which field holds which tab.
     */
    public FragmentFamilyStarBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatTextView tab1, @NonNull AppCompatTextView tab2, @NonNull AppCompatTextView tab3, @NonNull AppCompatTextView tab4, @NonNull View divider, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.divider = divider;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyStarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_family_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyStarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tab1;
            AppCompatTextView tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            AppCompatTextView tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tab3;
            AppCompatTextView tab3 = ViewBindings.findChildViewById(rootView, id);
            if (tab3 == null) {
                break missingId;
            }

            id = R.id.tab4;
            AppCompatTextView tab4 = ViewBindings.findChildViewById(rootView, id);
            if (tab4 == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new FragmentFamilyStarBinding((LinearLayout) rootView, tab1, tab2, tab3, tab4,
                    divider, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
