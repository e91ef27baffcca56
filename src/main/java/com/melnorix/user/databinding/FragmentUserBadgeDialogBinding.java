/*
 * Binds fragment_user_badge_dialog, a ConstraintLayout root with three image views, four included
 * badge items, two TextViews, an item LinearLayout and a ProgressButton. bind checks eleven ids
 * and wraps each included item's root in LayoutBadgeSelectItemBinding as soon as it is found. It
 * then calls the constructor with the arguments in an order that differs from the lookups. Fields
 * and ids are paired as follows: icon1 to icon3 hold iv_bg, iv_close and iv_pic, rewardLayout
 * holds ll_items, and wearButton holds btn_equip.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentUserBadgeDialogBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView icon1;

    @NonNull
    public final AppCompatImageView icon2;

    @NonNull
    public final AppCompatImageView icon3;

    /**
     * badgeItem1 to badgeItem4 are nested bindings, not views, built from item_1 to item_4 in that
     * order. Each one's own fields hold that item's children.
     */
    @NonNull
    public final LayoutBadgeSelectItemBinding badgeItem1;

    @NonNull
    public final LayoutBadgeSelectItemBinding badgeItem2;

    @NonNull
    public final LayoutBadgeSelectItemBinding badgeItem3;

    @NonNull
    public final LayoutBadgeSelectItemBinding badgeItem4;

    /**
     * Holds the tv_des view. bind finds tv_des into a local named nameText, which reaches the
     * constructor's tvDesc slot and is stored here.
     */
    @NonNull
    public final TextView descText;

    /**
     * Holds the tv_name view. bind's local descText carries tv_name into the tvBadgeName slot,
     * which is stored here.
     */
    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout rewardLayout;

    @NonNull
    public final ProgressButton wearButton;
    
    /**
     * Eleven parameters follow the root and are filled by position: btnWear, item1 to item4,
     * ivFlex1 to ivFlex3, layoutFlex, tvBadgeName, tvDesc.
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
        // ivFlex1 to ivFlex3 share a type, so their order alone decides which of iv_bg, iv_close
        // and iv_pic each icon field gets.
        this.icon1 = ivFlex1;
        this.icon2 = ivFlex2;
        this.icon3 = ivFlex3;
        this.rewardLayout = layoutFlex;
        this.nameText = tvBadgeName;
        this.descText = tvDesc;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentUserBadgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserBadgeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, and a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_user_badge_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserBadgeDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // icon1 takes iv_bg, icon2 takes iv_close and icon3 takes iv_pic, in lookup order.
            id = R.id.iv_bg;
            AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            // The included items are fetched as plain Views, because only their roots are needed
            // to build the nested bindings.
            id = R.id.item_1;
            View badgeItem1 = ViewBindings.findChildViewById(rootView, id);
            if (badgeItem1 == null) {
                break missingId;
            }
            // Wrapped only after the null check, so the nested bind never receives a null root.
            LayoutBadgeSelectItemBinding binding_badgeItem1 = LayoutBadgeSelectItemBinding.bind(badgeItem1);

            id = R.id.item_2;
            View badgeItem2 = ViewBindings.findChildViewById(rootView, id);
            if (badgeItem2 == null) {
                break missingId;
            }
            LayoutBadgeSelectItemBinding binding_badgeItem2 = LayoutBadgeSelectItemBinding.bind(badgeItem2);

            id = R.id.item_3;
            View badgeItem3 = ViewBindings.findChildViewById(rootView, id);
            if (badgeItem3 == null) {
                break missingId;
            }
            LayoutBadgeSelectItemBinding binding_badgeItem3 = LayoutBadgeSelectItemBinding.bind(badgeItem3);

            id = R.id.item_4;
            View badgeItem4 = ViewBindings.findChildViewById(rootView, id);
            if (badgeItem4 == null) {
                break missingId;
            }
            LayoutBadgeSelectItemBinding binding_badgeItem4 = LayoutBadgeSelectItemBinding.bind(badgeItem4);

            // The local named descText holds tv_name, and it ends up in the nameText field.
            id = R.id.tv_name;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.ll_items;
            LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardLayout == null) {
                break missingId;
            }

            id = R.id.btn_equip;
            ProgressButton wearButton = ViewBindings.findChildViewById(rootView, id);
            if (wearButton == null) {
                break missingId;
            }

            // wearButton comes first after the root although it was looked up last. The last two
            // arguments carry tv_name, then tv_des.
            return new FragmentUserBadgeDialogBinding((ConstraintLayout) rootView, wearButton,
                    binding_badgeItem1, binding_badgeItem2, binding_badgeItem3, binding_badgeItem4,
                    icon1, icon2, icon3, rewardLayout, descText, nameText);
        }
        // The message names whichever lookup failed first. For example, it names item_3 when iv_bg
        // through item_2 exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
