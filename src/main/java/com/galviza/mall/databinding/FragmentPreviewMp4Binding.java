/*
 * Gives typed access to the fragment_preview_mp4 layout: a FrameLayout root holding a ProgressBar,
 * an SvgaView and a VideoGiftView. inflate creates the tree and passes it to bind, which checks
 * progress_bar, svga_view and video_gift_view in that order. bind throws NullPointerException
 * naming the first one missing; otherwise it builds a binding whose fields are fixed for its
 * lifetime.
 */
package com.galviza.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.VideoGiftView;
import com.soldaren.melnorix.R;

public final class FragmentPreviewMp4Binding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final SvgaView svgaView;
    @NonNull
    public final VideoGiftView videoGiftView;

    public FragmentPreviewMp4Binding(@NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar, @NonNull SvgaView svgaView, @NonNull VideoGiftView videoGiftView) {
        this.rootFrame = frameLayout;
        this.progressBar = progressBar;
        this.svgaView = svgaView;
        this.videoGiftView = videoGiftView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }

    @NonNull
    public static FragmentPreviewMp4Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is neither attached nor given layout
        // params by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewMp4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the parent's layout params while leaving
        // attachment to addView below, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_preview_mp4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewMp4Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.svga_view;
            SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.video_gift_view;
            VideoGiftView videoGiftView = ViewBindings.findChildViewById(rootView, id);
            if (videoGiftView == null) {
                break missingId;
            }

            // Constructor arguments follow the lookup order here, so each found view goes straight
            // into its matching field.
            return new FragmentPreviewMp4Binding((FrameLayout) rootView, progressBar, svgaView,
                    videoGiftView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
