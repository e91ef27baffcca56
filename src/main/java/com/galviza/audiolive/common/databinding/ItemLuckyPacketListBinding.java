/*
 * Inflates the lucky packet list row and binds a round header image, three AppCompat labels and a
 * plain name label under a ConstraintLayout root. inflate builds the row detached, optionally adds
 * it to the parent, then calls bind. bind finds the five ids one after another and either
 * constructs the binding or throws a NullPointerException naming the first id that is absent.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * tvName is a plain TextView, while the other three labels are AppCompatTextView.
 */
public final class ItemLuckyPacketListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvFinished;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvLeft;

  /**
   * tvFinished, tvLeft and tvStatus share one type, so passing them out of this order still compiles
   * but binds the wrong labels.
   */
  public ItemLuckyPacketListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHeader, @NonNull AppCompatTextView tvFinished,
      @NonNull AppCompatTextView tvLeft, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvFinished = tvFinished;
    this.tvLeft = tvLeft;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyPacketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the row root, which bind needs for its
    // ConstraintLayout cast; attachment happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_lucky_packet_list, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyPacketListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is iv_header, tv_status, tv_finished, tv_name, tv_left; for a layout that
      // lacks both tv_finished and tv_left, the message names tv_finished.
      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_finished;
      AppCompatTextView tvFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tv_name is typed as a plain TextView here, so the layout may hold any TextView subclass
      // under that id.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      // Constructor order differs from lookup order: tvFinished and tvLeft come before tvName and
      // tvStatus.
      return new ItemLuckyPacketListBinding((ConstraintLayout) rootView, ivHeader, tvFinished, tvLeft,
          tvName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
