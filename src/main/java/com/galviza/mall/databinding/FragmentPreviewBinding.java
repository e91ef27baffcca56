/*
 * Gives typed access to the fragment_preview layout: a FrameLayout root with a ProgressButton, a
 * LightTextViewV2, an EffectsHeaderView, an ImageView and a TextView. inflate creates the tree
 * without attaching it to the parent, adds it only when asked, then calls bind. bind finds each
 * child by ID, passes them to the constructor, and throws NullPointerException naming the first ID
 * it cannot find.
 */
package com.galviza.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

public final class FragmentPreviewBinding implements ViewBinding {
    /**
     * Bound to the view with ID ok.
     */
    @NonNull
    public final ProgressButton actionButton;
    @NonNull
    public final LightTextViewV2 nickname;
    @NonNull
    public final EffectsHeaderView ivHeader;
    @NonNull
    public final ImageView img;
    @NonNull
    public final FrameLayout rootFrame;
    /**
     * Bound to the view with ID name.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Parameters run root, img, ivHeader, titleText, nickname, actionButton, while bind finds the
     * views in the order ok, nickname, iv_header, img, name; a new view has to be added in both
     * places.
     */
    public FragmentPreviewBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView img, @NonNull EffectsHeaderView effectsHeaderView, @NonNull TextView textView, @NonNull LightTextViewV2 lightTextViewV2, @NonNull ProgressButton progressButton) {
        this.rootFrame = frameLayout;
        this.img = img;
        this.ivHeader = effectsHeaderView;
        this.titleText = textView;
        this.nickname = lightTextViewV2;
        this.actionButton = progressButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, so a null parent with
        // attachToParent true fails at addView rather than here.
        View root = inflater.inflate(R.layout.fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups stop at the first miss: a layout lacking both nickname and img reports only
            // nickname.
            id = R.id.ok;
            ProgressButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.nickname;
            LightTextViewV2 nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.iv_header;
            EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.name;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast, so a layout whose top view is not a FrameLayout throws
            // ClassCastException.
            return new FragmentPreviewBinding((FrameLayout) rootView, img, ivHeader,
                    titleText, nickname, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
