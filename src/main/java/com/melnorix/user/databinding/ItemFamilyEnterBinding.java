/*
 * Gives typed access to the views of the item_family_enter layout: a FrameLayout root with an
 * avatar, two ConstraintLayout areas, two TextViews and two CustomTagViews. Both inflate overloads
 * end in bind. bind searches under the root for the seven children in a fixed order and passes
 * them to the constructor. The first child that cannot be found ends the search with a
 * NullPointerException naming it.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.CustomTagView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class ItemFamilyEnterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final TextView num;

    @NonNull
    public final TextView name;

    @NonNull
    public final CustomTagView tag1;

    @NonNull
    public final CustomTagView tag2;

    /**
     * rightLayout and leftLayout share a type, so swapping them at a call site compiles and binds
     * the wrong views; avatar comes after both.
     */
    public ItemFamilyEnterBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout rightLayout,
            @NonNull ConstraintLayout leftLayout, @NonNull CircleImageView avatar, @NonNull TextView num,
            @NonNull TextView name, @NonNull CustomTagView tag1, @NonNull CustomTagView tag2) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.rightLayout = rightLayout;
        this.leftLayout = leftLayout;
        this.num = num;
        this.name = name;
        this.tag1 = tag1;
        this.tag2 = tag2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and never attaches, so the null parent is never passed to addView;
     * layout_ attributes on the layout's root are then not turned into layout params.
     */
    @NonNull
    public static ItemFamilyEnterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static ItemFamilyEnterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the inflated view itself, which bind
        // needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_family_enter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyEnterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.right_layout;
            ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.left_layout;
            ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // tag1 and tag2 are the last children checked, so a layout missing only tag2 runs
            // every other lookup before failing.
            id = R.id.tag1;
            CustomTagView tag1 = ViewBindings.findChildViewById(rootView, id);
            if (tag1 == null) {
                break missingId;
            }

            id = R.id.tag2;
            CustomTagView tag2 = ViewBindings.findChildViewById(rootView, id);
            if (tag2 == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root, and a root of another type fails here even
            // after every lookup succeeded; avatar, found first, is passed after both layouts.
            return new ItemFamilyEnterBinding((FrameLayout) rootView, rightLayout, leftLayout,
                    avatar, num, name, tag1, tag2);
        }
        // The message is the fixed text followed by the resource name of the id that failed, e.g.
        // ending in id/left_layout when only left_layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
