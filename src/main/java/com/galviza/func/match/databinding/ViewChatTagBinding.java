/*
 * View binding for the chat tag layout: a FrameLayout root with a required AppCompatTextView named
 * tv_name. inflate builds the view unattached, adds it to the parent when asked, and calls bind.
 * bind throws NullPointerException naming tv_name if that view is absent. Only the three-argument
 * inflate exists, so callers must pass the parent and the flag themselves.
 */
package com.galviza.func.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class ViewChatTagBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Root comes first and tvName second. getRoot returns the FrameLayout, not the text view.
     */
    public ViewChatTagBinding(@NonNull FrameLayout root, @NonNull AppCompatTextView tvName) {
        // Stores the root for getRoot; tvName below is the only child kept.
        this.rootView = root;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewChatTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is the inflated layout rather
        // than the parent.
        View root = inflater.inflate(R.layout.view_chat_tag, parent, false);
        // An attachToParent of true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChatTagBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // tv_name is the only lookup, so it is the only id that can appear in the exception.
            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root cast requires the layout's root to be a FrameLayout, or ClassCastException
            // is thrown.
            return new ViewChatTagBinding((FrameLayout) rootView, tvName);
        }
        // Reached only after the break, with id still equal to R.id.tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
