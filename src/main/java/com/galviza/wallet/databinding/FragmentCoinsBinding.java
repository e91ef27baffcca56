/*
 * Maps the fragment_coins layout onto eight typed view fields plus its ConstraintLayout root.
 * inflate creates the tree, attaches it if asked, and always finishes in bind. bind finds each
 * view by id, starting with refresh, and calls the constructor, whose parameter list puts refresh
 * last. A missing id stops bind at the first absent view and throws NullPointerException with its
 * resource name.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Fields are final and set once. getRoot returns rootView, not ll, though both are
 * ConstraintLayout.
 */
public final class FragmentCoinsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView refresh;

  /**
   * Typed as plain View, so any widget at overlay_view satisfies bind. It is passed second to the
   * constructor.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView helpCenter;

  @NonNull
  public final RecyclerView list;

  /**
   * Found by the id ll among the root's descendants, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView rechargeBanner;

  /**
   * The argument order differs from the field order: refresh comes last here though it is
   * declared first. balance and helpCenter are both TextView, so a swap compiles.
   */
  public FragmentCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View overlayView, @NonNull TextView balance, @NonNull TextView helpCenter,
      @NonNull RecyclerView list, @NonNull ConstraintLayout ll,
      @NonNull ProgressBar progress, @NonNull ImageView rechargeBanner,
      @NonNull AppCompatImageView refresh) {
    // Fields are assigned by parameter name, so the differing argument order does not misplace any
    // view here.
    this.rootView = rootView;
    this.refresh = refresh;
    this.overlayView = overlayView;
    this.balance = balance;
    this.helpCenter = helpCenter;
    this.list = list;
    this.ll = ll;
    this.progress = progress;
    this.rechargeBanner = rechargeBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding: no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. addView below
    // attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // refresh is looked up first but passed last. Moving this lookup only changes which missing
      // id is reported first.
      id = R.id.refresh;
      AppCompatImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.help_center;
      TextView helpCenter = ViewBindings.findChildViewById(rootView, id);
      if (helpCenter == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recharge_banner;
      ImageView rechargeBanner = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBanner == null) {
        break missingId;
      }

      // The constructor receives rootView, overlayView, balance, helpCenter, list, ll, progress,
      // rechargeBanner and refresh, matching its parameters one for one.
      return new FragmentCoinsBinding((ConstraintLayout) rootView, overlayView, balance,
          helpCenter, list, ll, progress, rechargeBanner, refresh);
    }
    // Example: with refresh through list present and ll absent, id holds R.id.ll and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
