package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.pannel.SlidingUpPanelLayout;
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.galviza.ui_component.widget.FixDragLayout;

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

}
