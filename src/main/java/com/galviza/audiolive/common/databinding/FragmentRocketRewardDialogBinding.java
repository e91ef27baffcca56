package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * The six item fields are nested bindings, not views, so their views are reached through each item
 * binding rather than directly from this class.
 */
public final class FragmentRocketRewardDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RocketRewardDialogItemBinding firstItem;

    @NonNull
    public final RocketRewardDialogItemBinding secondItem;

    @NonNull
    public final RocketRewardDialogItemBinding thirdItem;

    @NonNull
    public final RocketRewardDialogItemBinding fourthItem;

    @NonNull
    public final RocketRewardDialogItemBinding fifthItem;

    @NonNull
    public final RocketRewardDialogItemBinding sixthItem;

    @NonNull
    public final AppCompatImageView firstImageView;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final TextView textView;

    /**
     * The six item bindings share one type, so the compiler cannot catch them passed out of order;
     * position in this call alone decides which item each field names.
     */
    public FragmentRocketRewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull RocketRewardDialogItemBinding firstItem, @NonNull RocketRewardDialogItemBinding secondItem, @NonNull RocketRewardDialogItemBinding thirdItem, @NonNull RocketRewardDialogItemBinding fourthItem, @NonNull RocketRewardDialogItemBinding fifthItem, @NonNull RocketRewardDialogItemBinding sixthItem, @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.textView = textView;
    }

    /**
     * Returns rootView, never contentLayout, even though both are ConstraintLayouts.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRocketRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rocket_reward_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRocketRewardDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_bg;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.item1;
            View firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }
            RocketRewardDialogItemBinding binding_firstItem = RocketRewardDialogItemBinding.bind(firstItem);

            id = R.id.item2;
            View secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }
            RocketRewardDialogItemBinding binding_secondItem = RocketRewardDialogItemBinding.bind(secondItem);

            id = R.id.item3;
            View thirdItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdItem == null) {
                break missingId;
            }
            RocketRewardDialogItemBinding binding_thirdItem = RocketRewardDialogItemBinding.bind(thirdItem);

            id = R.id.item4;
            View fourthItem = ViewBindings.findChildViewById(rootView, id);
            if (fourthItem == null) {
                break missingId;
            }
            RocketRewardDialogItemBinding binding_fourthItem = RocketRewardDialogItemBinding.bind(fourthItem);

            id = R.id.item5;
            View fifthItem = ViewBindings.findChildViewById(rootView, id);
            if (fifthItem == null) {
                break missingId;
            }
            RocketRewardDialogItemBinding binding_fifthItem = RocketRewardDialogItemBinding.bind(fifthItem);

            id = R.id.item6;
            View sixthItem = ViewBindings.findChildViewById(rootView, id);
            if (sixthItem == null) {
                break missingId;
            }
            RocketRewardDialogItemBinding binding_sixthItem = RocketRewardDialogItemBinding.bind(sixthItem);

            id = R.id.iv_bg;
            AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstImageView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new FragmentRocketRewardDialogBinding((ConstraintLayout) rootView, contentLayout,
                    binding_firstItem, binding_secondItem, binding_thirdItem, binding_fourthItem,
                    binding_fifthItem, binding_sixthItem, firstImageView, secondImageView,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
