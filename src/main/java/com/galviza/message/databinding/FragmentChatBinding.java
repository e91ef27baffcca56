/*
 * Binds the fragment_chat layout, a LinearLayout root holding a back image and a RecyclerView
 * list. inflate builds the tree without attaching it, adds it to the parent only when asked, and
 * passes it to bind. bind looks each required child up and fails with the missing ID's resource
 * name.
 */
package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentChatBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final RecyclerView list;

    /**
     * Stores the views as given without checks; callers must pass root, back image, then list.
     */
    public FragmentChatBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatImageView appCompatImageView,
                        @NonNull RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.back = appCompatImageView;
        this.list = recyclerView;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView) {
        // Holds the ID being searched. Breaking out of the labeled block leaves it on the missing
        // view, so a layout lacking list but having back reports list.
        int id;
        missingId: {
            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root throws
            // ClassCastException.
            return new FragmentChatBinding((LinearLayout) rootView, back, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
