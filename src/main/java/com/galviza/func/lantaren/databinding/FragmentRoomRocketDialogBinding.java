/*
 * Inflates or binds R.layout.fragment_room_rocket_dialog and holds references to nineteen views
 * below a FrameLayout root. These are three ConstraintLayout sections, a FrameLayout, three icons,
 * a horizontal level list, six reward item bindings, a circular image, a RocketProgressView, a
 * ScrollView and two TextViews. inflate creates the root and passes it to bind. bind walks the
 * nineteen ids in field order and wraps each reward view in an ItemRocketRewardBinding as soon as
 * it is found. It then either constructs the binding or throws, naming the first absent id.
 */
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
import com.galviza.ui_component.horizontalRecyclerView.HorizontalRecyclerView;
import com.soldaren.melnorix.R;

/**
 * Binding for the rocket dialog, with twenty fields. The six reward bindings are fixed, named
 * slots rather than a list, so code that walks them has to name each one. levelRecycleView is a separate
 * HorizontalRecyclerView.
 */
public final class FragmentRoomRocketDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * clReward, like clContent and clRule, is looked up by its own id; nothing in this class shows
     * or hides any of the sections.
     */
    @NonNull
    public final ConstraintLayout clReward;

    @NonNull
    public final ConstraintLayout clRule;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivHelp;

    /**
     * The HorizontalRecyclerView found under R.id.level_recycle_view; this class sets no adapter
     * or layout manager on it.
     */
    @NonNull
    public final HorizontalRecyclerView levelRecycleView;

    /**
     * Wraps the view found under R.id.reward1; that view's child widgets are reached through the
     * fields of ItemRocketRewardBinding, not through this class.
     */
    @NonNull
    public final ItemRocketRewardBinding reward1;

    @NonNull
    public final ItemRocketRewardBinding reward2;

    @NonNull
    public final ItemRocketRewardBinding reward3;

    @NonNull
    public final ItemRocketRewardBinding reward4;

    @NonNull
    public final ItemRocketRewardBinding reward5;

    @NonNull
    public final ItemRocketRewardBinding reward6;

    @NonNull
    public final CircleImageView rocketBg;

    @NonNull
    public final RocketProgressView rocketProgressBar;

    @NonNull
    public final ScrollView ruleBg;

    /**
     * Found under R.id.tv_rule_des and checked before tvTimer, so with both absent the exception
     * names tv_rule_des.
     */
    @NonNull
    public final TextView tvRuleDes;

    /**
     * tvTimer is the last lookup, so it is reached only when the other eighteen have succeeded.
     */
    @NonNull
    public final TextView tvTimer;

    /**
     * Parameters follow field order, and all must be non-null. reward1 to reward6 share one
     * type, and clContent, clReward and clRule share another, so a swapped argument
     * compiles and silently binds the wrong slot.
     */
    public FragmentRoomRocketDialogBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clReward,
            @NonNull ConstraintLayout clRule, @NonNull FrameLayout flContent,
            @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivHelp, @NonNull HorizontalRecyclerView levelRecycleView,
            @NonNull ItemRocketRewardBinding reward1, @NonNull ItemRocketRewardBinding reward2,
            @NonNull ItemRocketRewardBinding reward3,
            @NonNull ItemRocketRewardBinding reward4,
            @NonNull ItemRocketRewardBinding reward5, @NonNull ItemRocketRewardBinding reward6,
            @NonNull CircleImageView rocketBg, @NonNull RocketProgressView rocketProgressBar,
            @NonNull ScrollView ruleBg, @NonNull TextView tvRuleDes,
            @NonNull TextView tvTimer) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clReward = clReward;
        this.clRule = clRule;
        this.flContent = flContent;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.ivHelp = ivHelp;
        this.levelRecycleView = levelRecycleView;
        this.reward1 = reward1;
        this.reward2 = reward2;
        this.reward3 = reward3;
        this.reward4 = reward4;
        this.reward5 = reward5;
        this.reward6 = reward6;
        this.rocketBg = rocketBg;
        this.rocketProgressBar = rocketProgressBar;
        this.ruleBg = ruleBg;
        this.tvRuleDes = tvRuleDes;
        this.tvTimer = tvTimer;
    }

    /**
     * Returns the FrameLayout root, not flContent, which is a second FrameLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent and is not
     * attached.
     */
    @NonNull
    public static FragmentRoomRocketDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomRocketDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while the root stays detached; the explicit addView
        // requires a non-null parent whenever attachToParent is true.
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
            // The section layouts are looked up first, so a layout lacking cl_content fails at
            // once and names cl_content before any reward view is touched.
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_reward;
            ConstraintLayout clReward = ViewBindings.findChildViewById(rootView, id);
            if (clReward == null) {
                break missingId;
            }

            id = R.id.cl_rule;
            ConstraintLayout clRule = ViewBindings.findChildViewById(rootView, id);
            if (clRule == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_help;
            AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            // level_recycle_view is the last lookup before the rewards, so a failure here means
            // none of the six ItemRocketRewardBinding objects has been built yet.
            id = R.id.level_recycle_view;
            HorizontalRecyclerView levelRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (levelRecycleView == null) {
                break missingId;
            }

            // Each reward goes through the same three steps: find the view by id, break if it is
            // null, then bind it. Worked case: with reward1 to reward3 present and reward4 absent,
            // three nested bindings are built, the block breaks with id equal to R.id.reward4, and
            // those three are discarded.
            id = R.id.reward1;
            View reward1 = ViewBindings.findChildViewById(rootView, id);
            if (reward1 == null) {
                break missingId;
            }
            // The local names binding_rewardOne to binding_rewardSix map in order onto the reward1
            // to reward6 constructor parameters.
            ItemRocketRewardBinding binding_rewardOne = ItemRocketRewardBinding.bind(reward1);

            id = R.id.reward2;
            View reward2 = ViewBindings.findChildViewById(rootView, id);
            if (reward2 == null) {
                break missingId;
            }
            ItemRocketRewardBinding binding_rewardTwo = ItemRocketRewardBinding.bind(reward2);

            id = R.id.reward3;
            View reward3 = ViewBindings.findChildViewById(rootView, id);
            if (reward3 == null) {
                break missingId;
            }
            ItemRocketRewardBinding binding_rewardThree = ItemRocketRewardBinding.bind(reward3);

            id = R.id.reward4;
            View reward4 = ViewBindings.findChildViewById(rootView, id);
            if (reward4 == null) {
                break missingId;
            }
            ItemRocketRewardBinding binding_rewardFour = ItemRocketRewardBinding.bind(reward4);

            id = R.id.reward5;
            View reward5 = ViewBindings.findChildViewById(rootView, id);
            if (reward5 == null) {
                break missingId;
            }
            ItemRocketRewardBinding binding_rewardFive = ItemRocketRewardBinding.bind(reward5);

            id = R.id.reward6;
            View reward6 = ViewBindings.findChildViewById(rootView, id);
            if (reward6 == null) {
                break missingId;
            }
            ItemRocketRewardBinding binding_rewardSix = ItemRocketRewardBinding.bind(reward6);

            // The lookups after the rewards run only when all six rewards were found and bound.
            id = R.id.rocket_bg;
            CircleImageView rocketBg = ViewBindings.findChildViewById(rootView, id);
            if (rocketBg == null) {
                break missingId;
            }

            id = R.id.rocket_progress_bar;
            RocketProgressView rocketProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (rocketProgressBar == null) {
                break missingId;
            }

            // rule_bg is taken as a ScrollView; if the view under that id is some other class, the
            // assignment fails with ClassCastException.
            id = R.id.rule_bg;
            ScrollView ruleBg = ViewBindings.findChildViewById(rootView, id);
            if (ruleBg == null) {
                break missingId;
            }

            id = R.id.tv_rule_des;
            TextView tvRuleDes = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleDes == null) {
                break missingId;
            }

            id = R.id.tv_timer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            // Takes twenty arguments with the root first; the root cast requires a FrameLayout,
            // and the other values follow field order exactly.
            return new FragmentRoomRocketDialogBinding((FrameLayout) rootView, clContent,
                    clReward, clRule, flContent, ivBack, ivClose, ivHelp, levelRecycleView,
                    binding_rewardOne, binding_rewardTwo, binding_rewardThree, binding_rewardFour,
                    binding_rewardFive, binding_rewardSix, rocketBg, rocketProgressBar,
                    ruleBg, tvRuleDes, tvTimer);
        }
        // Reached only through a break; the message carries the full resource name of id, which is
        // always the first absent view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
