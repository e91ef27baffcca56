/*
 * Binds a chat-row layout with a ConstraintLayout root that holds an included invite card and a
 * description text. bind finds the card as a plain view and wraps it in its own
 * ChatLayoutItemClInviteCardBinding, so callers reach the card's children through clInviteCard
 * rather than through fields here. Like the other bindings, bind throws with the name of the first
 * missing id.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterContentCpConfidantInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a View. The card's own root is reached through
   * clInviteCard.getRoot().
   */
  @NonNull
  public final ChatLayoutItemClInviteCardBinding clInviteCard;

  @NonNull
  public final TextView tvDesc;

  private MessageAdapterContentCpConfidantInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatLayoutItemClInviteCardBinding clInviteCard, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.clInviteCard = clInviteCard;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentCpConfidantInviteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentCpConfidantInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so attachToParent set to true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.message_adapter_content_cp_confidant_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentCpConfidantInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_invite_card;
      // Looked up as a plain View, because the nested binding's bind chooses the types for the
      // card's contents.
      View clInviteCard = ViewBindings.findChildViewById(rootView, id);
      if (clInviteCard == null) {
        break missingId;
      }
      // The nested bind runs before tv_desc is checked, so any failure inside the card surfaces
      // before tv_desc is looked up.
      ChatLayoutItemClInviteCardBinding binding_clInviteCard = ChatLayoutItemClInviteCardBinding.bind(clInviteCard);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here,
      // after both lookups have passed.
      return new MessageAdapterContentCpConfidantInviteBinding((ConstraintLayout) rootView,
          binding_clInviteCard, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
