/*
 * Gives typed access to the customer row's children. One of them is an included sub-layout bound
 * through its own binding class rather than held as a plain view. inflate creates the tree and
 * defers to bind, which resolves six direct children, then the include's root. It hands these
 * views and the nested binding to the private constructor. Any absent id stops the process with a
 * NullPointerException naming that id.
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
 * Coin seller customer row: avatar, name, country flag, age/gender, sign-in days, buy link and chat button.
 */
public final class UserItemUserInfoBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView ivBuy;

  @NonNull
  public final com.galviza.audiolive.common.widget.EffectsHeaderView ivHeader;

  @NonNull
  public final android.widget.TextView tvBlock;

  @NonNull
  public final android.widget.TextView tvFlag;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSignDay;

  /**
   * A nested binding, not a view: callers reach the included children through its fields and the
   * include's root through its getRoot.
   */
  @NonNull
  public final com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding userAge;

  private UserItemUserInfoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView ivBuy, @NonNull com.galviza.audiolive.common.widget.EffectsHeaderView ivHeader, @NonNull android.widget.TextView tvBlock, @NonNull android.widget.TextView tvFlag, @NonNull android.widget.TextView tvName, @NonNull android.widget.TextView tvSignDay, @NonNull com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding userAge) {
    this.rootView = rootView;
    this.ivBuy = ivBuy;
    this.ivHeader = ivHeader;
    this.tvBlock = tvBlock;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
    this.tvSignDay = tvSignDay;
    this.userAge = userAge;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params, then attaches by hand only if asked. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.user_item_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and stop at the first absent id, which id still holds when the
    // block is left.
    missingId: {
      id = R.id.iv_buy;
      android.widget.ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.iv_header;
      com.galviza.audiolive.common.widget.EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_block;
      android.widget.TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      android.widget.TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      android.widget.TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.user_age;
      // Looked up as a plain View because this id marks the include's root; the nested bind below
      // resolves the children inside it.
      View userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }
      // Runs only after the include root was found. If the nested bind throws, that exception
      // leaves this method directly, so the message below never names user_age for a problem
      // inside the include.
      com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding binding_userAge = com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding.bind(userAge);

      // Only the nested binding is stored, not the userAge view itself, so that binding's getRoot
      // is the way back to the view.
      return new UserItemUserInfoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivBuy, ivHeader, tvBlock, tvFlag, tvName, tvSignDay, binding_userAge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
