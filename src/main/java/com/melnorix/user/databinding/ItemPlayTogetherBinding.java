/*
 * Gives typed access to the views of the item_play_together layout: a room image, a game image, an
 * SvgaView, a lock image and two TextViews under a ConstraintLayout root. inflate creates the
 * layout, optionally adds it to parent, and passes it to bind, which searches for the six children
 * in a fixed order. bind builds the instance when all are present and otherwise throws a
 * NullPointerException naming the first absent child.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class ItemPlayTogetherBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivRoom;

    @NonNull
    public final AppCompatImageView ivGame;

    /**
     * Unlike the other iv fields, ivOnline is typed as SvgaView.
     */
    @NonNull
    public final SvgaView ivOnline;

    @NonNull
    public final TextView tvOnlineNum;

    @NonNull
    public final AppCompatImageView ivLock;

    @NonNull
    public final TextView tvRoomName;

    /**
     * Argument order is ivGame, ivLock, ivOnline, ivRoom, tvOnlineNum, tvRoomName; the two
     * images and the two TextViews share types, so swaps compile silently.
     */
    public ItemPlayTogetherBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivGame,
            @NonNull AppCompatImageView ivLock, @NonNull SvgaView ivOnline, @NonNull CircleImageView ivRoom,
            @NonNull TextView tvOnlineNum, @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.ivRoom = ivRoom;
        this.ivGame = ivGame;
        this.ivOnline = ivOnline;
        this.tvOnlineNum = tvOnlineNum;
        this.ivLock = ivLock;
        this.tvRoomName = tvRoomName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlayTogetherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_play_together, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlayTogetherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_room;
            CircleImageView ivRoom = ViewBindings.findChildViewById(rootView, id);
            if (ivRoom == null) {
                break missingId;
            }

            id = R.id.iv_game;
            AppCompatImageView ivGame = ViewBindings.findChildViewById(rootView, id);
            if (ivGame == null) {
                break missingId;
            }

            id = R.id.iv_online;
            SvgaView ivOnline = ViewBindings.findChildViewById(rootView, id);
            if (ivOnline == null) {
                break missingId;
            }

            id = R.id.tv_online_num;
            TextView tvOnlineNum = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineNum == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomName == null) {
                break missingId;
            }

            // Argument order differs from lookup order, so ivRoom, found first, is passed after
            // ivGame, ivLock and ivOnline; the cast needs a ConstraintLayout root.
            return new ItemPlayTogetherBinding((ConstraintLayout) rootView, ivGame, ivLock,
                    ivOnline, ivRoom, tvOnlineNum, tvRoomName);
        }
        // Only a break reaches here, leaving id at the failed child, whose resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
