/*
 * Gives typed access to views of the item_title_v2 layout under a FrameLayout root. The only
 * factory is a two-argument inflate, which never attaches and searches for five children in a
 * fixed order. It passes four of them to the constructor, and a missing child stops the search and
 * raises a NullPointerException naming it.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.MultiGradientV2TextView;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.MarqueeTextView;

public final class ItemTitleV2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * inflate fills this field with the view found under tv_badge_name.
     */
    @NonNull
    public final MultiGradientV2TextView tvDesc;

    @NonNull
    public final ImageView badgeName;

    @NonNull
    public final SvgaView svgaIcon;

    @NonNull
    public final MarqueeTextView tvName;

    /**
     * tvBadgeName is stored in the field tvDesc; argument order is badgeName, svgaIcon,
     * tvBadgeName, tvName.
     */
    public ItemTitleV2Binding(@NonNull FrameLayout rootView, @NonNull ImageView badgeName,
            @NonNull SvgaView svgaIcon, @NonNull MultiGradientV2TextView tvBadgeName,
            @NonNull MarqueeTextView tvName) {
        this.rootView = rootView;
        this.tvDesc = tvBadgeName;
        this.badgeName = badgeName;
        this.svgaIcon = svgaIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_title_v2, parent, false);
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // iv_badge_lighting must exist for binding to succeed, though the constructor receives
            // no view for it; since it is checked first, its absence is reported before any other.
            id = R.id.iv_badge_lighting;
            ImageView ivBadgeLighting = ViewBindings.findChildViewById(rootView, id);
            if (ivBadgeLighting == null) {
                break missingId;
            }

            id = R.id.badge_name;
            ImageView badgeName = ViewBindings.findChildViewById(rootView, id);
            if (badgeName == null) {
                break missingId;
            }

            id = R.id.svga_icon;
            SvgaView svgaIcon = ViewBindings.findChildViewById(rootView, id);
            if (svgaIcon == null) {
                break missingId;
            }

            id = R.id.tv_badge_name;
            MultiGradientV2TextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
            if (tvBadgeName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast needs a FrameLayout root; argument order matches the lookups that follow
            // iv_badge_lighting.
            return new ItemTitleV2Binding((FrameLayout) rootView, badgeName, svgaIcon, tvBadgeName, tvName);
        }
        // id still names the failed child, e.g. the message ends in id/svga_icon when only
        // svga_icon is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
