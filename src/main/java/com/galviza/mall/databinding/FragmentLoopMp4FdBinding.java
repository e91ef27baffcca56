/*
 * Gives typed access to the fragment_loop_mp4_fd layout: a FrameLayout root holding one
 * VideoGiftView. inflate creates the view tree, and bind looks up video_gift_view below the root.
 * bind returns a binding exposing both views, or throws NullPointerException with the resource
 * name when that child is absent.
 */
package com.galviza.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.gift.widght.VideoGiftView;
import com.soldaren.melnorix.R;

public final class FragmentLoopMp4FdBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final VideoGiftView videoGiftView;

    public FragmentLoopMp4FdBinding(@NonNull FrameLayout frameLayout, @NonNull VideoGiftView videoGiftView) {
        this.rootFrame = frameLayout;
        this.videoGiftView = videoGiftView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }

    @NonNull
    public static FragmentLoopMp4FdBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is created detached and without layout
        // params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoopMp4FdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here; attaching is left to the addView
        // call below.
        View root = inflater.inflate(R.layout.fragment_loop_mp4_fd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoopMp4FdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.video_gift_view;
            VideoGiftView videoGiftView = ViewBindings.findChildViewById(rootView, id);
            if (videoGiftView == null) {
                break missingId;
            }

            // rootFrame is the root view itself, cast rather than found by ID.
            return new FragmentLoopMp4FdBinding((FrameLayout) rootView, videoGiftView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
