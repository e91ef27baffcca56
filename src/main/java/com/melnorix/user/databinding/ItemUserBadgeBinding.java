/*
 * Gives typed access to an icon, a status text and a name text under a ConstraintLayout root.
 * There is no inflate, so a caller inflates the layout elsewhere and passes its root to bind. bind
 * requires four children in a fixed order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ItemUserBadgeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView nameText;

    /**
     * iconView comes before statusView here, the reverse of the field order.
     */
    public ItemUserBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconView,
            @NonNull TextView statusView, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.statusView = statusView;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserBadgeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // fl_img is required but not handed to the constructor; a root lacking it fails here
            // before any other child is searched.
            id = R.id.fl_img;
            FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
            if (flImg == null) {
                break missingId;
            }

            id = R.id.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.status_view;
            TextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // The field nameText holds the view with ID tv_name.
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, iconView before statusView, which matches
            // the lookups; the cast fails if the root is not a ConstraintLayout.
            return new ItemUserBadgeBinding((ConstraintLayout) rootView, iconView, statusView, nameText);
        }
        // The break leaves id at the failed lookup, so its resource name is what the message
        // reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
