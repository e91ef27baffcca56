package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

/**
 * Binding for the badge dialog. It holds four nested badge item bindings plus three icons inside
 * rewardLayout.
 */
public final class FragmentUserBadgeDialogBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    @NonNull
    public final LayoutBadgeSelectItemBinding badgeItem1;

    @NonNull
    public final LayoutBadgeSelectItemBinding badgeItem2;

    @NonNull
    public final LayoutBadgeSelectItemBinding badgeItem3;

    @NonNull
    public final LayoutBadgeSelectItemBinding badgeItem4;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout rewardLayout;

    @NonNull
    public final ProgressButton wearButton;
    
    /**
     * Twelve parameters with repeated types: four LayoutBadgeSelectItemBindings, three
     * AppCompatImageViews and two TextViews. Position alone maps item1..item4 to
     * badgeItem1..badgeItem4 and ivFlex1..ivFlex3 to icon1..icon3.
     */
    public FragmentUserBadgeDialogBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ProgressButton btnWear,
                                          @NonNull LayoutBadgeSelectItemBinding item1,
                                          @NonNull LayoutBadgeSelectItemBinding item2,
                                          @NonNull LayoutBadgeSelectItemBinding item3,
                                          @NonNull LayoutBadgeSelectItemBinding item4,
                                          @NonNull AppCompatImageView ivFlex1,
                                          @NonNull AppCompatImageView ivFlex2,
                                          @NonNull AppCompatImageView ivFlex3,
                                          @NonNull LinearLayout layoutFlex,
                                          @NonNull TextView tvBadgeName,
                                          @NonNull TextView tvDesc) {
        this.root = rootView;
        this.wearButton = btnWear;
        this.badgeItem1 = item1;
        this.badgeItem2 = item2;
        this.badgeItem3 = item3;
        this.badgeItem4 = item4;
        // The ivFlex images are exposed as icon1..icon3, in the same numeric order.
        this.icon1 = ivFlex1;
        this.icon2 = ivFlex2;
        this.icon3 = ivFlex3;
        // layoutFlex is exposed as rewardLayout.
        this.rewardLayout = layoutFlex;
        this.nameText = tvBadgeName;
        this.descText = tvDesc;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
