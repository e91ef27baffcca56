package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galviza.ui_component.widget.FixDragLayout;
import com.soldaren.melnorix.R;

/**
 * The root is a FixDragLayout, but getRoot exposes it only as a View. Read rootView directly when
 * the FixDragLayout type is needed.
 */
public final class FragmentWalletDetailBinding implements ViewBinding {
  @NonNull
  public final FixDragLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final RecyclerView walletRecordsList;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final TextView walletText;

  /**
   * leftLayout/rightLayout and balanceText/walletText are same-typed pairs. Swapping either pair
   * in a call compiles unnoticed.
   */
  public FragmentWalletDetailBinding(@NonNull FixDragLayout rootView,
      @NonNull TextView balanceText, @NonNull RecyclerView walletRecordsList,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull SmartRefreshLayout srlLayout,
      @NonNull TextView walletText) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.walletRecordsList = walletRecordsList;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.contentLayout = contentLayout;
    this.srlLayout = srlLayout;
    this.walletText = walletText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.wallet_records_list;
      RecyclerView walletRecordsList = ViewBindings.findChildViewById(rootView, id);
      if (walletRecordsList == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SmartRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.wallet_text;
      TextView walletText = ViewBindings.findChildViewById(rootView, id);
      if (walletText == null) {
        break missingId;
      }

      return new FragmentWalletDetailBinding((FixDragLayout) rootView, balanceText,
          walletRecordsList, leftLayout, rightLayout, contentLayout, srlLayout, walletText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
