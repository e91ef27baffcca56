/*
 * Holds typed references to the views of the activity_login layout, so the screen can use them
 * without looking each one up again. Instances come only from bind, either on an existing view or
 * through the inflate overloads. Those overloads inflate the layout unattached, add it to the
 * parent if asked, then bind it. bind looks up each required ID in a fixed order under the root
 * and stops at the first missing one, throwing with that ID's resource name. The root must be a
 * ConstraintLayout for the final cast to succeed.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.soldaren.melnorix.R;

/**
 * View references for the login screen: the video background (svBg in arfl, ivBg as its still
 * fallback), the sign-in buttons with their "last used" tags, the back arrow and the progress bar.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, which keeps the ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * As an AspectRatioFrameLayout, this frame can size the video surface inside it to a set
     * aspect ratio.
     */
    @NonNull
    public final AspectRatioFrameLayout arfl;

    /**
     * The sign-in entries are typed as plain View, so callers can set listeners and visibility but
     * need a cast for any widget-specific call.
     */
    @NonNull
    public final View facebook;

    @NonNull
    public final View google;

    @NonNull
    public final View guest;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final View lineLogin;

    @NonNull
    public final View phone;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SurfaceView svBg;

    @NonNull
    public final TextView tvFbLast;

    @NonNull
    public final TextView tvGoogleLast;

    @NonNull
    public final TextView tvGuestLast;

    @NonNull
    public final TextView tvLineLast;

    @NonNull
    public final TextView tvPhoneLast;

    /**
     * Bound by the generic text_view ID; nothing here says what it shows.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvQus;

    @NonNull
    public final View viewReferrerConfig;

    /**
     * Private: bind calls it only after every lookup has succeeded, so every field is non-null.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AspectRatioFrameLayout arfl,
            @NonNull View facebook, @NonNull View google, @NonNull View guest, @NonNull ImageView ivBack,
            @NonNull ImageView ivBg, @NonNull View lineLogin, @NonNull View phone,
            @NonNull ProgressBar progressBar, @NonNull SurfaceView svBg, @NonNull TextView tvFbLast,
            @NonNull TextView tvGoogleLast, @NonNull TextView tvGuestLast, @NonNull TextView tvLineLast,
            @NonNull TextView tvPhoneLast, @NonNull TextView textView, @NonNull TextView tvQus,
            @NonNull View viewReferrerConfig) {
        this.rootView = rootView;
        this.arfl = arfl;
        this.facebook = facebook;
        this.google = google;
        this.guest = guest;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.lineLogin = lineLogin;
        this.phone = phone;
        this.progressBar = progressBar;
        this.svBg = svBg;
        this.tvFbLast = tvFbLast;
        this.tvGoogleLast = tvGoogleLast;
        this.tvGuestLast = tvGuestLast;
        this.tvLineLast = tvLineLast;
        this.tvPhoneLast = tvPhoneLast;
        this.textView = textView;
        this.tvQus = tvQus;
        this.viewReferrerConfig = viewReferrerConfig;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes of the XML root are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so bind runs on the layout's own root; attaching is a
        // separate addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out of it with id still holding the ID that
        // failed, which the code after the block reports.
        missingId: {
            // Lookups run in this fixed order, so when several views are absent only the first in
            // the sequence is reported.
            id = R.id.arfl;
            // findChildViewById searches the views below rootView, not rootView itself, and
            // nesting depth does not matter.
            AspectRatioFrameLayout arfl = ViewBindings.findChildViewById(rootView, id);
            if (arfl == null) {
                break missingId;
            }
            id = R.id.facebook;
            View facebook = ViewBindings.findChildViewById(rootView, id);
            if (facebook == null) {
                break missingId;
            }
            id = R.id.google;
            View google = ViewBindings.findChildViewById(rootView, id);
            if (google == null) {
                break missingId;
            }
            id = R.id.guest;
            View guest = ViewBindings.findChildViewById(rootView, id);
            if (guest == null) {
                break missingId;
            }
            id = R.id.iv_back;
            // A view with this ID that is not an ImageView fails at this assignment with
            // ClassCastException, not at the null check.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }
            id = R.id.line_login;
            View lineLogin = ViewBindings.findChildViewById(rootView, id);
            if (lineLogin == null) {
                break missingId;
            }
            id = R.id.phone;
            View phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.sv_bg;
            SurfaceView svBg = ViewBindings.findChildViewById(rootView, id);
            if (svBg == null) {
                break missingId;
            }
            id = R.id.tv_fb_last;
            TextView tvFbLast = ViewBindings.findChildViewById(rootView, id);
            if (tvFbLast == null) {
                break missingId;
            }
            id = R.id.tv_google_last;
            TextView tvGoogleLast = ViewBindings.findChildViewById(rootView, id);
            if (tvGoogleLast == null) {
                break missingId;
            }
            id = R.id.tv_guest_last;
            TextView tvGuestLast = ViewBindings.findChildViewById(rootView, id);
            if (tvGuestLast == null) {
                break missingId;
            }
            id = R.id.tv_line_last;
            TextView tvLineLast = ViewBindings.findChildViewById(rootView, id);
            if (tvLineLast == null) {
                break missingId;
            }
            id = R.id.tv_phone_last;
            TextView tvPhoneLast = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneLast == null) {
                break missingId;
            }
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tv_qus;
            TextView tvQus = ViewBindings.findChildViewById(rootView, id);
            if (tvQus == null) {
                break missingId;
            }
            id = R.id.view_referrer_config;
            View viewReferrerConfig = ViewBindings.findChildViewById(rootView, id);
            if (viewReferrerConfig == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ActivityLoginBinding((ConstraintLayout) rootView, arfl, facebook, google, guest,
                    ivBack, ivBg, lineLogin, phone, progressBar, svBg, tvFbLast, tvGoogleLast,
                    tvGuestLast, tvLineLast, tvPhoneLast, textView, tvQus, viewReferrerConfig);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/name form for the message. For example, a missing tv_qus is reported by
        // that name, because arfl through text_view were all found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
