/*
 * Binds a ConstraintLayout tree holding a circular avatar, two image views named accept and
 * reject, and a calling text. inflate builds the tree from layout_float_call and hands it to bind,
 * which finds each child by id in a fixed order and either returns a binding with all four set or
 * throws naming the first one absent.
 */
package com.galviza.func.lantaren.databinding;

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

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class LayoutFloatCallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatImageView ivAccept;

    @NonNull
    public final AppCompatImageView ivReject;

    @NonNull
    public final TextView tvCalling;

    public LayoutFloatCallBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar, @NonNull AppCompatImageView ivAccept,
            @NonNull AppCompatImageView ivReject, @NonNull TextView tvCalling) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.ivAccept = ivAccept;
        this.ivReject = ivReject;
        this.tvCalling = tvCalling;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFloatCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout params;
        // attaching is then done by hand below, which requires parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_float_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFloatCallBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run avatar, iv_accept, iv_reject, tv_calling; if avatar and iv_accept are found
        // but iv_reject is not, id holds R.id.iv_reject at the break and tv_calling is never
        // searched.
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.iv_accept;
            AppCompatImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
            if (ivAccept == null) {
                break missingId;
            }

            id = R.id.iv_reject;
            AppCompatImageView ivReject = ViewBindings.findChildViewById(rootView, id);
            if (ivReject == null) {
                break missingId;
            }

            id = R.id.tv_calling;
            TextView tvCalling = ViewBindings.findChildViewById(rootView, id);
            if (tvCalling == null) {
                break missingId;
            }

            return new LayoutFloatCallBinding((ConstraintLayout) rootView, avatar, ivAccept, ivReject,
                    tvCalling);
        }
        // getResourceName turns the int id into its full resource name for the message, and the
        // error is raised as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
