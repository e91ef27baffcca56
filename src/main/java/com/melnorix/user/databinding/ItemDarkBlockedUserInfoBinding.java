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

/**
 * Holds the views of a blocked-user row; it has no inflate or bind, so instances come only from
 * the public constructor.
 */
public final class ItemDarkBlockedUserInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final AutoItemMarkAllBinding bodyContainer;

    @NonNull
    public final EffectsHeaderView headerLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final LightTextViewV2 tvName;

    /**
     * Argument order differs from field order: headerLayout comes third, avatar fourth and
     * bodyContainer sixth, so positional callers must follow this signature.
     */
    public ItemDarkBlockedUserInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl,
            @NonNull EffectsHeaderView headerLayout, @NonNull AppCompatImageView avatar, @NonNull RecyclerView list,
            @NonNull AutoItemMarkAllBinding bodyContainer, @NonNull TextView tvHint, @NonNull LightTextViewV2 tvName) {
        this.rootView = rootView;
        this.fl = fl;
        this.avatar = avatar;
        this.bodyContainer = bodyContainer;
        this.headerLayout = headerLayout;
        this.list = list;
        this.tvHint = tvHint;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDarkBlockedUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dark_blocked_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDarkBlockedUserInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl;
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.avatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.body_container;
            View bodyContainer = ViewBindings.findChildViewById(rootView, id);
            if (bodyContainer == null) {
                break missingId;
            }
            AutoItemMarkAllBinding binding_bodyContainer = AutoItemMarkAllBinding.bind(bodyContainer);

            id = R.id.header_layout;
            EffectsHeaderView headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_name;
            LightTextViewV2 tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemDarkBlockedUserInfoBinding((FrameLayout) rootView, fl, headerLayout,
                    avatar, list, binding_bodyContainer, tvHint, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
