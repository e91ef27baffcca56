/*
 * Binds the dialog_recharge_channel_list layout: a close image, two text views, a RecyclerView and
 * a progress bar under a FrameLayout root. Both inflate overloads end in bind. bind looks up the
 * five ids in a fixed order and returns an instance only when every lookup succeeds. On the first
 * miss, bind throws a NullPointerException that carries the resource name of that id, so callers
 * never receive a partly filled binding.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class DialogRechargeChannelListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final RecyclerView channelList;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ProgressBar progress;

  private DialogRechargeChannelListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvCountry, @NonNull RecyclerView channelList, @NonNull TextView tvState, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCountry = tvCountry;
    this.channelList = channelList;
    this.tvState = tvState;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView by hand keeps the parent's layout params on
    // the root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_recharge_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeChannelListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if iv_close and tv_country exist but channel_list does not, id is
      // R.id.channel_list at the break, and tv_state and progress are never looked up.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.channel_list;
      RecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws a
      // ClassCastException here.
      return new DialogRechargeChannelListBinding((FrameLayout) rootView, ivClose, tvCountry, channelList, tvState, progress);
    }
    // Only one id is reported per call, because the chain stops at the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
