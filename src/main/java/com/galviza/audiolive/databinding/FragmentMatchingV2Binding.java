package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.soldaren.melnorix.R;

/**
 * View references for the matching screen. The three card fields are nested bindings rather than
 * views.
 */
public final class FragmentMatchingV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final View borderView;

    @NonNull
    public final LayoutMatchingTabCardV2Binding matchGroupCard;

    @NonNull
    public final LayoutMatchingTabCardV2Binding matchRandomCard;

    @NonNull
    public final LayoutMatchingTabCardV2Binding matchSingleCard;

    @NonNull
    public final LinearLayoutCompat sectionMatchCompat;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final View topBorderView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The three card bindings share a type, as do the two border Views, so argument order must
     * follow the field names.
     */
    public FragmentMatchingV2Binding(@NonNull LinearLayoutCompat rootView,
            @NonNull View borderView, @NonNull LayoutMatchingTabCardV2Binding matchGroupCard,
            @NonNull LayoutMatchingTabCardV2Binding matchRandomCard,
            @NonNull LayoutMatchingTabCardV2Binding matchSingleCard,
            @NonNull LinearLayoutCompat sectionMatchCompat, @NonNull CustomTabLayout tabLayout,
            @NonNull View topBorderView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.borderView = borderView;
        this.matchGroupCard = matchGroupCard;
        this.matchRandomCard = matchRandomCard;
        this.matchSingleCard = matchSingleCard;
        this.sectionMatchCompat = sectionMatchCompat;
        this.tabLayout = tabLayout;
        this.topBorderView = topBorderView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchingV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchingV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_matching_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchingV2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.border_view;
            View borderView = ViewBindings.findChildViewById(rootView, id);
            if (borderView == null) {
                break missingId;
            }

            id = R.id.match_group_card;
            View matchGroupCard = ViewBindings.findChildViewById(rootView, id);
            if (matchGroupCard == null) {
                break missingId;
            }
            LayoutMatchingTabCardV2Binding binding_matchGroupCard = LayoutMatchingTabCardV2Binding.bind(matchGroupCard);

            id = R.id.match_random_card;
            View matchRandomCard = ViewBindings.findChildViewById(rootView, id);
            if (matchRandomCard == null) {
                break missingId;
            }
            LayoutMatchingTabCardV2Binding binding_matchRandomCard = LayoutMatchingTabCardV2Binding.bind(matchRandomCard);

            id = R.id.match_single_card;
            View matchSingleCard = ViewBindings.findChildViewById(rootView, id);
            if (matchSingleCard == null) {
                break missingId;
            }
            LayoutMatchingTabCardV2Binding binding_matchSingleCard = LayoutMatchingTabCardV2Binding.bind(matchSingleCard);

            id = R.id.section_match_compat;
            LinearLayoutCompat sectionMatchCompat = ViewBindings.findChildViewById(rootView, id);
            if (sectionMatchCompat == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_border_view;
            View topBorderView = ViewBindings.findChildViewById(rootView, id);
            if (topBorderView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentMatchingV2Binding((LinearLayoutCompat) rootView, borderView,
                    binding_matchGroupCard, binding_matchRandomCard, binding_matchSingleCard,
                    sectionMatchCompat, tabLayout, topBorderView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
