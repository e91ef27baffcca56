/*
 * Gives typed access to the fragment_preview_mp4_fd layout: a FrameLayout root holding a
 * ProgressBar and a VideoGiftView. inflate builds the tree, attaches it only on request, then
 * calls bind. bind finds progress_bar, then video_gift_view, and throws NullPointerException
 * naming the first one missing.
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

import com.galviza.gift.widght.VideoGiftView;
import com.soldaren.melnorix.R;

public final class FragmentPreviewMp4FdBinding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final VideoGiftView videoGiftView;

    public FragmentPreviewMp4FdBinding(@NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar, @NonNull VideoGiftView videoGiftView) {
        this.rootFrame = frameLayout;
        this.progressBar = progressBar;
        this.videoGiftView = videoGiftView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }

    @NonNull
    public static FragmentPreviewMp4FdBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root stays detached and gets no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewMp4FdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; a non-null parent only supplies layout params, and
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_preview_mp4_fd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewMp4FdBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so on a miss it names the view just tried; if
        // progress_bar is missing, the message names it and video_gift_view is never looked up.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.video_gift_view;
            VideoGiftView videoGiftView = ViewBindings.findChildViewById(rootView, id);
            if (videoGiftView == null) {
                break missingId;
            }

            return new FragmentPreviewMp4FdBinding((FrameLayout) rootView, progressBar,
                    videoGiftView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
