/*
 * Holds typed references to the nine child views of the dialog_fragment_lucky_gift_rule layout,
 * plus its FrameLayout root, so callers reach them without their own lookups. An instance comes
 * from inflate, which builds the view tree and hands it to bind, or from bind on a tree the caller
 * already has. bind looks the children up one at a time in a fixed order. It either returns a
 * binding with every field set or throws, naming the first id it could not find.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.gift.widght.LuckyGiftProgressView;
import com.soldaren.melnorix.R;

public final class DialogFragmentLuckyGiftRuleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to FrameLayout, so a root of any other
   * class fails there with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final LuckyGiftProgressView progress;

  @NonNull
  public final ImageView tip;

  @NonNull
  public final TextView rewardsTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView gift;

  /**
   * Private, so bind is the only way to build one, and every field is known to be non-null once an
   * instance exists.
   */
  private DialogFragmentLuckyGiftRuleBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout contentCl, @NonNull TextView title1, @NonNull TextView title2, @NonNull LuckyGiftProgressView progress, @NonNull ImageView tip, @NonNull TextView rewardsTitle, @NonNull RecyclerView rv, @NonNull TextView notice, @NonNull TextView gift) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.title1 = title1;
    this.title2 = title2;
    this.progress = progress;
    this.tip = tip;
    this.rewardsTitle = rewardsTitle;
    this.rv = rv;
    this.notice = notice;
    this.gift = gift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLuckyGiftRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLuckyGiftRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. inflate then returns the layout root,
    // not the parent, and the parent only supplies layout params. Attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_fragment_lucky_gift_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLuckyGiftRuleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, which
    // skips the later lookups. The code after the block runs only on a miss, because success
    // returns from inside it.
    missingId: {
      id = R.id.content_cl;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.progress;
      LuckyGiftProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tip;
      ImageView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.rewards_title;
      TextView rewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardsTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.gift;
      TextView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      return new DialogFragmentLuckyGiftRuleBinding((FrameLayout) rootView, contentCl, title1, title2, progress, tip, rewardsTitle, rv, notice, gift);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
