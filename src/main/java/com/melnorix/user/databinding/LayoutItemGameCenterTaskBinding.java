/*
 * Binds the views of the layout_item_game_center_task layout. inflate creates the view tree from
 * that resource, optionally attaches it to a parent, and hands the root to bind. bind finds the
 * seven child ids in a fixed order and builds the binding only when all of them are present. The
 * first absent id ends the search and is reported by name in a NullPointerException, so callers
 * get either a binding with every field set or no binding at all.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.soldaren.melnorix.R;

/**
 * Holds a FrameLayout root with two images, a LinearLayoutCompat llReward, an SVGA animation
 * view, and title, subtitle and reward texts.
 */
public final class LayoutItemGameCenterTaskBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivReword;

    @NonNull
    public final AppCompatImageView ivTask;

    @NonNull
    public final LinearLayoutCompat llReward;

    @NonNull
    public final SVGAImageView svgaIndicate;

    @NonNull
    public final AppCompatTextView tvBtn;

    @NonNull
    public final AppCompatTextView tvReward;

    @NonNull
    public final AppCompatTextView tvTaskTitle;

    public LayoutItemGameCenterTaskBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivReword, @NonNull AppCompatImageView ivTask,
            @NonNull LinearLayoutCompat llReward, @NonNull SVGAImageView svgaIndicate,
            @NonNull AppCompatTextView tvBtn, @NonNull AppCompatTextView tvReward,
            @NonNull AppCompatTextView tvTaskTitle) {
        this.rootView = rootView;
        this.ivReword = ivReword;
        this.ivTask = ivTask;
        this.llReward = llReward;
        this.svgaIndicate = svgaIndicate;
        this.tvBtn = tvBtn;
        this.tvReward = tvReward;
        this.tvTaskTitle = tvTaskTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; otherwise the addView call below
     * throws a NullPointerException.
     */
    @NonNull
    public static LayoutItemGameCenterTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent still lets the inflater build
        // layout params for the root, while attaching is left to the explicit addView so that it
        // follows the caller's flag.
        View root = inflater.inflate(R.layout.layout_item_game_center_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so if a child id is missing, the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutItemGameCenterTaskBinding bind(@NonNull View rootView) {
        // id is set before each lookup and keeps its value on break. If svga_indicate is missing,
        // id stays R.id.svga_indicate and that name appears in the message.
        int id;
        missingId: {
            // Lookup order decides which id is reported when more than one is missing.
            id = R.id.iv_reword;
            AppCompatImageView ivReword = ViewBindings.findChildViewById(rootView, id);
            if (ivReword == null) {
                break missingId;
            }

            id = R.id.iv_task;
            AppCompatImageView ivTask = ViewBindings.findChildViewById(rootView, id);
            if (ivTask == null) {
                break missingId;
            }

            id = R.id.ll_reward;
            LinearLayoutCompat llReward = ViewBindings.findChildViewById(rootView, id);
            if (llReward == null) {
                break missingId;
            }

            id = R.id.svga_indicate;
            SVGAImageView svgaIndicate = ViewBindings.findChildViewById(rootView, id);
            if (svgaIndicate == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            AppCompatTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            AppCompatTextView tvReward = ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_task_title;
            AppCompatTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTitle == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other type throws a ClassCastException here,
            // after all lookups have succeeded.
            return new LayoutItemGameCenterTaskBinding((FrameLayout) rootView, ivReword,
                    ivTask, llReward, svgaIndicate, tvBtn, tvReward, tvTaskTitle);
        }
        // Reached only through a break, with id naming the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
