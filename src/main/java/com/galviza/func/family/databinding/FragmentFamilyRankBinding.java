/*
 * View binding for the fragment_family_rank layout. bind resolves a month selector, two dividers,
 * three top-three item views, a SweetRefreshRecyclerView, a SlidingUpPanelLayout, a text and a
 * height view, in that order. Each top-three item is wrapped in its own
 * LayoutFamilyTop3ItemBinding as soon as it is found. inflate builds the tree and hands it to
 * bind, and the constructor stores everything with the root.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.pannel.SlidingUpPanelLayout;
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.galviza.ui_component.widget.FixDragLayout;
import com.soldaren.melnorix.R;

/**
 * The root is a FixDragLayout, and getRoot returns it rather than clSelMon or supl.
 */
public final class FragmentFamilyRankBinding implements ViewBinding {

    @NonNull
    public final FixDragLayout rootLayout;

    @NonNull
    public final ConstraintLayout clSelMon;

    @NonNull
    public final View topDivider;

    /**
     * family1 to family3 are nested bindings rather than raw views, so item widgets are reached
     * through them.
     */
    @NonNull
    public final LayoutFamilyTop3ItemBinding family1;

    @NonNull
    public final LayoutFamilyTop3ItemBinding family2;

    @NonNull
    public final LayoutFamilyTop3ItemBinding family3;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final SweetRefreshRecyclerView srrv;

    @NonNull
    public final SlidingUpPanelLayout supl;

    @NonNull
    public final TextView tvNow;

    @NonNull
    public final View vHeight;

    /**
     * family1, family2 and family3 share a type, so their argument order alone fixes which ranking
     * slot each field holds; the same holds for the three plain Views.
     */
    public FragmentFamilyRankBinding(@NonNull FixDragLayout rootLayout, @NonNull ConstraintLayout clSelMon, @NonNull View topDivider, @NonNull LayoutFamilyTop3ItemBinding family1, @NonNull LayoutFamilyTop3ItemBinding family2, @NonNull LayoutFamilyTop3ItemBinding family3, @NonNull View bottomDivider, @NonNull SweetRefreshRecyclerView srrv, @NonNull SlidingUpPanelLayout supl, @NonNull TextView tvNow, @NonNull View vHeight) {
        this.rootLayout = rootLayout;
        this.clSelMon = clSelMon;
        this.topDivider = topDivider;
        this.family1 = family1;
        this.family2 = family2;
        this.family3 = family3;
        this.bottomDivider = bottomDivider;
        this.srrv = srrv;
        this.supl = supl;
        this.tvNow = tvNow;
        this.vHeight = vHeight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyRankBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; parent only supplies layout params, and the addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_family_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyRankBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: id is set before each lookup, so a break leaves id naming the first
        // absent view.
        missingId: {
            id = R.id.cl_sel_mon;
            ConstraintLayout clSelMon = ViewBindings.findChildViewById(rootView, id);
            if (clSelMon == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.family1;
            // Each top-three item is first found as a plain View and null-checked, so an absent
            // family1, family2 or family3 is reported with its own id before the nested bind runs.
            View family1 = ViewBindings.findChildViewById(rootView, id);
            if (family1 == null) {
                break missingId;
            }
            // Built before the later lookups, so this nested binding is created even if a later id
            // is missing and the outer bind then throws.
            LayoutFamilyTop3ItemBinding binding_firstPlace = LayoutFamilyTop3ItemBinding.bind(family1);

            id = R.id.family2;
            View family2 = ViewBindings.findChildViewById(rootView, id);
            if (family2 == null) {
                break missingId;
            }
            LayoutFamilyTop3ItemBinding binding_secondPlace = LayoutFamilyTop3ItemBinding.bind(family2);

            id = R.id.family3;
            View family3 = ViewBindings.findChildViewById(rootView, id);
            if (family3 == null) {
                break missingId;
            }
            LayoutFamilyTop3ItemBinding binding_thirdPlace = LayoutFamilyTop3ItemBinding.bind(family3);

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.srrv;
            SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
            if (srrv == null) {
                break missingId;
            }

            id = R.id.supl;
            SlidingUpPanelLayout supl = ViewBindings.findChildViewById(rootView, id);
            if (supl == null) {
                break missingId;
            }

            id = R.id.tv_now;
            TextView tvNow = ViewBindings.findChildViewById(rootView, id);
            if (tvNow == null) {
                break missingId;
            }

            id = R.id.v_height;
            View vHeight = ViewBindings.findChildViewById(rootView, id);
            if (vHeight == null) {
                break missingId;
            }

            // Requires the root to be a FixDragLayout, or the cast throws ClassCastException; the
            // three nested bindings go in place of the raw item views.
            return new FragmentFamilyRankBinding((FixDragLayout) rootView, clSelMon,
                    topDivider, binding_firstPlace, binding_secondPlace, binding_thirdPlace,
                    bottomDivider, srrv, supl, tvNow, vHeight);
        }
        // For example, if family2 is absent, the message names family2, and family3 and everything
        // after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
