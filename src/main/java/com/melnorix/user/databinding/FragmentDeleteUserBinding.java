/*
 * Gives typed access to the views of the delete-user layout, including the header view, the
 * counts, the user name and an included title bar. inflate creates the view tree, and bind
 * resolves the children in a fixed order, stopping at the first ID it cannot find. The title bar
 * is wrapped in its own nested binding, so callers reach its views through titleBarView and not
 * through a raw View. Unlike the honor-badge binding, both the root field and the constructor are
 * public here.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

public final class FragmentDeleteUserBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers can use either; here getRoot is typed only
   * as View.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EffectsHeaderView ivHeader;

  /**
   * Holds the nested binding built from the title bar view found in bind, not the view itself.
   */
  @NonNull
  public final WidgetTitleBarDeleteAccountBinding titleBarView;

  @NonNull
  public final TextView tvCoinsNum;

  @NonNull
  public final TextView tvDiamondsNum;

  @NonNull
  public final TextView tvDonot;

  @NonNull
  public final TextView tvFollowsNum;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUserName;

  public FragmentDeleteUserBinding(@NonNull LinearLayout rootView, @NonNull EffectsHeaderView ivHeader, @NonNull WidgetTitleBarDeleteAccountBinding titleBarView, @NonNull TextView tvCoinsNum, @NonNull TextView tvDiamondsNum, @NonNull TextView tvDonot, @NonNull TextView tvFollowsNum, @NonNull TextView tvSure, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.titleBarView = titleBarView;
    this.tvCoinsNum = tvCoinsNum;
    this.tvDiamondsNum = tvDiamondsNum;
    this.tvDonot = tvDonot;
    this.tvFollowsNum = tvFollowsNum;
    this.tvSure = tvSure;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so that inflate returns the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_delete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.title_bar_view;
      // The title bar is looked up as a plain View and checked for null before it is handed to the
      // nested binding's bind.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives a missing view.
      WidgetTitleBarDeleteAccountBinding binding_titleBarView = WidgetTitleBarDeleteAccountBinding.bind(titleBarView);

      id = R.id.tv_coins_num;
      TextView tvCoinsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsNum == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_num;
      TextView tvDiamondsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondsNum == null) {
        break missingId;
      }

      id = R.id.tv_donot;
      TextView tvDonot = ViewBindings.findChildViewById(rootView, id);
      if (tvDonot == null) {
        break missingId;
      }

      id = R.id.tv_follows_num;
      TextView tvFollowsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowsNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentDeleteUserBinding((LinearLayout) rootView, ivHeader, binding_titleBarView, tvCoinsNum, tvDiamondsNum, tvDonot, tvFollowsNum, tvSure, tvUserName);
    }
    // id still holds the first ID whose lookup returned null, because each step overwrites it
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
