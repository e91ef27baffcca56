/*
 * Binds the dialog_fragment_cp_confidant_invite layout. inflate builds the view and passes it to
 * bind, which looks up eleven child ids one after another under the root and stores the views in
 * final fields. A lookup that comes back null ends the search at once and throws with that id's
 * resource name, so a binding that is returned has every field set. This layout has no included
 * sub-layouts, so every field is a plain view.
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
 * CP/confidant invitation dialog: both avatars and names, the invitation gift and its price, and the confirm button.
 */
public final class DialogFragmentCpConfidantInviteBinding implements ViewBinding {
  /**
   * This is the root, exposed through getRoot; the cast in bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * clContent is a separate ConstraintLayout inside the root, not the root itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @NonNull
  public final android.widget.ImageView closeBtn;

  @NonNull
  public final android.widget.ImageView cpAvatar;

  @NonNull
  public final android.widget.ImageView ivGift;

  @NonNull
  public final android.widget.ImageView myAvatar;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvCpName;

  @NonNull
  public final android.widget.TextView tvGiftPrice;

  @NonNull
  public final android.widget.TextView tvMyName;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Only bind calls this, passing the root and then the views in field order.
   */
  private DialogFragmentCpConfidantInviteBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout clContent, @NonNull android.widget.ImageView closeBtn, @NonNull android.widget.ImageView cpAvatar, @NonNull android.widget.ImageView ivGift, @NonNull android.widget.ImageView myAvatar, @NonNull android.widget.TextView tvConfirm, @NonNull android.widget.TextView tvContent, @NonNull android.widget.TextView tvCpName, @NonNull android.widget.TextView tvGiftPrice, @NonNull android.widget.TextView tvMyName, @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.closeBtn = closeBtn;
    this.cpAvatar = cpAvatar;
    this.ivGift = ivGift;
    this.myAvatar = myAvatar;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvCpName = tvCpName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvMyName = tvMyName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCpConfidantInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params that a parent would supply are not applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCpConfidantInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attaching is asked for, the root is added to parent by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_cp_confidant_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCpConfidantInviteBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the error below can name it.
    int id;
    // Each null result breaks out of this block to the throw. The return inside runs only when all
    // eleven views are found.
    missingId: {
      id = R.id.cl_content;
      androidx.constraintlayout.widget.ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.close_btn;
      android.widget.ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // Ids such as cp_avatar and tv_cp_name also appear in the CP page layout. The lookup is
      // limited to this root's subtree, so they do not collide.
      id = R.id.cp_avatar;
      android.widget.ImageView cpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cpAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      android.widget.ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.my_avatar;
      android.widget.ImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      android.widget.TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      android.widget.TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cp_name;
      android.widget.TextView tvCpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      android.widget.TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      android.widget.TextView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another class throws
      // ClassCastException.
      return new DialogFragmentCpConfidantInviteBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, clContent, closeBtn, cpAvatar, ivGift, myAvatar, tvConfirm, tvContent, tvCpName, tvGiftPrice, tvMyName, tvTitle);
    }
    // Turns the last id tried into a full resource name, in the package:type/entry form, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
