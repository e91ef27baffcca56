package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/**
 * Binding for one lucky-draw reward item. Each field is set once in the constructor.
 */
public final class FragmentSignLuckyDialogItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final RelativeLayout leftLayout;

    @NonNull
    public final RelativeLayout rightLayout;

    @NonNull
    public final SvgaView svgaView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;


    /**
     * rlLeft and rlRight are both RelativeLayouts, and tvTitle and tvCount are both TextViews.
     * Swapping either pair compiles and binds the wrong view.
     */
    public FragmentSignLuckyDialogItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AppCompatImageView ivReward,
                                              @NonNull RelativeLayout rlLeft,
                                              @NonNull RelativeLayout rlRight,
                                              @NonNull SvgaView svga,
                                              @NonNull TextView tvTitle,
                                              @NonNull TextView tvCount,
                                              @NonNull View view) {
        this.root = rootView;
        this.iconView = ivReward;
        this.leftLayout = rlLeft;
        this.rightLayout = rlRight;
        this.svgaView = svga;
        this.titleText = tvTitle;
        this.countText = tvCount;
        // The trailing view argument is exposed as divider.
        this.divider = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSignLuckyDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_lucky_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignLuckyDialogItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.left_layout;
            RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.right_layout;
            RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.svga_view;
            SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new FragmentSignLuckyDialogItemBinding((ConstraintLayout) rootView, iconView,
                    leftLayout, rightLayout, svgaView, titleText, countText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
