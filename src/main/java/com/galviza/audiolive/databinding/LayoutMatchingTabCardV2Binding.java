/*
 * Binds a layout with a FrameLayout root, an AppCompatImageView, a CircleImageView and two
 * TextViews. The field names differ from the layout ids: backgroundImage comes from iv_party_bg,
 * avatarImage from iv_root_bg, countText from tv_party_count and titleText from tv_party_title.
 * With no inflate methods, callers pass an already inflated root to bind. bind resolves the four
 * ids in order and throws a NullPointerException naming the first one missing.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.ui_component.widget.CircleImageView;

public final class LayoutMatchingTabCardV2Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final CircleImageView avatarImage;

    /**
     * countText and titleText are both TextView, so only their ids in bind keep them apart.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView titleText;

    public LayoutMatchingTabCardV2Binding(
            @NonNull FrameLayout rootLayout,
            @NonNull AppCompatImageView backgroundImage,
            @NonNull CircleImageView avatarImage,
            @NonNull TextView countText,
            @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        this.countText = countText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutMatchingTabCardV2Binding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still holding that entry. The
        // resource-name lookup after the block turns that id into the message.
        missingId:
        {
            id = R.id.iv_party_bg;
            AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.iv_root_bg;
            // The view declared for iv_root_bg in the layout must be a CircleImageView, or this
            // assignment fails with ClassCastException.
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.tv_party_count;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tv_party_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root. Arguments follow the constructor order, which
            // matches the lookup order.
            return new LayoutMatchingTabCardV2Binding((FrameLayout) rootView, backgroundImage, avatarImage, countText, titleText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
