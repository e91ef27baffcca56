/*
 * Gives typed access to the fragment_purchase layout: a FrameLayout root with three ImageViews, a
 * CircleImageView, two TextViews, a LightTextViewV2 and a ProgressButton. inflate creates the tree
 * without attaching it, adds it to the parent only when asked, then calls bind. bind looks up
 * eight IDs one by one and passes the results to the constructor. The first ID not found ends bind
 * with a NullPointerException naming it.
 */
package com.galviza.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentPurchaseBinding implements ViewBinding {
    @NonNull
    public final ImageView img;
    /**
     * Bound to the view with ID currency.
     */
    @NonNull
    public final ImageView badgeImage;
    /**
     * Bound to the view with ID purchase.
     */
    @NonNull
    public final ProgressButton buyButton;
    /**
     * Bound to the view with ID close.
     */
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LightTextViewV2 nickname;
    @NonNull
    public final FrameLayout rootFrame;
    /**
     * Bound to the view with ID price.
     */
    @NonNull
    public final TextView priceText;
    @NonNull
    public final CircleImageView imgRound;
    /**
     * Bound to the view with ID name.
     */
    @NonNull
    public final TextView nameText;

    /**
     * The three ImageView parameters are told apart only by position: the first fills
     * img, the second badgeImage and the third closeImage. Likewise, the first
     * TextView fills nameText and the second fills priceText.
     */
    public FragmentPurchaseBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull CircleImageView circleImageView, @NonNull TextView textView, @NonNull LightTextViewV2 lightTextViewV2, @NonNull TextView textView2, @NonNull ProgressButton progressButton) {
        this.rootFrame = frameLayout;
        this.img = imageView;
        this.badgeImage = imageView2;
        this.closeImage = imageView3;
        this.imgRound = circleImageView;
        this.nameText = textView;
        this.nickname = lightTextViewV2;
        this.priceText = textView2;
        this.buyButton = progressButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }

    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root stays detached and gets no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here; attaching is done below, so
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPurchaseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups stop at the first missing ID: with close present but currency absent, the
            // message names currency and the remaining six IDs go unchecked.
            id = R.id.close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.currency;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.purchase;
            ProgressButton buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.nickname;
            LightTextViewV2 nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.img_round;
            CircleImageView imgRound = ViewBindings.findChildViewById(rootView, id);
            if (imgRound == null) {
                break missingId;
            }

            id = R.id.name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The views were found in the order close, currency, purchase, img, nickname, price,
            // img_round, name but are passed in constructor order; closeImage, found first, goes
            // third.
            return new FragmentPurchaseBinding((FrameLayout) rootView, img, badgeImage,
                    closeImage, imgRound, nameText, nickname, priceText, buyButton);
        }
        // getResourceName turns the integer ID into the full resource name for the message, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
