/*
 * Binds the fragment_matching_v2 layout to typed fields under a LinearLayoutCompat root. Three of
 * the fields are nested LayoutMatchingTabCardV2Binding objects rather than views. bind finds each
 * card's root by id and binds it straight away with LayoutMatchingTabCardV2Binding.bind. It then
 * continues with the remaining lookups, so an error inside a card surfaces before later ids are
 * checked.
 */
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

public final class FragmentMatchingV2Binding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final View btnFilter;

    /**
     * card1 to card3 hold the nested bindings made from the views with ids card1, card2 and card3,
     * in that order.
     */
    @NonNull
    public final LayoutMatchingTabCardV2Binding card1;

    @NonNull
    public final LayoutMatchingTabCardV2Binding card2;

    @NonNull
    public final LayoutMatchingTabCardV2Binding card3;

    @NonNull
    public final LinearLayoutCompat llTop;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final View topView;

    @NonNull
    public final ViewPager2 vp2;

    /**
     * The card parameters are already bound; the constructor stores them without rebinding.
     */
    public FragmentMatchingV2Binding(@NonNull LinearLayoutCompat rootView,
            @NonNull View btnFilter, @NonNull LayoutMatchingTabCardV2Binding card1,
            @NonNull LayoutMatchingTabCardV2Binding card2,
            @NonNull LayoutMatchingTabCardV2Binding card3,
            @NonNull LinearLayoutCompat llTop, @NonNull CustomTabLayout tabLayout,
            @NonNull View topView, @NonNull ViewPager2 vp2) {
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.llTop = llTop;
        this.tabLayout = tabLayout;
        this.topView = topView;
        this.vp2 = vp2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument inflate with no parent and no attach.
     */
    @NonNull
    public static FragmentMatchingV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so bind gets the layout root; attachToParent true then adds it and
     * needs a non-null parent.
     */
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
        // Labeled block: a null lookup breaks out with id still naming it, and success returns
        // from inside. Failures thrown by a nested card bind are not caught here and pass straight
        // to the caller.
        missingId: {
            id = R.id.btn_filter;
            View btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }

            id = R.id.card1;
            View card1 = ViewBindings.findChildViewById(rootView, id);
            if (card1 == null) {
                break missingId;
            }
            // The card's own views are resolved here, right after its root is found and before
            // ll_top is looked up.
            LayoutMatchingTabCardV2Binding binding_matchGroupCard = LayoutMatchingTabCardV2Binding.bind(card1);

            id = R.id.card2;
            View card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }
            LayoutMatchingTabCardV2Binding binding_matchRandomCard = LayoutMatchingTabCardV2Binding.bind(card2);

            id = R.id.card3;
            View card3 = ViewBindings.findChildViewById(rootView, id);
            if (card3 == null) {
                break missingId;
            }
            LayoutMatchingTabCardV2Binding binding_matchSingleCard = LayoutMatchingTabCardV2Binding.bind(card3);

            id = R.id.ll_top;
            LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.vp2;
            ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
            if (vp2 == null) {
                break missingId;
            }

            // The local names binding_matchGroupCard, binding_matchRandomCard and
            // binding_matchSingleCard map to card1, card2 and card3. The root must be a
            // LinearLayoutCompat for the cast.
            return new FragmentMatchingV2Binding((LinearLayoutCompat) rootView, btnFilter,
                    binding_matchGroupCard, binding_matchRandomCard, binding_matchSingleCard,
                    llTop, tabLayout, topView, vp2);
        }
        // Converts the failing id to its package:type/entry name; a missing card2, for example,
        // gives a message ending in id/card2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
