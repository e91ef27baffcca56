/*
 * Binds a theme item row rooted at a ConstraintLayout, exposing a buy button, currency icon,
 * circular picture, price text and tag text. Only bind is offered, so the view must be inflated
 * elsewhere; bind checks six children through nested ifs and returns a binding only when every one
 * is found, otherwise it throws naming the first absent id.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

public final class LayoutRoomThemeItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressButton buyButton;

    @NonNull
    public final AppCompatImageView currencyIcon;

    @NonNull
    public final CircleImageView picture;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView tagText;

    /**
     * Parameter names differ from the fields they fill: btnBuy becomes buyButton, ivCurrency
     * currencyIcon, ivPic picture, tvPrice priceText and tvTag tagText.
     */
    public LayoutRoomThemeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressButton btnBuy, @NonNull AppCompatImageView ivCurrency,
            @NonNull CircleImageView ivPic, @NonNull TextView tvPrice, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.buyButton = btnBuy;
        this.currencyIcon = ivCurrency;
        this.picture = ivPic;
        this.priceText = tvPrice;
        this.tagText = tvTag;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRoomThemeItemBinding bind(@NonNull View rootView) {
        // id of the first required child that is missing
        int id = R.id.btn_buy;
        ProgressButton buyButton = ViewBindings.findChildViewById(rootView, R.id.btn_buy);
        if (buyButton != null) {
            // fl_info is a required child: a row without it fails here, and the message names
            // fl_info.
            id = R.id.fl_info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, R.id.fl_info);
            if (info != null) {
                id = R.id.iv_currency;
                AppCompatImageView currencyIcon = ViewBindings.findChildViewById(rootView, R.id.iv_currency);
                if (currencyIcon != null) {
                    // Example: if btn_buy, fl_info and iv_currency are found but iv_pic is not, id
                    // was last set to R.id.iv_pic, the nested ifs fall through, and the exception
                    // names iv_pic without tv_price or tv_tag being searched.
                    id = R.id.iv_pic;
                    CircleImageView picture = ViewBindings.findChildViewById(rootView, R.id.iv_pic);
                    if (picture != null) {
                        id = R.id.tv_price;
                        TextView priceText = ViewBindings.findChildViewById(rootView, R.id.tv_price);
                        if (priceText != null) {
                            id = R.id.tv_tag;
                            TextView tagText = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
                            if (tagText != null) {
                                // The cast throws ClassCastException if the root is not a
                                // ConstraintLayout.
                                return new LayoutRoomThemeItemBinding((ConstraintLayout) rootView,
                                        buyButton, currencyIcon, picture, priceText, tagText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
