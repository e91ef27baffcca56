package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Nests two avatar bindings and one progress binding, so their views are reached through them, for
 * example progressBinding.tvCurLv. There is no bind method, so instances come only from this
 * constructor.
 */
public final class ItemUserRelationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView relationIcon;

  @NonNull
  public final ItemUserProfileCpAvatarBinding firstAvatar;

  @NonNull
  public final ItemUserProfileCpAvatarBinding secondAvatar;

  @NonNull
  public final ItemUserProfileCpProgressBinding progressBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * All seven arguments are stored exactly as given.
   */
  public ItemUserRelationBinding(@NonNull FrameLayout rootView, @NonNull ImageView relationIcon,
      @NonNull ItemUserProfileCpAvatarBinding firstAvatar,
      @NonNull ItemUserProfileCpAvatarBinding secondAvatar,
      @NonNull ItemUserProfileCpProgressBinding progressBinding,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.relationIcon = relationIcon;
    this.firstAvatar = firstAvatar;
    this.secondAvatar = secondAvatar;
    this.progressBinding = progressBinding;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRelationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relation_icon;
      ImageView relationIcon = ViewBindings.findChildViewById(rootView, id);
      if (relationIcon == null) {
        break missingId;
      }

      id = R.id.first_avatar;
      View firstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }
      ItemUserProfileCpAvatarBinding binding_firstAvatar = ItemUserProfileCpAvatarBinding.bind(firstAvatar);

      id = R.id.second_avatar;
      View secondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }
      ItemUserProfileCpAvatarBinding binding_secondAvatar = ItemUserProfileCpAvatarBinding.bind(secondAvatar);

      id = R.id.progress_binding;
      View progressBinding = ViewBindings.findChildViewById(rootView, id);
      if (progressBinding == null) {
        break missingId;
      }
      ItemUserProfileCpProgressBinding binding_progressBinding = ItemUserProfileCpProgressBinding.bind(progressBinding);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemUserRelationBinding((FrameLayout) rootView, relationIcon, binding_firstAvatar,
          binding_secondAvatar, binding_progressBinding, recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
