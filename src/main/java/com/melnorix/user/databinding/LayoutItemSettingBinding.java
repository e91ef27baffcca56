/*
 * Binds the layout_item_setting layout, a ConstraintLayout root with a Group, three image views
 * and four TextViews. inflate builds the tree and passes the root to bind. bind looks up eight ids
 * in its own order, then calls the constructor with the views in a different, positional order.
 * Any missing id stops the lookup and is reported by name in a NullPointerException.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemSettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivTag1;

    @NonNull
    public final AppCompatImageView ivTag2;

    @NonNull
    public final TextView level;

    @NonNull
    public final TextView tvTag1;

    @NonNull
    public final TextView tvTag2;
  /**
   * A ConstraintLayout Group is a helper, not a drawn view; changing its visibility applies to the
   * views it references in the layout.
   */
  @NonNull
  public final Group gpTag;
  @NonNull
  public final AppCompatImageView ivIcon;
  @NonNull
  public final TextView tvTitle;




    /**
     * Fields are taken from the arguments by name, not by position. ivTag1 is the fourth
     * argument, after the group and the switch image.
     */
    public LayoutItemSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group gpTag, @NonNull AppCompatImageView ivIcon,
            @NonNull AppCompatImageView ivTag1, @NonNull AppCompatImageView ivTag2,
            @NonNull TextView level, @NonNull TextView tvTag1, @NonNull TextView tvTag2,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivIcon = ivIcon;
        this.gpTag = gpTag;
        this.ivTag1 = ivTag1;
        this.ivTag2 = ivTag2;
        this.level = level;
        this.tvTag1 = tvTag1;
        this.tvTag2 = tvTag2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Parent-less shortcut: the root gets no layout params from a parent and is not attached.
     */
    @NonNull
    public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached. A parent only shapes layout params until the flag below decides on
        // attaching.
        View root = inflater.inflate(R.layout.layout_item_setting, parent, false);
        // attachToParent true with a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemSettingBinding bind(@NonNull View rootView) {
        // Set before each lookup and left on the failing one. With gp_tag missing, id stays
        // R.id.gp_tag, and iv_icon and tv_title are never checked.
        int id;
        missingId: {
            // The lookup order here, tags first and title last, only decides which id is reported;
            // it need not match the constructor's parameter order.
            id = R.id.iv_tag1;
            AppCompatImageView ivTag1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTag1 == null) {
                break missingId;
            }

            id = R.id.iv_tag2;
            AppCompatImageView ivTag2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTag2 == null) {
                break missingId;
            }

            id = R.id.level;
            TextView level = ViewBindings.findChildViewById(rootView, id);
            if (level == null) {
                break missingId;
            }

            id = R.id.tv_tag1;
            TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag1 == null) {
                break missingId;
            }

            id = R.id.tv_tag2;
            TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTag2 == null) {
                break missingId;
            }

            id = R.id.gp_tag;
            Group gpTag = ViewBindings.findChildViewById(rootView, id);
            if (gpTag == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's positions, with gpTag and ivIcon before
            // ivTag1, not the lookup order above. Several arguments share a type, so a mismatch
            // would compile and bind the wrong views.
            return new LayoutItemSettingBinding((ConstraintLayout) rootView, gpTag,
                    ivIcon, ivTag1, ivTag2, level, tvTag1, tvTag2,
                    tvTitle);
        }
        // Reached only by break, with id naming the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
