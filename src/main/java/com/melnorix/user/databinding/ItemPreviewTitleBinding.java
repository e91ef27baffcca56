/*
 * Gives typed access to the views of the item_preview_title layout: an SvgaView, a LinearLayout,
 * two MarqueeTextViews and a TextView under a ConstraintLayout root. inflate creates the layout,
 * attaches it when asked, and hands it to bind. bind finds the five children in a fixed order and
 * builds the instance. A missing child ends the search with a NullPointerException naming it.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

/**
 * Only constructed directly; ivTitle holds an SvgaView and tvUnlocked a TextView despite the shared
 * suffix.
 */
public final class ItemPreviewTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SvgaView ivTitle;

    @NonNull
    public final LinearLayout llLocked;

    @NonNull
    public final MarqueeTextView tvTitle;

    @NonNull
    public final MarqueeTextView tvTitleDes;

    @NonNull
    public final TextView tvUnlocked;

    /**
     * tvTitle and tvTitleDes share a type, so passing them swapped compiles and shows
     * the names in reverse.
     */
    public ItemPreviewTitleBinding(@NonNull ConstraintLayout rootView, @NonNull SvgaView ivTitle,
            @NonNull LinearLayout llLocked, @NonNull MarqueeTextView tvTitle,
            @NonNull MarqueeTextView tvTitleDes, @NonNull TextView tvUnlocked) {
        this.rootView = rootView;
        this.ivTitle = ivTitle;
        this.llLocked = llLocked;
        this.tvTitle = tvTitle;
        this.tvTitleDes = tvTitleDes;
        this.tvUnlocked = tvUnlocked;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPreviewTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, which bind needs; parent, when
        // given, still supplies layout params.
        View root = inflater.inflate(R.layout.item_preview_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreviewTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_title;
            SvgaView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ll_locked;
            LinearLayout llLocked = ViewBindings.findChildViewById(rootView, id);
            if (llLocked == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_des;
            MarqueeTextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDes == null) {
                break missingId;
            }

            id = R.id.tv_unlocked;
            TextView tvUnlocked = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlocked == null) {
                break missingId;
            }

            // Arguments follow lookup order here; the cast fails with ClassCastException if the
            // root is not a ConstraintLayout.
            return new ItemPreviewTitleBinding((ConstraintLayout) rootView, ivTitle, llLocked,
                    tvTitle, tvTitleDes, tvUnlocked);
        }
        // id holds the child that was not found, and its package:type/entry name completes the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
