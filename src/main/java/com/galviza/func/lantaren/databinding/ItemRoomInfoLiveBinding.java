/*
 * Wraps the item_room_info_live layout's nine required child views in typed public fields, under a
 * ConstraintLayout root. Either inflate overload inflates the layout and hands it to bind. bind
 * looks up each child by ID in a fixed order and throws on the first one missing; otherwise it
 * calls the private constructor, so an instance exists only when every field is non-null. getRoot
 * returns the root view that bind was given.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_room_info_live.xml.
 */
public final class ItemRoomInfoLiveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerItem;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final FrameLayout lockedContainer;

    @NonNull
    public final ImageView onlineIcon;

    @NonNull
    public final TextView onlineNumText;

    @NonNull
    public final TextView roomNameText;

    @NonNull
    public final LinearLayout tagContainer;

    @NonNull
    public final TextView topicText;

    /**
     * Reachable only from bind; it copies the references without checking them, since bind has
     * already ruled out nulls.
     */
    private ItemRoomInfoLiveBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout containerItem, @NonNull TextView countryText, @NonNull ImageView coverImage, @NonNull FrameLayout lockedContainer, @NonNull ImageView onlineIcon, @NonNull TextView onlineNumText, @NonNull TextView roomNameText, @NonNull LinearLayout tagContainer, @NonNull TextView topicText) {
        this.rootView = rootView;
        this.containerItem = containerItem;
        this.countryText = countryText;
        this.coverImage = coverImage;
        this.lockedContainer = lockedContainer;
        this.onlineIcon = onlineIcon;
        this.onlineNumText = onlineNumText;
        this.roomNameText = roomNameText;
        this.tagContainer = tagContainer;
        this.topicText = topicText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomInfoLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout params declared on the layout's root are dropped at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomInfoLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that attaching happens only through the explicit
        // addView below, after layout params were built from the parent.
        View root = inflater.inflate(R.layout.item_room_info_live, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise addView is
            // called on null and throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomInfoLiveBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so the ID of the failed lookup survives the break and
        // can be named in the exception.
        int id;
        // A break from any null check skips the constructor call and lands on the throw; the order
        // of the lookups decides which missing ID is reported when several are absent.
        missingId: {
            id = R.id.container_item;
            // The search covers the descendants of rootView but not rootView itself, and a view of
            // another class under this ID fails with a ClassCastException at this assignment.
            FrameLayout containerItem = ViewBindings.findChildViewById(rootView, id);
            if (containerItem == null) {
                break missingId;
            }

            id = R.id.country_text;
            TextView countryText = ViewBindings.findChildViewById(rootView, id);
            if (countryText == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.locked_container;
            FrameLayout lockedContainer = ViewBindings.findChildViewById(rootView, id);
            if (lockedContainer == null) {
                break missingId;
            }

            id = R.id.online_icon;
            ImageView onlineIcon = ViewBindings.findChildViewById(rootView, id);
            if (onlineIcon == null) {
                break missingId;
            }

            id = R.id.online_num_text;
            TextView onlineNumText = ViewBindings.findChildViewById(rootView, id);
            if (onlineNumText == null) {
                break missingId;
            }

            id = R.id.room_name_text;
            TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
            if (roomNameText == null) {
                break missingId;
            }

            id = R.id.tag_container;
            LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.topic_text;
            TextView topicText = ViewBindings.findChildViewById(rootView, id);
            if (topicText == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless the layout's root is a
            // ConstraintLayout.
            return new ItemRoomInfoLiveBinding((ConstraintLayout) rootView, containerItem, countryText, coverImage, lockedContainer, onlineIcon, onlineNumText, roomNameText, tagContainer, topicText);
        }
        // Example: with locked_container missing, the lookups for container_item, country_text and
        // cover_image succeed, id is left at R.id.locked_container, and the message ends with the
        // name in the form package:id/locked_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
