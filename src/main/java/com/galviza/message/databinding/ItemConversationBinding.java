package com.galviza.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.CircleImageView;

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
}
