/*
 * Gives typed access to the fifteen required child views of the honor podium layout. They form
 * three colour-keyed sets (blue, pink, purple) of avatar, name, points and rank, plus three plain
 * views for first, second and third place. Both inflate overloads create the tree and end in bind.
 * bind checks every id in alphabetical order and either returns a binding holding all of them or
 * throws, naming the first one absent. Fields are final and set once, so a binding stays tied to
 * the view tree it was built from.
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
 * Honor podium: the top three users with avatar, name, honor points and rank.
 */
public final class LayoutBadgesHonorTopBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView blueAvatar;

  @NonNull
  public final android.widget.TextView blueHonorName;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup, but callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final android.view.View honorFirst;

  @NonNull
  public final android.view.View honorSecond;

  @NonNull
  public final android.view.View honorThird;

  @NonNull
  public final android.widget.ImageView pinkAvatar;

  @NonNull
  public final android.widget.TextView pinkHonorName;

  @NonNull
  public final android.widget.ImageView purpleAvatar;

  @NonNull
  public final android.widget.TextView purpleHonorName;

  @NonNull
  public final android.widget.TextView tvBlueHonorNum;

  @NonNull
  public final android.widget.TextView tvBlueRank;

  @NonNull
  public final android.widget.TextView tvPinkHonorNum;

  @NonNull
  public final android.widget.TextView tvPinkRank;

  @NonNull
  public final android.widget.TextView tvPurpleHonorNum;

  @NonNull
  public final android.widget.TextView tvPurpleRank;

  /**
   * Sixteen positional parameters, most of them TextView, so a swapped pair would still compile.
   * Adding a view means changing this signature, the field list and the single call in bind
   * together.
   */
  private LayoutBadgesHonorTopBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView blueAvatar, @NonNull android.widget.TextView blueHonorName, @NonNull android.view.View honorFirst, @NonNull android.view.View honorSecond, @NonNull android.view.View honorThird, @NonNull android.widget.ImageView pinkAvatar, @NonNull android.widget.TextView pinkHonorName, @NonNull android.widget.ImageView purpleAvatar, @NonNull android.widget.TextView purpleHonorName, @NonNull android.widget.TextView tvBlueHonorNum, @NonNull android.widget.TextView tvBlueRank, @NonNull android.widget.TextView tvPinkHonorNum, @NonNull android.widget.TextView tvPinkRank, @NonNull android.widget.TextView tvPurpleHonorNum, @NonNull android.widget.TextView tvPurpleRank) {
    this.rootView = rootView;
    this.blueAvatar = blueAvatar;
    this.blueHonorName = blueHonorName;
    this.honorFirst = honorFirst;
    this.honorSecond = honorSecond;
    this.honorThird = honorThird;
    this.pinkAvatar = pinkAvatar;
    this.pinkHonorName = pinkHonorName;
    this.purpleAvatar = purpleAvatar;
    this.purpleHonorName = purpleHonorName;
    this.tvBlueHonorNum = tvBlueHonorNum;
    this.tvBlueRank = tvBlueRank;
    this.tvPinkHonorNum = tvPinkHonorNum;
    this.tvPinkRank = tvPinkRank;
    this.tvPurpleHonorNum = tvPurpleHonorNum;
    this.tvPurpleRank = tvPurpleRank;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgesHonorTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent must stay false, and this overload guarantees that by passing
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgesHonorTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but defers attaching. With attachToParent true and a
    // null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_badges_honor_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgesHonorTopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit: each null check breaks to the code after it
    // instead of repeating the throw fifteen times.
    missingId: {
      id = R.id.blue_avatar;
      android.widget.ImageView blueAvatar = ViewBindings.findChildViewById(rootView, id);
      if (blueAvatar == null) {
        break missingId;
      }

      id = R.id.blue_honor_name;
      android.widget.TextView blueHonorName = ViewBindings.findChildViewById(rootView, id);
      if (blueHonorName == null) {
        break missingId;
      }

      id = R.id.honor_first;
      android.view.View honorFirst = ViewBindings.findChildViewById(rootView, id);
      if (honorFirst == null) {
        break missingId;
      }

      id = R.id.honor_second;
      android.view.View honorSecond = ViewBindings.findChildViewById(rootView, id);
      if (honorSecond == null) {
        break missingId;
      }

      id = R.id.honor_third;
      android.view.View honorThird = ViewBindings.findChildViewById(rootView, id);
      if (honorThird == null) {
        break missingId;
      }

      id = R.id.pink_avatar;
      android.widget.ImageView pinkAvatar = ViewBindings.findChildViewById(rootView, id);
      if (pinkAvatar == null) {
        break missingId;
      }

      id = R.id.pink_honor_name;
      android.widget.TextView pinkHonorName = ViewBindings.findChildViewById(rootView, id);
      if (pinkHonorName == null) {
        break missingId;
      }

      id = R.id.purple_avatar;
      android.widget.ImageView purpleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (purpleAvatar == null) {
        break missingId;
      }

      id = R.id.purple_honor_name;
      android.widget.TextView purpleHonorName = ViewBindings.findChildViewById(rootView, id);
      if (purpleHonorName == null) {
        break missingId;
      }

      id = R.id.tv_blue_honor_num;
      android.widget.TextView tvBlueHonorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueHonorNum == null) {
        break missingId;
      }

      id = R.id.tv_blue_rank;
      android.widget.TextView tvBlueRank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueRank == null) {
        break missingId;
      }

      id = R.id.tv_pink_honor_num;
      android.widget.TextView tvPinkHonorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPinkHonorNum == null) {
        break missingId;
      }

      id = R.id.tv_pink_rank;
      android.widget.TextView tvPinkRank = ViewBindings.findChildViewById(rootView, id);
      if (tvPinkRank == null) {
        break missingId;
      }

      id = R.id.tv_purple_honor_num;
      android.widget.TextView tvPurpleHonorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpleHonorNum == null) {
        break missingId;
      }

      id = R.id.tv_purple_rank;
      android.widget.TextView tvPurpleRank = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpleRank == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups succeed. Argument order must match the
      // constructor's, for example tvBlueHonorNum before tvBlueRank.
      return new LayoutBadgesHonorTopBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, blueAvatar, blueHonorName, honorFirst, honorSecond, honorThird, pinkAvatar, pinkHonorName, purpleAvatar, purpleHonorName, tvBlueHonorNum, tvBlueRank, tvPinkHonorNum, tvPinkRank, tvPurpleHonorNum, tvPurpleRank);
    }
    // id holds the last id tried, which is the missing one. For instance, if honor_second is
    // absent, id was set to it just before the failing check, so the message names honor_second.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers compile without a try block. A broken layout
    // fails at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
