/*
 * Typed view holder for the ngame_item_ask_help list row: a FrameLayout root with an
 * EffectsHeaderView, a block label, a name text and a GradientTextView status. Only the
 * parent-taking inflate is offered, which suits an adapter that passes the list as parent with
 * attachToParent false. bind locates the four children in a fixed order and throws a
 * NullPointerException naming the first absent id, so a returned instance has no null fields.
 */
package com.drarerix.ngame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.GradientTextView;
import com.soldaren.melnorix.R;

public final class NgameItemAskHelpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EffectsHeaderView ivHeader;

  @NonNull
  public final AppCompatTextView tvBlock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final GradientTextView tvStatus;

  public NgameItemAskHelpBinding(@NonNull FrameLayout rootView, @NonNull EffectsHeaderView ivHeader,
      @NonNull AppCompatTextView tvBlock, @NonNull TextView tvName,
      @NonNull GradientTextView tvStatus) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvBlock = tvBlock;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NgameItemAskHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent without attaching, so it receives the list's layout
    // parameters while the list keeps control of when the row is added.
    View root = inflater.inflate(R.layout.ngame_item_ask_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NgameItemAskHelpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break out of this block leaves it on the child that
    // was not found; with tv_block absent the message names tv_block and tv_name is never
    // searched.
    missingId: {
      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_block;
      AppCompatTextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      GradientTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type fails with
      // ClassCastException.
      return new NgameItemAskHelpBinding((FrameLayout) rootView, ivHeader, tvBlock, tvName,
          tvStatus);
    }
    // The resource entry name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
