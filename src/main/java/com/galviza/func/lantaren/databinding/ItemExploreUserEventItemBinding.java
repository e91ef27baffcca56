/*
 * Binds an item rooted at a ConstraintLayout with one ImageView and two TextViews. Both inflate
 * overloads end in bind, which checks the three ids in field order and builds the binding only
 * when none is missing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_explore_user_event_item.xml.
 */
public final class ItemExploreUserEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actImgIv;

  @NonNull
  public final TextView eventNameTv;

  @NonNull
  public final TextView leftFlagTv;

  private ItemExploreUserEventItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actImgIv, @NonNull TextView eventNameTv, @NonNull TextView leftFlagTv) {
    this.rootView = rootView;
    this.actImgIv = actImgIv;
    this.eventNameTv = eventNameTv;
    this.leftFlagTv = leftFlagTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreUserEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreUserEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the root take the parent's layout params.
    // Adding it is done separately, so the same path serves both attach choices.
    View root = inflater.inflate(R.layout.item_explore_user_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreUserEventItemBinding bind(@NonNull View rootView) {
    int id;
    // The break jumps past the return, so control reaches the error code below only when some
    // lookup returned null. id then names that lookup, for example R.id.left_flag_tv if only the
    // last view is absent.
    missingId: {
      id = R.id.act_img_iv;
      ImageView actImgIv = ViewBindings.findChildViewById(rootView, id);
      if (actImgIv == null) {
        break missingId;
      }

      id = R.id.event_name_tv;
      TextView eventNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventNameTv == null) {
        break missingId;
      }

      id = R.id.left_flag_tv;
      TextView leftFlagTv = ViewBindings.findChildViewById(rootView, id);
      if (leftFlagTv == null) {
        break missingId;
      }

      return new ItemExploreUserEventItemBinding((ConstraintLayout) rootView, actImgIv, eventNameTv, leftFlagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
