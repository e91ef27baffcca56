/*
 * Binds a theme row rooted at a ConstraintLayout, exposing a use button, an under-review frame,
 * clock and preview icons, a circular picture and day and tag texts. Only bind is present, so the
 * tree must be inflated elsewhere. bind tests eight children in nested ifs, each setting id before
 * its lookup, and returns only when all are found; the first miss falls through to the shared
 * throw below.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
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

public final class LayoutRoomThemeMineItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressButton useButton;

    @NonNull
    public final FrameLayout underReviewLayout;

    @NonNull
    public final AppCompatImageView clockIcon;

    @NonNull
    public final CircleImageView picture;

    @NonNull
    public final AppCompatImageView previewIcon;

    @NonNull
    public final TextView daysText;

    @NonNull
    public final TextView tagText;

    /**
     * Each parameter fills a field under a different name, for example btnUse into useButton,
     * flUnderReiew into underReviewLayout and tvDays into daysText; the order matches the fields.
     */
    public LayoutRoomThemeMineItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressButton btnUse, @NonNull FrameLayout flUnderReiew,
            @NonNull AppCompatImageView ivClock, @NonNull CircleImageView ivPic,
            @NonNull AppCompatImageView ivPreview, @NonNull TextView tvDays,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.useButton = btnUse;
        this.underReviewLayout = flUnderReiew;
        this.clockIcon = ivClock;
        this.picture = ivPic;
        this.previewIcon = ivPreview;
        this.daysText = tvDays;
        this.tagText = tvTag;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRoomThemeMineItemBinding bind(@NonNull View rootView) {
        // id of the first required child that is missing
        int id = R.id.btn_use;
        ProgressButton useButton = ViewBindings.findChildViewById(rootView, R.id.btn_use);
        if (useButton != null) {
            // fl_info is required as well: when it is absent, the message names fl_info even
            // though all later children may exist.
            id = R.id.fl_info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, R.id.fl_info);
            if (info != null) {
                id = R.id.fl_under_review;
                FrameLayout underReview = ViewBindings.findChildViewById(rootView, R.id.fl_under_review);
                if (underReview != null) {
                    id = R.id.iv_clock;
                    AppCompatImageView clock = ViewBindings.findChildViewById(rootView, R.id.iv_clock);
                    if (clock != null) {
                        id = R.id.iv_pic;
                        CircleImageView picture = ViewBindings.findChildViewById(rootView, R.id.iv_pic);
                        if (picture != null) {
                            id = R.id.iv_preview;
                            AppCompatImageView preview = ViewBindings.findChildViewById(rootView, R.id.iv_preview);
                            if (preview != null) {
                                // Example: a row with every child except tv_days reaches this
                                // point with id set to R.id.tv_days, the test below fails, tv_tag
                                // is never searched, and the exception names tv_days.
                                id = R.id.tv_days;
                                TextView days = ViewBindings.findChildViewById(rootView, R.id.tv_days);
                                if (days != null) {
                                    id = R.id.tv_tag;
                                    TextView tag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
                                    if (tag != null) {
                                        // Reaching here means all eight lookups succeeded; a root
                                        // that is not a ConstraintLayout still makes this cast
                                        // throw ClassCastException.
                                        return new LayoutRoomThemeMineItemBinding((ConstraintLayout) rootView,
                                                useButton, underReview, clock, picture, preview, days, tag);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the last id set into its full resource name, which ends the
        // message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
