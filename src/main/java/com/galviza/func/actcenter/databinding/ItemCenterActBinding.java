/*
 * Holds the two views of one item_center_act row, an image and a text, under a LinearLayout root.
 * bind looks each up by id under the given root, image first and then text, and stops at the first
 * one not found. getRoot returns the same view that bind received.
 */
package com.galviza.func.actcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding of item_center_act: one platform activity (banner and time span).
 */
public final class ItemCenterActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actImgIv;

  @NonNull
  public final TextView actTimeTv;

  private ItemCenterActBinding(@NonNull LinearLayout rootView, @NonNull ImageView actImgIv, @NonNull TextView actTimeTv) {
    this.rootView = rootView;
    this.actImgIv = actImgIv;
    this.actTimeTv = actTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCenterActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCenterActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the returned view is the row itself. With attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_center_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCenterActBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.act_img_iv;
      ImageView actImgIv = ViewBindings.findChildViewById(rootView, id);
      if (actImgIv == null) {
        break missingId;
      }
      id = R.id.act_time_tv;
      TextView actTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (actTimeTv == null) {
        break missingId;
      }
      return new ItemCenterActBinding((LinearLayout) rootView, actImgIv, actTimeTv);
    }
    // id still holds the last id tried, so the message names the view that was missing;
    // getResourceName turns the number into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
