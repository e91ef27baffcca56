/*
 * Binds fragment_rec_friends_list, a ConstraintLayout root with a single SweetRefreshRecyclerView
 * under id srrv. Both inflate overloads end in bind, which checks that one child and throws with
 * its resource name if it is absent.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

public final class FragmentRecFriendsListBinding implements ViewBinding {
    @NonNull
    public final SweetRefreshRecyclerView srrv;

    @NonNull
    public final ConstraintLayout root;

    public FragmentRecFriendsListBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull SweetRefreshRecyclerView srrv) {
        this.root = rootView;
        this.srrv = srrv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRecFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places getRoot in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecFriendsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so only the addView below can attach the view.
        View root = inflater.inflate(R.layout.fragment_rec_friends_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecFriendsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required child. If srrv is absent, id still holds it and the throw
            // below names it.
            id = R.id.srrv;
            SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
            if (srrv == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with another root type fails here.
            return new FragmentRecFriendsListBinding((ConstraintLayout) rootView, srrv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
