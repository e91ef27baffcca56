/*
 * Inflates R.layout.fragment_room_msg and resolves a LinearLayout, a RecyclerView and a TextView
 * under its FrameLayout root. The only factory is the one-argument inflate, which inflates the
 * layout and does the id lookups itself.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentRoomMsgBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout newMsgLayout;

    @NonNull
    public final RecyclerView rvImMsg;

    /**
     * Found under R.id.tv_content; the field name and the id differ.
     */
    @NonNull
    public final TextView contentText;

    public FragmentRoomMsgBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout newMsgLayout, @NonNull RecyclerView rvImMsg,
            @NonNull TextView contentText) {
        this.rootView = rootView;
        this.newMsgLayout = newMsgLayout;
        this.rvImMsg = rvImMsg;
        this.contentText = contentText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * With no parent argument, the root is inflated against a null parent, so the inflater has no
     * parent to build its layout params from; whatever container later receives getRoot() must
     * supply them.
     */
    @NonNull
    public static FragmentRoomMsgBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_room_msg, null, false);
        int id;
        missingId: {
            // The first missing id, in the order ll_new_msg, rv_im_msg, tv_content, is the one
            // named in the exception.
            id = R.id.ll_new_msg;
            LinearLayout newMsgLayout = ViewBindings.findChildViewById(root, id);
            if (newMsgLayout == null) {
                break missingId;
            }

            id = R.id.rv_im_msg;
            RecyclerView rvImMsg = ViewBindings.findChildViewById(root, id);
            if (rvImMsg == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(root, id);
            if (contentText == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws.
            return new FragmentRoomMsgBinding((FrameLayout) root, newMsgLayout, rvImMsg,
                    contentText);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
