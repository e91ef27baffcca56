/*
 * Binds fragment_rocket_reward_dialog, whose ConstraintLayout root contains a content
 * ConstraintLayout, six item views, two AppCompatImageViews and a TextView. The single inflate
 * overload inflates and optionally attaches the root, then calls bind. bind finds each child by id
 * in a fixed order; each of the six item views is handed to RocketRewardDialogItemBinding.bind,
 * and the nested bindings it returns are stored instead of the raw views. A missing id ends the
 * process in one throw that names it.
 */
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

public final class FragmentRocketRewardDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under the cl_bg id; the field name and the id differ.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Each itemN field holds the nested binding built from the view found under the id of the same
     * name, item1 through item6, so the inner views are reached through that object.
     */
    @NonNull
    public final RocketRewardDialogItemBinding item1;

    @NonNull
    public final RocketRewardDialogItemBinding item2;

    @NonNull
    public final RocketRewardDialogItemBinding item3;

    @NonNull
    public final RocketRewardDialogItemBinding item4;

    @NonNull
    public final RocketRewardDialogItemBinding item5;

    @NonNull
    public final RocketRewardDialogItemBinding item6;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatImageView helpImage;

    @NonNull
    public final TextView titleText;

    /**
     * All six item parameters share a type, so a slip in their order compiles and mislabels the
     * items; bind passes them in order from item1 to item6.
     */
    public FragmentRocketRewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull RocketRewardDialogItemBinding item1, @NonNull RocketRewardDialogItemBinding item2, @NonNull RocketRewardDialogItemBinding item3, @NonNull RocketRewardDialogItemBinding item4, @NonNull RocketRewardDialogItemBinding item5, @NonNull RocketRewardDialogItemBinding item6, @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView helpImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.item5 = item5;
        this.item6 = item6;
        this.closeImage = closeImage;
        this.helpImage = helpImage;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRocketRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Callers with no parent pass null and false; the attach step then does nothing.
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
            // The order here fixes which id is reported: cl_bg, then item1 to item6, then
            // close_image, help_image and title_text.
            id = R.id.cl_bg;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.item1;
            View item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }
            // The nested bind runs right after its view is found and before any later id is
            // checked; any exception it raises propagates from here and bypasses the throw at the
            // end of this method.
            RocketRewardDialogItemBinding binding_firstItem = RocketRewardDialogItemBinding.bind(item1);

            id = R.id.item2;
            View item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }
            RocketRewardDialogItemBinding binding_secondItem = RocketRewardDialogItemBinding.bind(item2);

            id = R.id.item3;
            View item3 = ViewBindings.findChildViewById(rootView, id);
            if (item3 == null) {
                break missingId;
            }
            RocketRewardDialogItemBinding binding_thirdItem = RocketRewardDialogItemBinding.bind(item3);

            id = R.id.item4;
            View item4 = ViewBindings.findChildViewById(rootView, id);
            if (item4 == null) {
                break missingId;
            }
            RocketRewardDialogItemBinding binding_fourthItem = RocketRewardDialogItemBinding.bind(item4);

            id = R.id.item5;
            View item5 = ViewBindings.findChildViewById(rootView, id);
            if (item5 == null) {
                break missingId;
            }
            RocketRewardDialogItemBinding binding_fifthItem = RocketRewardDialogItemBinding.bind(item5);

            id = R.id.item6;
            View item6 = ViewBindings.findChildViewById(rootView, id);
            if (item6 == null) {
                break missingId;
            }
            RocketRewardDialogItemBinding binding_sixthItem = RocketRewardDialogItemBinding.bind(item6);

            // The two image views share a type, so close_image and help_image fill closeImage and
            // helpImage only by their position in the constructor call.
            id = R.id.close_image;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.help_image;
            AppCompatImageView helpImage = ViewBindings.findChildViewById(rootView, id);
            if (helpImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all ten lookups and six nested binds succeed; the root cast is
            // the last check.
            return new FragmentRocketRewardDialogBinding((ConstraintLayout) rootView, contentLayout,
                    binding_firstItem, binding_secondItem, binding_thirdItem, binding_fourthItem,
                    binding_fifthItem, binding_sixthItem, closeImage, helpImage,
                    titleText);
        }
        // When reached through a break, id holds the last id assigned, which is the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
