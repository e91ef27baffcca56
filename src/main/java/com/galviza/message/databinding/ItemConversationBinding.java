/*
 * Binds the item_conversation layout, a CardView root with a circular avatar and three text views
 * for the title, description and time. inflate creates the tree and passes it to bind, which looks
 * the children up in that order and throws naming the first one absent.
 */
package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class ItemConversationBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvTime;

    /**
     * After the avatar the arguments run title, time, description, which differs from the field
     * order. The three TextViews share a type, so a swapped call compiles and puts text in the
     * wrong view.
     */
    public ItemConversationBinding(@NonNull CardView cardView, @NonNull CircleImageView circleImageView,
                            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = cardView;
        this.ivAvatar = circleImageView;
        this.tvTitle = textView;
        this.tvTime = textView2;
        this.tvDes = textView3;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. The view is attached below when requested,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConversationBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID before searching, so a missing tv_des leaves id on
        // R.id.tv_des and tv_time is never looked up.
        missingId: {
            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // tvTime precedes tvDes here to match the constructor's order.
            return new ItemConversationBinding((CardView) rootView, ivAvatar, tvTitle, tvTime,
                    tvDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
