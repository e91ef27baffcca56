/*
 * Holds a FixDragLayout root plus a FrameLayout, a RecyclerView and a TextView, all supplied by
 * the caller through the constructor. No lookup by id happens in this class, so the caller decides
 * which view fills each field, and getRoot returns whatever root was passed in.
 */
package com.galviza.audiolive.common.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;

public final class FragmentLuckyPacketListBinding implements ViewBinding {

    @NonNull
    public final FixDragLayout rootView;

    @NonNull
    public final FrameLayout flConfirm;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView tvClose;

    public FragmentLuckyPacketListBinding(@NonNull FixDragLayout rootView, @NonNull FrameLayout flConfirm, @NonNull RecyclerView list, @NonNull TextView tvClose) {
        this.rootView = rootView;
        this.flConfirm = flConfirm;
        this.list = list;
        this.tvClose = tvClose;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
