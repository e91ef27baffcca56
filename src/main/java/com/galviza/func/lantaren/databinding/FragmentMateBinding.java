/*
 * Gives typed access to the mate screen layout: images, text views, two LinearLayout rows, a
 * loading view, a ViewPager2 and a Group under a ConstraintLayout root. inflate inflates
 * fragment_mate, attaches the root to the given parent only when asked, and passes it to bind.
 * bind finds the ten views by id in field order and passes them, with the cast root, to the
 * constructor. The first id that cannot be found is named in a NullPointerException.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.soldaren.melnorix.R;

public final class FragmentMateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerHeart;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final LinearLayout history;

  /**
   * loading is kept as a plain View, so only View methods apply to it without a cast, and any view
   * class under that id passes the lookup.
   */
  @NonNull
  public final View loading;

  @NonNull
  public final TextView mateRule;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView randomPic;

  @NonNull
  public final TextView start;

  /**
   * success is a ConstraintLayout Group. Visibility set on it is applied to every view it
   * references, which can override visibility set on those views directly.
   */
  @NonNull
  public final Group success;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Stores the arguments in place without checks. bind, which calls this, ensures none of them is
   * null.
   */
  public FragmentMateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView centerHeart,
      @NonNull LinearLayout empty, @NonNull LinearLayout history, @NonNull View loading,
      @NonNull TextView mateRule, @NonNull TextView price, @NonNull ImageView randomPic,
      @NonNull TextView start, @NonNull Group success, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.centerHeart = centerHeart;
    this.empty = empty;
    this.history = history;
    this.loading = loading;
    this.mateRule = mateRule;
    this.price = price;
    this.randomPic = randomPic;
    this.start = start;
    this.success = success;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The attach happens by hand below, so inflate
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_mate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMateBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched, so a break leaves it naming the
    // missing view.
    missingId: {
      id = R.id.center_heart;
      ImageView centerHeart = ViewBindings.findChildViewById(rootView, id);
      if (centerHeart == null) {
        break missingId;
      }

      id = R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mate_rule;
      TextView mateRule = ViewBindings.findChildViewById(rootView, id);
      if (mateRule == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.random_pic;
      ImageView randomPic = ViewBindings.findChildViewById(rootView, id);
      if (randomPic == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.success;
      // A Group is itself a view in the ConstraintLayout tree, so it is found like any other
      // child. If it is missing, the lookup of vp never runs.
      Group success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The argument order follows the constructor. mateRule, price and start are all TextView,
      // and centerHeart and randomPic are both ImageView, so a swap within either set would
      // compile silently.
      return new FragmentMateBinding((ConstraintLayout) rootView, centerHeart, empty,
          history, loading, mateRule, price, randomPic, start, success,
          vp);
    }
    // getResourceName turns the numeric id into its resource name. For example, a missing start
    // view yields a message ending in id/start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
