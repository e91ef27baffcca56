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
 * The root is a FixDragLayout, and getRoot returns it rather than contentLayout or slidingPanel.
 */
public final class FragmentFamilyRankBinding implements ViewBinding {

    @NonNull
    public final FixDragLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View topDivider;

    /**
     * Each podium slot is its own nested binding of the same item layout. The three share field
     * names and are told apart only by which field holds them.
     */
    @NonNull
    public final LayoutFamilyTop3ItemBinding firstPlace;

    @NonNull
    public final LayoutFamilyTop3ItemBinding secondPlace;

    @NonNull
    public final LayoutFamilyTop3ItemBinding thirdPlace;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final SweetRefreshRecyclerView rankList;

    @NonNull
    public final SlidingUpPanelLayout slidingPanel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View handleView;

    /**
     * Eleven positional arguments; the three top-place bindings share a type, so their order
     * decides which slot each fills.
     */
    public FragmentFamilyRankBinding(@NonNull FixDragLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull View topDivider, @NonNull LayoutFamilyTop3ItemBinding firstPlace, @NonNull LayoutFamilyTop3ItemBinding secondPlace, @NonNull LayoutFamilyTop3ItemBinding thirdPlace, @NonNull View bottomDivider, @NonNull SweetRefreshRecyclerView rankList, @NonNull SlidingUpPanelLayout slidingPanel, @NonNull TextView titleText, @NonNull View handleView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.firstPlace = firstPlace;
        this.secondPlace = secondPlace;
        this.thirdPlace = thirdPlace;
        this.bottomDivider = bottomDivider;
        this.rankList = rankList;
        this.slidingPanel = slidingPanel;
        this.titleText = titleText;
        this.handleView = handleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_family_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyRankBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.first_place;
            View firstPlace = ViewBindings.findChildViewById(rootView, id);
            if (firstPlace == null) {
                break missingId;
            }
            LayoutFamilyTop3ItemBinding binding_firstPlace = LayoutFamilyTop3ItemBinding.bind(firstPlace);

            id = R.id.second_place;
            View secondPlace = ViewBindings.findChildViewById(rootView, id);
            if (secondPlace == null) {
                break missingId;
            }
            LayoutFamilyTop3ItemBinding binding_secondPlace = LayoutFamilyTop3ItemBinding.bind(secondPlace);

            id = R.id.third_place;
            View thirdPlace = ViewBindings.findChildViewById(rootView, id);
            if (thirdPlace == null) {
                break missingId;
            }
            LayoutFamilyTop3ItemBinding binding_thirdPlace = LayoutFamilyTop3ItemBinding.bind(thirdPlace);

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.rank_list;
            SweetRefreshRecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
            if (rankList == null) {
                break missingId;
            }

            id = R.id.sliding_panel;
            SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
            if (slidingPanel == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.handle_view;
            View handleView = ViewBindings.findChildViewById(rootView, id);
            if (handleView == null) {
                break missingId;
            }

            return new FragmentFamilyRankBinding((FixDragLayout) rootView, contentLayout,
                    topDivider, binding_firstPlace, binding_secondPlace, binding_thirdPlace,
                    bottomDivider, rankList, slidingPanel, titleText, handleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
