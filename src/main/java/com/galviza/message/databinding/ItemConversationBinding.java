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

/**
 * Views for one conversation row, rooted in a CardView.
 */
public final class ItemConversationBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView timeText;

    /**
     * Arguments are root, avatar, name, time, then message. The last three are all TextViews, so
     * mixing them up still compiles.
     */
    public ItemConversationBinding(@NonNull CardView cardView, @NonNull CircleImageView circleImageView,
                            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = cardView;
        this.avatarView = circleImageView;
        this.nameText = textView;
        this.timeText = textView2;
        this.messageText = textView3;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConversationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_view;
            CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            return new ItemConversationBinding((CardView) rootView, avatarView, nameText, timeText,
                    messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
