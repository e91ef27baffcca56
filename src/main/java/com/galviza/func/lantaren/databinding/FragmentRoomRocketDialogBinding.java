package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.func.lantaren.rocket.RocketProgressView;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.HorizontalRecyclerView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static FragmentRoomRocketDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomRocketDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_room_rocket_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomRocketDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.top_panel;
            ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.middle_panel;
            ConstraintLayout middlePanel = ViewBindings.findChildViewById(rootView, id);
            if (middlePanel == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.frame_view;
            FrameLayout frameView = ViewBindings.findChildViewById(rootView, id);
            if (frameView == null) {
                break missingId;
            }

            id = R.id.close_icon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.help_icon;
            AppCompatImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
            if (helpIcon == null) {
                break missingId;
            }

            id = R.id.share_icon;
            AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.reward_list;
            HorizontalRecyclerView rewardList = ViewBindings.findChildViewById(rootView, id);
            if (rewardList == null) {
                break missingId;
            }

            id = R.id.reward_one;
            View rewardOne = ViewBindings.findChildViewById(rootView, id);
            if (rewardOne == null) {
                break missingId;
            }
            ItemRocketRewardBinding binding_rewardOne = ItemRocketRewardBinding.bind(rewardOne);

            id = R.id.reward_two;
            View rewardTwo = ViewBindings.findChildViewById(rootView, id);
            if (rewardTwo == null) {
                break missingId;
            }
            ItemRocketRewardBinding binding_rewardTwo = ItemRocketRewardBinding.bind(rewardTwo);

            id = R.id.reward_three;
            View rewardThree = ViewBindings.findChildViewById(rootView, id);
            if (rewardThree == null) {
                break missingId;
            }
            ItemRocketRewardBinding binding_rewardThree = ItemRocketRewardBinding.bind(rewardThree);

            id = R.id.reward_four;
            View rewardFour = ViewBindings.findChildViewById(rootView, id);
            if (rewardFour == null) {
                break missingId;
            }
            ItemRocketRewardBinding binding_rewardFour = ItemRocketRewardBinding.bind(rewardFour);

            id = R.id.reward_five;
            View rewardFive = ViewBindings.findChildViewById(rootView, id);
            if (rewardFive == null) {
                break missingId;
            }
            ItemRocketRewardBinding binding_rewardFive = ItemRocketRewardBinding.bind(rewardFive);

            id = R.id.reward_six;
            View rewardSix = ViewBindings.findChildViewById(rootView, id);
            if (rewardSix == null) {
                break missingId;
            }
            ItemRocketRewardBinding binding_rewardSix = ItemRocketRewardBinding.bind(rewardSix);

            id = R.id.avatar_image;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.progress_view;
            RocketProgressView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.desc_text;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            return new FragmentRoomRocketDialogBinding((FrameLayout) rootView, topPanel,
                    middlePanel, bottomPanel, frameView, closeIcon, helpIcon, shareIcon, rewardList,
                    binding_rewardOne, binding_rewardTwo, binding_rewardThree, binding_rewardFour,
                    binding_rewardFive, binding_rewardSix, avatarImage, progressView,
                    scrollContainer, titleText, descText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
