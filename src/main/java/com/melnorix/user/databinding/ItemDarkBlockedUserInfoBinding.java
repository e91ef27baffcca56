package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;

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
}
