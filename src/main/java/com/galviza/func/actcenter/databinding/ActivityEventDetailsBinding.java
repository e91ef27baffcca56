/*
 * Holds typed references to the eight child views that bind requires in activity_event_details,
 * plus its LinearLayout root. inflate builds the tree from the layout resource and forwards it to
 * bind; bind can also be called directly on an existing tree. bind resolves the ids in field order
 * and returns a fully populated binding only when each lookup succeeds. Otherwise it throws on the
 * first absent id without trying the rest. References are final and assigned once by the private
 * constructor.
 */
package com.galviza.func.actcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding of activity_event_details: title bar (back, more), the event with its subscribers, and the action buttons.
 */
public final class ActivityEventDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enterBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final TextView myActBtn;

  /**
   * If the view carrying rv_subscribed is of another class, the assignment in bind throws
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final SweetRefreshRecyclerView rvSubscribed;

  @NonNull
  public final TextView subscribeBtn;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView unsubscribeBtn;

  private ActivityEventDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView enterBtn, @NonNull ImageView ivBack, @NonNull ImageView moreBtn, @NonNull TextView myActBtn, @NonNull SweetRefreshRecyclerView rvSubscribed, @NonNull TextView subscribeBtn, @NonNull LinearLayout topbar, @NonNull TextView unsubscribeBtn) {
    this.rootView = rootView;
    this.enterBtn = enterBtn;
    this.ivBack = ivBack;
    this.moreBtn = moreBtn;
    this.myActBtn = myActBtn;
    this.rvSubscribed = rvSubscribed;
    this.subscribeBtn = subscribeBtn;
    this.topbar = topbar;
    this.unsubscribeBtn = unsubscribeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent adds the root afterwards with
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, which becomes the id reported if that lookup fails.
    int id;
    // Breaking out of this block skips the return. For example, if my_act_btn is absent,
    // enter_btn, iv_back and more_btn are found first and the exception names my_act_btn.
    missingId: {
      id = R.id.enter_btn;
      TextView enterBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBtn == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.more_btn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }
      id = R.id.my_act_btn;
      TextView myActBtn = ViewBindings.findChildViewById(rootView, id);
      if (myActBtn == null) {
        break missingId;
      }
      id = R.id.rv_subscribed;
      SweetRefreshRecyclerView rvSubscribed = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscribed == null) {
        break missingId;
      }
      id = R.id.subscribe_btn;
      TextView subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }
      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      id = R.id.unsubscribe_btn;
      TextView unsubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeBtn == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ActivityEventDetailsBinding((LinearLayout) rootView, enterBtn, ivBack, moreBtn, myActBtn, rvSubscribed, subscribeBtn, topbar, unsubscribeBtn);
    }
    // Resource name of the missing id, such as package:id/my_act_btn, used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
