/*
 * Binds the views of a friend-request list item so callers reach them as typed fields instead of
 * repeated lookups. The caller supplies an already-inflated root view. bind looks up each required
 * child by ID in a fixed order and wraps the two included sub-layouts in their own bindings. It
 * then either returns a fully populated instance or throws, naming the first ID it could not find.
 */
package com.galviza.message.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.GradientTextView;

public final class ItemFriendsReqItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EffectsHeaderView ivHeader;

  /**
   * Binding of an included sub-layout rather than a single view; its own fields reach the views
   * inside it. userAge below works the same way.
   */
  @NonNull
  public final AutoItemMarkAllBinding sfl;

  @NonNull
  public final GradientTextView tvAccept;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final GradientTextView tvRefuse;

  @NonNull
  public final UserItemAgeCommonBinding userAge;

  public ItemFriendsReqItemBinding(@NonNull FrameLayout rootView,
      @NonNull EffectsHeaderView ivHeader, @NonNull AutoItemMarkAllBinding sflBinding,
      @NonNull GradientTextView tvAccept, @NonNull TextView tvBody, @NonNull TextView tvName,
      @NonNull GradientTextView tvRefuse, @NonNull UserItemAgeCommonBinding userAgeBinding) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.sfl = sflBinding;
    this.tvAccept = tvAccept;
    this.tvBody = tvBody;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.userAge = userAgeBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsReqItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return. id still holds the
    // ID that failed, so the code after the block can name it.
    missingId: {
      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.sfl;
      View sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own binding, which looks up the views
      // inside it.
      AutoItemMarkAllBinding sflBinding = AutoItemMarkAllBinding.bind(sfl);

      id = R.id.tv_accept;
      GradientTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      GradientTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.user_age;
      View userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }
      UserItemAgeCommonBinding userAgeBinding = UserItemAgeCommonBinding.bind(userAge);

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ItemFriendsReqItemBinding((FrameLayout) rootView, ivHeader, sflBinding, tvAccept,
          tvBody, tvName, tvRefuse, userAgeBinding);
    }
    // Example: if tv_body is absent, id is R.id.tv_body and the message ends with its full
    // resource name in package:id/tv_body form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
