package com.galviza.func.match.databinding;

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

import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * ageInfo is a nested binding, not a view, and getRoot returns the ConstraintLayout.
 */
public final class FragmentCallBinding implements ViewBinding {

    @NonNull
    public final UserItemAgeCommonBinding ageInfo;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatImageView hangUpButton;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The arguments arrive as root, avatar, hang-up button, price text and age info. This order
     * differs from the field declaration order.
     */
    public FragmentCallBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView circleImageView, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull UserItemAgeCommonBinding userItemAgeCommonBinding) {
        this.rootView = constraintLayout;
        this.avatar = circleImageView;
        this.hangUpButton = appCompatImageView;
        this.priceText = textView;
        this.ageInfo = userItemAgeCommonBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.age_info;
            View ageInfo = ViewBindings.findChildViewById(rootView, id);
            if (ageInfo == null) {
                break missingId;
            }
            UserItemAgeCommonBinding binding_ageInfo = UserItemAgeCommonBinding.bind(ageInfo);

            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.hang_up_button;
            AppCompatImageView hangUpButton = ViewBindings.findChildViewById(rootView, id);
            if (hangUpButton == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            return new FragmentCallBinding((ConstraintLayout) rootView, avatar, hangUpButton,
                    priceText, binding_ageInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
