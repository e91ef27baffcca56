package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.func.lantaren.rocket.RocketProgressView;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.HorizontalRecyclerView;

/**
 * Binding for the rocket dialog, with twenty fields. The six reward bindings are fixed, named
 * slots rather than a list, so code that walks them has to name each one. rewardList is a separate
 * HorizontalRecyclerView.
 */
public final class FragmentRoomRocketDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final ConstraintLayout middlePanel;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final FrameLayout frameView;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView helpIcon;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final HorizontalRecyclerView rewardList;

    @NonNull
    public final ItemRocketRewardBinding rewardOne;

    @NonNull
    public final ItemRocketRewardBinding rewardTwo;

    @NonNull
    public final ItemRocketRewardBinding rewardThree;

    @NonNull
    public final ItemRocketRewardBinding rewardFour;

    @NonNull
    public final ItemRocketRewardBinding rewardFive;

    @NonNull
    public final ItemRocketRewardBinding rewardSix;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final RocketProgressView progressView;

    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    /**
     * Parameters follow field order, and all must be non-null. rewardOne to rewardSix share one
     * type, and topPanel, middlePanel and bottomPanel share another, so a swapped argument
     * compiles and silently binds the wrong slot.
     */
    public FragmentRoomRocketDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout topPanel, @NonNull ConstraintLayout middlePanel,
            @NonNull ConstraintLayout bottomPanel, @NonNull FrameLayout frameView,
            @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView helpIcon,
            @NonNull AppCompatImageView shareIcon, @NonNull HorizontalRecyclerView rewardList,
            @NonNull ItemRocketRewardBinding rewardOne, @NonNull ItemRocketRewardBinding rewardTwo,
            @NonNull ItemRocketRewardBinding rewardThree,
            @NonNull ItemRocketRewardBinding rewardFour,
            @NonNull ItemRocketRewardBinding rewardFive, @NonNull ItemRocketRewardBinding rewardSix,
            @NonNull CircleImageView avatarImage, @NonNull RocketProgressView progressView,
            @NonNull ScrollView scrollContainer, @NonNull TextView titleText,
            @NonNull TextView descText) {
        this.rootView = rootView;
        this.topPanel = topPanel;
        this.middlePanel = middlePanel;
        this.bottomPanel = bottomPanel;
        this.frameView = frameView;
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
        this.shareIcon = shareIcon;
        this.rewardList = rewardList;
        this.rewardOne = rewardOne;
        this.rewardTwo = rewardTwo;
        this.rewardThree = rewardThree;
        this.rewardFour = rewardFour;
        this.rewardFive = rewardFive;
        this.rewardSix = rewardSix;
        this.avatarImage = avatarImage;
        this.progressView = progressView;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.descText = descText;
    }

    /**
     * Returns the FrameLayout root, not frameView, which is a second FrameLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
