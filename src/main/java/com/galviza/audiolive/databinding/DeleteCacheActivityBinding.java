/*
 * Binds the two views of a screen with a back image and a list container. It is built only by bind
 * from an already inflated ConstraintLayout root, because no inflate method is defined here, so
 * the caller inflates the layout first.
 */
package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class DeleteCacheActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayoutCompat llList;

    public DeleteCacheActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack,
            @NonNull LinearLayoutCompat llList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llList = llList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks up iv_back and then ll_list. The first null lookup breaks out of the labeled block
     * with id naming it, and the message uses that resource name. Success casts the root to
     * ConstraintLayout, or throws ClassCastException for another root class.
     */
    @NonNull
    public static DeleteCacheActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_list;
            LinearLayoutCompat llList = ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }

            return new DeleteCacheActivityBinding((ConstraintLayout) rootView, ivBack,
                    llList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
