/*
 * Binds the views of the fragment_chat_end layout to typed, non-null fields. Each inflate overload
 * creates the tree and passes its root to bind. bind checks all 14 required children in
 * declaration order and builds the instance only if every one is present; otherwise it throws,
 * naming the first id it could not find.
 */
package com.galviza.func.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class FragmentChatEndBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot; the child fields are public and final and cannot
   * be reassigned after bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMatchFast;

  @NonNull
  public final TextView btnMatchFree;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton radioBoring;

  @NonNull
  public final RadioButton radioHate;

  @NonNull
  public final RadioButton radioLike;

  @NonNull
  public final TextView tvFastMatchPrice;

  @NonNull
  public final TextView tvFreeCount;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewStatusBar;

  /**
   * Only bind calls this constructor, once every argument has been found.
   */
  private FragmentChatEndBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMatchFast, @NonNull TextView btnMatchFree, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivClose, @NonNull RadioButton radioBoring, @NonNull RadioButton radioHate, @NonNull RadioButton radioLike, @NonNull TextView tvFastMatchPrice, @NonNull TextView tvFreeCount, @NonNull TextView tvIncome, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTips, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.btnMatchFast = btnMatchFast;
    this.btnMatchFree = btnMatchFree;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.radioBoring = radioBoring;
    this.radioHate = radioHate;
    this.radioLike = radioLike;
    this.tvFastMatchPrice = tvFastMatchPrice;
    this.tvFreeCount = tvFreeCount;
    this.tvIncome = tvIncome;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received and cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentChatEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller is responsible for placing the returned root in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is this layout's root and not the parent. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_chat_end, parent, false);
    // A true attachToParent with a null parent fails at addView; callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a missing id surfaces immediately as an exception.
    return bind(root);
  }

  @NonNull
  public static FragmentChatEndBinding bind(@NonNull View rootView) {
    // Left holding the id that failed when the block is exited by a break.
    int id;
    // The block ends either in the return, when all 14 lookups succeed, or falls through to the
    // throw on the first null.
    missingId: {
      id = R.id.btn_match_fast;
      TextView btnMatchFast = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchFast == null) {
        // Stops at the first miss. If btn_match_fast exists but btn_match_free does not, id is
        // R.id.btn_match_free when the break happens.
        break missingId;
      }

      id = R.id.btn_match_free;
      TextView btnMatchFree = ViewBindings.findChildViewById(rootView, id);
      if (btnMatchFree == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // Assigned as CircleImageView, so a plain ImageView with this id throws ClassCastException
      // rather than returning null.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.radio_boring;
      // The three radio buttons are looked up one by one as separate fields; bind does not look up
      // any group that may hold them.
      RadioButton radioBoring = ViewBindings.findChildViewById(rootView, id);
      if (radioBoring == null) {
        break missingId;
      }

      id = R.id.radio_hate;
      RadioButton radioHate = ViewBindings.findChildViewById(rootView, id);
      if (radioHate == null) {
        break missingId;
      }

      id = R.id.radio_like;
      RadioButton radioLike = ViewBindings.findChildViewById(rootView, id);
      if (radioLike == null) {
        break missingId;
      }

      id = R.id.tv_fast_match_price;
      TextView tvFastMatchPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFastMatchPrice == null) {
        break missingId;
      }

      id = R.id.tv_free_count;
      TextView tvFreeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCount == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentChatEndBinding((ConstraintLayout) rootView, btnMatchFast, btnMatchFree, ivAvatar, ivClose, radioBoring, radioHate, radioLike, tvFastMatchPrice, tvFreeCount, tvIncome, tvName, tvTime, tvTips, viewStatusBar);
    }
    // Converts the failing id into its readable package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here and propagates to the caller of inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
