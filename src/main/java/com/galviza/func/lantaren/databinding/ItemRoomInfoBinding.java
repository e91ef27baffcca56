/*
 * Wraps the item_room_info layout so callers reach each of its nineteen required child views
 * through a typed public field instead of looking it up by ID. Either inflate overload inflates
 * the layout and passes the new view to bind. bind is the only path to the private constructor: it
 * finds every child, throws at the first one that is absent, and otherwise returns an instance
 * whose fields are all non-null. The root must be a ConstraintLayout, because bind casts it, and
 * getRoot hands that same view back.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_room_info.xml.
 */
public final class ItemRoomInfoBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed only through getRoot; it is the same object
     * bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Four fields here (autoPlayView, roomFrame, roomPanel, roomReception) use the SvgaView type,
     * so bind needs those IDs to sit on views of that class; a view of another class under the
     * same ID fails at the assignment in bind with a ClassCastException.
     */
    @NonNull
    public final SvgaView autoPlayView;

    @NonNull
    public final RecyclerView badgeRecycler;

    @NonNull
    public final FrameLayout containerItem;

    @NonNull
    public final LinearLayoutCompat flOnMicAvatars;

    @NonNull
    public final LinearLayout hsLogoContainer;

    @NonNull
    public final ImageView ivEnterPermission;

    @NonNull
    public final ImageView ivNationFlag;

    @NonNull
    public final ImageView ivTagIndicator;

    @NonNull
    public final ImageView ivTypeImage;

    @NonNull
    public final ImageView rlEndControls;

    @NonNull
    public final ImageView roomCover;

    @NonNull
    public final SvgaView roomFrame;

    @NonNull
    public final SvgaView roomPanel;

    @NonNull
    public final SvgaView roomReception;

    @NonNull
    public final LinearLayout tagViewsContainer;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvOnlineNum;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final TextView tvTopic;

    /**
     * Private, so bind is the only way to build an instance; it stores the references as given and
     * checks nothing, relying on bind to have already rejected every null.
     */
    private ItemRoomInfoBinding(@NonNull ConstraintLayout rootView, @NonNull SvgaView autoPlayView, @NonNull RecyclerView badgeRecycler, @NonNull FrameLayout containerItem, @NonNull LinearLayoutCompat flOnMicAvatars, @NonNull LinearLayout hsLogoContainer, @NonNull ImageView ivEnterPermission, @NonNull ImageView ivNationFlag, @NonNull ImageView ivTagIndicator, @NonNull ImageView ivTypeImage, @NonNull ImageView rlEndControls, @NonNull ImageView roomCover, @NonNull SvgaView roomFrame, @NonNull SvgaView roomPanel, @NonNull SvgaView roomReception, @NonNull LinearLayout tagViewsContainer, @NonNull TextView tvCountry, @NonNull TextView tvOnlineNum, @NonNull TextView tvRoomName, @NonNull TextView tvTopic) {
        this.rootView = rootView;
        this.autoPlayView = autoPlayView;
        this.badgeRecycler = badgeRecycler;
        this.containerItem = containerItem;
        this.flOnMicAvatars = flOnMicAvatars;
        this.hsLogoContainer = hsLogoContainer;
        this.ivEnterPermission = ivEnterPermission;
        this.ivNationFlag = ivNationFlag;
        this.ivTagIndicator = ivTagIndicator;
        this.ivTypeImage = ivTypeImage;
        this.rlEndControls = rlEndControls;
        this.roomCover = roomCover;
        this.roomFrame = roomFrame;
        this.roomPanel = roomPanel;
        this.roomReception = roomReception;
        this.tagViewsContainer = tagViewsContainer;
        this.tvCountry = tvCountry;
        this.tvOnlineNum = tvOnlineNum;
        this.tvRoomName = tvRoomName;
        this.tvTopic = tvTopic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns exactly the view bind was given, whether it came from an inflate overload or
        // from a caller of bind.
        return rootView;
    }

    @NonNull
    public static ItemRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout_ attributes on the layout's root are not turned
        // into layout params until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params suited
        // to the parent's type, while leaving attaching to the explicit step below.
        View root = inflater.inflate(R.layout.item_room_info, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent: with attachToParent true and parent null, this
            // call throws a NullPointerException.
            parent.addView(root);
        }
        // The freshly inflated view goes through the same checks as a caller-supplied view, so a
        // layout missing an ID fails here too.
        return bind(root);
    }

    @NonNull
    public static ItemRoomInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // view that was not found, which the error message below needs.
        int id;
        // Each step assigns id before searching and breaks out of this block on null, so control
        // reaches the return only when all nineteen views were found; the first missing view in
        // lookup order is the one reported, even if later ones are missing too.
        missingId: {
            id = R.id.auto_play_view;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, and returns null when nothing matches; the declared type comes from an
            // unchecked cast.
            SvgaView autoPlayView = ViewBindings.findChildViewById(rootView, id);
            if (autoPlayView == null) {
                break missingId;
            }

            id = R.id.badge_recycler;
            RecyclerView badgeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (badgeRecycler == null) {
                break missingId;
            }

            id = R.id.container_item;
            FrameLayout containerItem = ViewBindings.findChildViewById(rootView, id);
            if (containerItem == null) {
                break missingId;
            }

            id = R.id.fl_on_mic_avatars;
            LinearLayoutCompat flOnMicAvatars = ViewBindings.findChildViewById(rootView, id);
            if (flOnMicAvatars == null) {
                break missingId;
            }

            id = R.id.hs_logo_container;
            LinearLayout hsLogoContainer = ViewBindings.findChildViewById(rootView, id);
            if (hsLogoContainer == null) {
                break missingId;
            }

            id = R.id.iv_enter_permission;
            ImageView ivEnterPermission = ViewBindings.findChildViewById(rootView, id);
            if (ivEnterPermission == null) {
                break missingId;
            }

            id = R.id.iv_nation_flag;
            ImageView ivNationFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivNationFlag == null) {
                break missingId;
            }

            id = R.id.iv_tag_indicator;
            ImageView ivTagIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivTagIndicator == null) {
                break missingId;
            }

            id = R.id.iv_type_image;
            ImageView ivTypeImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTypeImage == null) {
                break missingId;
            }

            id = R.id.rl_end_controls;
            ImageView rlEndControls = ViewBindings.findChildViewById(rootView, id);
            if (rlEndControls == null) {
                break missingId;
            }

            id = R.id.room_cover;
            ImageView roomCover = ViewBindings.findChildViewById(rootView, id);
            if (roomCover == null) {
                break missingId;
            }

            id = R.id.room_frame;
            SvgaView roomFrame = ViewBindings.findChildViewById(rootView, id);
            if (roomFrame == null) {
                break missingId;
            }

            id = R.id.room_panel;
            SvgaView roomPanel = ViewBindings.findChildViewById(rootView, id);
            if (roomPanel == null) {
                break missingId;
            }

            id = R.id.room_reception;
            SvgaView roomReception = ViewBindings.findChildViewById(rootView, id);
            if (roomReception == null) {
                break missingId;
            }

            id = R.id.tag_views_container;
            LinearLayout tagViewsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagViewsContainer == null) {
                break missingId;
            }

            id = R.id.tv_country;
            TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCountry == null) {
                break missingId;
            }

            id = R.id.tv_online_num;
            TextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineNum == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, so bind
            // works only on a view whose root has that type.
            return new ItemRoomInfoBinding((ConstraintLayout) rootView, autoPlayView, badgeRecycler, containerItem, flOnMicAvatars, hsLogoContainer, ivEnterPermission, ivNationFlag, ivTagIndicator, ivTypeImage, rlEndControls, roomCover, roomFrame, roomPanel, roomReception, tagViewsContainer, tvCountry, tvOnlineNum, tvRoomName, tvTopic);
        }
        // Example: if iv_nation_flag is absent, id still holds R.id.iv_nation_flag, and
        // getResourceName returns the full name in the form package:id/iv_nation_flag;
        // getResourceName throws Resources.NotFoundException for an ID the resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is an exception carrying the resource name, not a null return, so callers of
        // bind or inflate never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
