/*
 * Binds the chat mini-card album layout, a ConstraintLayout holding five CircleImageView slots, so
 * callers reach iv1 to iv5 as fields. Both inflate overloads end in bind. bind looks up each slot
 * by id and either returns a binding holding all five views or throws, naming the first id it
 * could not find.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.ui_component.widget.CircleImageView;

public final class ChatMiniCardAlbumViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView iv1;

    @NonNull
    public final CircleImageView iv2;

    @NonNull
    public final CircleImageView iv3;

    @NonNull
    public final CircleImageView iv4;

    @NonNull
    public final CircleImageView iv5;

    private ChatMiniCardAlbumViewBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView iv1,
            @NonNull CircleImageView iv2, @NonNull CircleImageView iv3, @NonNull CircleImageView iv4,
            @NonNull CircleImageView iv5) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMiniCardAlbumViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so the returned view is the layout's own
     * root rather than the parent. When attachToParent is true the root is added by hand, which
     * requires a non-null parent. The one-argument overload passes no parent and does not attach.
     */
    @NonNull
    public static ChatMiniCardAlbumViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.chat_mini_card_album_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in order from iv_1 to iv_5 and stop at the first absent view, leaving its id in
     * id. For example, if iv_3 is missing, iv_4 and iv_5 are never searched and the message gives
     * iv_3's resource name.
     */
    @NonNull
    public static ChatMiniCardAlbumViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_1;
            CircleImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_2;
            CircleImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv_3;
            CircleImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.iv_4;
            CircleImageView iv4 = ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) {
                break missingId;
            }

            id = R.id.iv_5;
            CircleImageView iv5 = ViewBindings.findChildViewById(rootView, id);
            if (iv5 == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout; any other root makes this cast throw a
            // ClassCastException, even when all five children exist.
            return new ChatMiniCardAlbumViewBinding((ConstraintLayout) rootView, iv1, iv2, iv3, iv4, iv5);
        }
        // Reached only through a break, so id holds the id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
