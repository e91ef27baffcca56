/*
 * Binds the worn-title slot layout to seven typed fields, among them two ConstraintLayout Group
 * objects, so callers reach each child without repeated lookups. The static inflate methods
 * produce the view tree and pass it to bind. bind resolves every child by id in a fixed order and
 * builds the binding only when each one exists. Otherwise it throws a NullPointerException that
 * names the first absent id.
 */
package com.melnorix.user.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
/**
 * Worn-title slot: title icon and text with a delete button, or the empty slot with its seat number.
 */
public final class ItemMyTitleWearBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.galviza.audiolive.common.widget.SvgaView ivTitle;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so a
   * set of views can be shown or hidden together without touching each one.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group noWearGroup;

  @NonNull
  public final android.widget.ImageView noWearIv;

  @NonNull
  public final android.widget.TextView seatNumTv;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView wearDelete;

  /**
   * Like noWearGroup, this is a Group, so its visibility reaches the views it references rather
   * than drawing anything itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group wearGroup;

  /**
   * Private; bind is the sole caller, and it passes only views it has confirmed are non-null.
   */
  private ItemMyTitleWearBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.galviza.audiolive.common.widget.SvgaView ivTitle, @NonNull androidx.constraintlayout.widget.Group noWearGroup, @NonNull android.widget.ImageView noWearIv, @NonNull android.widget.TextView seatNumTv, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.ImageView wearDelete, @NonNull androidx.constraintlayout.widget.Group wearGroup) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.noWearGroup = noWearGroup;
    this.noWearIv = noWearIv;
    this.seatNumTv = seatNumTv;
    this.tvTitle = tvTitle;
    this.wearDelete = wearDelete;
    this.wearGroup = wearGroup;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTitleWearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTitleWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching here keeps one code path: layout params come from
    // the parent, and the add happens below only when asked. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.item_my_title_wear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTitleWearBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first absent id ends the search. Only that one is
    // reported, even if later ids are missing too.
    missingId: {
      id = R.id.iv_title;
      com.galviza.audiolive.common.widget.SvgaView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.no_wear_group;
      androidx.constraintlayout.widget.Group noWearGroup = ViewBindings.findChildViewById(rootView, id);
      if (noWearGroup == null) {
        break missingId;
      }

      id = R.id.no_wear_iv;
      android.widget.ImageView noWearIv = ViewBindings.findChildViewById(rootView, id);
      if (noWearIv == null) {
        break missingId;
      }

      id = R.id.seat_num_tv;
      android.widget.TextView seatNumTv = ViewBindings.findChildViewById(rootView, id);
      if (seatNumTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wear_delete;
      android.widget.ImageView wearDelete = ViewBindings.findChildViewById(rootView, id);
      if (wearDelete == null) {
        break missingId;
      }

      id = R.id.wear_group;
      androidx.constraintlayout.widget.Group wearGroup = ViewBindings.findChildViewById(rootView, id);
      if (wearGroup == null) {
        break missingId;
      }

      return new ItemMyTitleWearBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivTitle, noWearGroup, noWearIv, seatNumTv, tvTitle, wearDelete, wearGroup);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the exception
    // names the missing view readably. This runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
