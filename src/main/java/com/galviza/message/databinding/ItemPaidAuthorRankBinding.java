/*
 * Gives typed access to the views of a paid-author rank list item inflated from
 * item_paid_author_rank. Both inflate overloads inflate the layout and hand its root to bind. bind
 * looks up fifteen required children in a fixed order and wraps the two included sub-layouts in
 * their own bindings. It either returns a complete instance or throws, naming the first missing
 * ID. The instance holds only these view references and keeps no other state.
 */
package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/** View binding of item_paid_author_rank.xml. */
public final class ItemPaidAuthorRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SvgaView accostSvga;

  @NonNull
  public final View activeStatus;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final AutoItemMarkAllBinding sfl;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvHi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UserItemAgeCommonBinding userAge;

  @NonNull
  public final TextView userBio;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private ItemPaidAuthorRankBinding(@NonNull ConstraintLayout rootView, @NonNull SvgaView accostSvga, @NonNull View activeStatus, @NonNull ConstraintLayout clImg, @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView ivHeader, @NonNull LinearLayout llTags, @NonNull AutoItemMarkAllBinding sfl, @NonNull TextView tvFlag, @NonNull TextView tvHi, @NonNull TextView tvName, @NonNull UserItemAgeCommonBinding userAge, @NonNull TextView userBio) {
    this.rootView = rootView;
    this.accostSvga = accostSvga;
    this.activeStatus = activeStatus;
    this.clImg = clImg;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivHeader = ivHeader;
    this.llTags = llTags;
    this.sfl = sfl;
    this.tvFlag = tvFlag;
    this.tvHi = tvHi;
    this.tvName = tvName;
    this.userAge = userAge;
    this.userBio = userBio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaidAuthorRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaidAuthorRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root rather than the
    // parent, which is what bind needs. The parent is still passed so the root's layout params
    // come from it.
    View root = inflater.inflate(R.layout.item_paid_author_rank, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaidAuthorRankBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block past the return, leaving id set to the
    // ID that failed for the message below.
    missingId: {
      id = R.id.accost_svga;
      SvgaView accostSvga = ViewBindings.findChildViewById(rootView, id);
      if (accostSvga == null) {
        break missingId;
      }

      id = R.id.active_status;
      View activeStatus = ViewBindings.findChildViewById(rootView, id);
      if (activeStatus == null) {
        break missingId;
      }

      id = R.id.cl_img;
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.sfl;
      View sflView = ViewBindings.findChildViewById(rootView, id);
      if (sflView == null) {
        break missingId;
      }
      // The found view goes to the included layout's own binding for the views inside it; userAge
      // below is handled the same way.
      AutoItemMarkAllBinding sfl = AutoItemMarkAllBinding.bind(sflView);

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_hi;
      TextView tvHi = ViewBindings.findChildViewById(rootView, id);
      if (tvHi == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_age;
      View userAgeView = ViewBindings.findChildViewById(rootView, id);
      if (userAgeView == null) {
        break missingId;
      }
      UserItemAgeCommonBinding userAge = UserItemAgeCommonBinding.bind(userAgeView);

      id = R.id.user_bio;
      TextView userBio = ViewBindings.findChildViewById(rootView, id);
      if (userBio == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; reaching this line means all
      // fifteen lookups succeeded.
      return new ItemPaidAuthorRankBinding((ConstraintLayout) rootView, accostSvga, activeStatus, clImg, iv1, iv2, iv3, iv4, ivHeader, llTags, sfl, tvFlag, tvHi, tvName, userAge, userBio);
    }
    // Example: with cl_img absent, the first two lookups pass and id stays R.id.cl_img. The thrown
    // message then names it by its full package:id/cl_img resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
