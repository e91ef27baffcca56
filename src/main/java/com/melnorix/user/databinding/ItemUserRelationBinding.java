/*
 * Builds a FrameLayout row from item_user_relation and exposes its arrow, list and day text beside
 * the nested bindings. inflate creates the view tree and hands it to bind. bind finds each id in
 * order, builds each nested binding as soon as its view is found, and constructs the outer binding
 * only when every lookup succeeds. A missing view is reported by a NullPointerException naming its
 * id, whether the exception comes from this bind or from a nested one.
 */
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
 * example layoutUserProfileCpPr.tvCurLv. There is no bind method, so instances come only from this
 * constructor.
 */
public final class ItemUserRelationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivRelationMoreArrow;

  @NonNull
  public final ItemUserProfileCpAvatarBinding layoutMyAvatar;

  @NonNull
  public final ItemUserProfileCpAvatarBinding layoutCpAvatar;

  @NonNull
  public final ItemUserProfileCpProgressBinding layoutUserProfileCpPr;

  @NonNull
  public final RecyclerView rvCp;

  @NonNull
  public final TextView tvUserProfileCpDay;

  public ItemUserRelationBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRelationMoreArrow,
      @NonNull ItemUserProfileCpAvatarBinding layoutMyAvatar,
      @NonNull ItemUserProfileCpAvatarBinding layoutCpAvatar,
      @NonNull ItemUserProfileCpProgressBinding layoutUserProfileCpPr,
      @NonNull RecyclerView rvCp, @NonNull TextView tvUserProfileCpDay) {
    this.rootView = rootView;
    this.ivRelationMoreArrow = ivRelationMoreArrow;
    this.layoutMyAvatar = layoutMyAvatar;
    this.layoutCpAvatar = layoutCpAvatar;
    this.layoutUserProfileCpPr = layoutUserProfileCpPr;
    this.rvCp = rvCp;
    this.tvUserProfileCpDay = tvUserProfileCpDay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Creates a detached row, the same as the three-argument form with a null parent and
   * attachToParent false.
   */
  @NonNull
  public static ItemUserRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row's own root rather than the parent, so bind always
    // receives the row. The parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_user_relation, parent, false);
    // A true attachToParent requires a non-null parent; the one-argument overload never takes this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRelationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_relation_more_arrow;
      ImageView ivRelationMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRelationMoreArrow == null) {
        break missingId;
      }

      id = R.id.layout_my_avatar;
      View layoutMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAvatar == null) {
        break missingId;
      }
      ItemUserProfileCpAvatarBinding binding_layoutMyAvatar = ItemUserProfileCpAvatarBinding.bind(layoutMyAvatar);

      id = R.id.layout_cp_avatar;
      View layoutCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCpAvatar == null) {
        break missingId;
      }
      ItemUserProfileCpAvatarBinding binding_layoutCpAvatar = ItemUserProfileCpAvatarBinding.bind(layoutCpAvatar);

      id = R.id.layout_user_profile_cp_pr;
      View layoutUserProfileCpPr = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserProfileCpPr == null) {
        break missingId;
      }
      // ItemUserProfileCpProgressBinding.bind throws its own NullPointerException, naming the
      // inner id, if one of its four views is absent. That exception leaves this method directly
      // and does not pass through missingId.
      ItemUserProfileCpProgressBinding binding_layoutUserProfileCpPr = ItemUserProfileCpProgressBinding.bind(layoutUserProfileCpPr);

      id = R.id.rv_cp;
      RecyclerView rvCp = ViewBindings.findChildViewById(rootView, id);
      if (rvCp == null) {
        break missingId;
      }

      id = R.id.tv_user_profile_cp_day;
      TextView tvUserProfileCpDay = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileCpDay == null) {
        break missingId;
      }

      // The nested bindings are built before rvCp and tvUserProfileCpDay are checked, so a later
      // missing view still discards them and throws.
      return new ItemUserRelationBinding((FrameLayout) rootView, ivRelationMoreArrow, binding_layoutMyAvatar,
          binding_layoutCpAvatar, binding_layoutUserProfileCpPr, rvCp, tvUserProfileCpDay);
    }
    // id holds the last value assigned before the break, which is the first required view not
    // found in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
