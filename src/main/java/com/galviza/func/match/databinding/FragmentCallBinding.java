/*
 * View binding for the fragment_call layout, with a ConstraintLayout root. bind looks up four
 * required children in order: user_age, iv_avatar, iv_hang_up, then tv_name. It wraps user_age in
 * its own UserItemAgeCommonBinding before the later lookups, and throws NullPointerException
 * naming the first id it cannot find. inflate creates the tree unattached, adds it to the parent
 * when asked, and passes it to bind.
 */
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
 * userAge is a nested binding, not a view, and getRoot returns the ConstraintLayout.
 */
public final class FragmentCallBinding implements ViewBinding {

    /**
     * Made by UserItemAgeCommonBinding.bind from the user_age child, so it is a wrapper around
     * that subtree rather than a single view.
     */
    @NonNull
    public final UserItemAgeCommonBinding userAge;

    /**
     * Found under iv_avatar and passed to the constructor second, right after the root.
     */
    @NonNull
    public final CircleImageView ivAvatar;

    /**
     * Found under iv_hang_up and passed third.
     */
    @NonNull
    public final AppCompatImageView ivHangUp;

    /**
     * Found under tv_name, the last lookup in bind; it is the fourth constructor argument.
     */
    @NonNull
    public final TextView tvName;

    /**
     * Declared last but assigned first in the constructor, and it is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The arguments arrive as root, ivAvatar, hang-up button, price text and age info. This order
     * differs from the field declaration order.
     */
    public FragmentCallBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView circleImageView, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull UserItemAgeCommonBinding userItemAgeCommonBinding) {
        this.rootView = constraintLayout;
        this.ivAvatar = circleImageView;
        this.ivHangUp = appCompatImageView;
        this.tvName = textView;
        this.userAge = userItemAgeCommonBinding;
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
        // Inflating without attaching makes root the fragment_call layout itself, which the
        // ConstraintLayout cast in bind depends on.
        View root = inflater.inflate(R.layout.fragment_call, parent, false);
        // With attachToParent true, a non-null parent is required because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups stop at the first miss, so if both user_age and tv_name are absent the
            // exception names user_age.
            id = R.id.user_age;
            View userAge = ViewBindings.findChildViewById(rootView, id);
            if (userAge == null) {
                break missingId;
            }
            // The nested binding is created as soon as user_age is found, before any of the
            // remaining three lookups run.
            UserItemAgeCommonBinding binding_ageInfo = UserItemAgeCommonBinding.bind(userAge);

            id = R.id.iv_avatar;
            // From here on, each failed lookup breaks out with id set to the view just tried, for
            // example iv_avatar.
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_hang_up;
            AppCompatImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
            if (ivHangUp == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, which puts the age binding last even
            // though it is looked up first.
            return new FragmentCallBinding((ConstraintLayout) rootView, ivAvatar, ivHangUp,
                    tvName, binding_ageInfo);
        }
        // This is reached only through a break, and id holds whichever of the four ids failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
