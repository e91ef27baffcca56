/*
 * Gives typed access to the gift ImageView and five TextViews of the fragment_exit_room_gift
 * layout, whose root is a ConstraintLayout. inflate builds the tree and hands its root to bind.
 * bind looks up each id in turn and either returns a holder with all six views or throws, naming
 * the first id it did not find. Instances come only from bind, through the private constructor.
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
 * Views of layout/fragment_exit_room_gift.xml.
 */
public final class FragmentExitRoomGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvKeep;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTip;

  /**
   * Parameters follow the order bind passes them in; two same-typed arguments swapped here would
   * still compile but would store each view under the other's field.
   */
  private FragmentExitRoomGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift, @NonNull TextView tvExit, @NonNull TextView tvGet, @NonNull TextView tvKeep, @NonNull TextView tvNum, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvExit = tvExit;
    this.tvGet = tvGet;
    this.tvKeep = tvKeep;
    this.tvNum = tvNum;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params; attaching happens below, and
    // with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_exit_room_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitRoomGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so when several views are absent the error names the
    // earliest one, iv_gift before tv_exit and so on.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_keep;
      TextView tvKeep = ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentExitRoomGiftBinding((ConstraintLayout) rootView, ivGift, tvExit, tvGet, tvKeep, tvNum, tvTip);
    }
    // id still holds the id of the failed lookup here, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
