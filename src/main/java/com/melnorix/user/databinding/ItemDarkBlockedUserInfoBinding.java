/*
 * Gives typed access to the views of the item_dark_blocked_user_info layout, whose root must be a
 * FrameLayout. inflate creates the layout, adds it to parent if asked, and passes it to bind; bind
 * can also be called on a view inflated elsewhere. bind searches for seven required children in a
 * fixed order and wraps sfl in its own binding. It then builds the instance, or throws a
 * NullPointerException naming the first child it could not find.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.soldaren.melnorix.R;

public final class ItemDarkBlockedUserInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatImageView avatarImage;

    /**
     * Binding for the sfl child rather than the child itself; that child's inner views are read
     * through this object.
     */
    @NonNull
    public final AutoItemMarkAllBinding sfl;

    @NonNull
    public final EffectsHeaderView headerView;

    @NonNull
    public final RecyclerView userList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LightTextViewV2 nameText;

    /**
     * Argument order differs from field order: headerView comes third, avatarImage fourth and
     * sfl sixth, so positional callers must follow this signature.
     */
    public ItemDarkBlockedUserInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentFrame,
            @NonNull EffectsHeaderView headerView, @NonNull AppCompatImageView avatarImage, @NonNull RecyclerView userList,
            @NonNull AutoItemMarkAllBinding sfl, @NonNull TextView titleText, @NonNull LightTextViewV2 nameText) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.avatarImage = avatarImage;
        this.sfl = sfl;
        this.headerView = headerView;
        this.userList = userList;
        this.titleText = titleText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; with
     * false, a null parent is accepted.
     */
    @NonNull
    public static ItemDarkBlockedUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the inflated root itself is returned and can
        // be bound; a non-null parent still supplies its layout params during inflation.
        View root = inflater.inflate(R.layout.item_dark_blocked_user_info, parent, false);
        if (attachToParent) {
            // The view is attached only after inflation, carrying the layout params generated from
            // parent above.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDarkBlockedUserInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.sfl;
            View sfl = ViewBindings.findChildViewById(rootView, id);
            if (sfl == null) {
                break missingId;
            }
            // The nested binding is created as soon as sfl is found, before header_view and the
            // rest are checked.
            AutoItemMarkAllBinding binding_sfl = AutoItemMarkAllBinding.bind(sfl);

            id = R.id.header_view;
            EffectsHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.user_list;
            RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
            if (userList == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.name_text;
            LightTextViewV2 nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, with headerView third and binding_sfl
            // sixth, not the order of the lookups above.
            return new ItemDarkBlockedUserInfoBinding((FrameLayout) rootView, contentFrame, headerView,
                    avatarImage, userList, binding_sfl, titleText, nameText);
        }
        // id still holds the child that failed, and its resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
