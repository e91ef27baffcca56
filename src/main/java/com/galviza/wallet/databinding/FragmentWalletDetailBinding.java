/*
 * Wraps an already built view tree for the wallet detail screen: bind takes its root, finds seven
 * children by id and casts the root to FixDragLayout. There is no inflate here, so the caller must
 * create the tree from the matching layout before calling bind. As in the other bindings, the
 * fields are final and set once, and any missing child makes bind throw rather than return.
 */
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
 * Its root is a FixDragLayout, and getRoot hands it back only as a View; use rootView when
 * FixDragLayout's own methods are needed.
 */
public final class FragmentWalletDetailBinding implements ViewBinding {
  @NonNull
  public final FixDragLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final ConstraintLayout searchBar;

  /**
   * srl is a SmartRefreshLayout and list is a separate RecyclerView. Each is found by its own id,
   * so the binding does not record how the two are nested.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView type;

  /**
   * llDate/llType and date/type are same-typed pairs. Swapping either pair
   * in a call compiles unnoticed.
   */
  public FragmentWalletDetailBinding(@NonNull FixDragLayout rootView,
      @NonNull TextView date, @NonNull RecyclerView list,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llType,
      @NonNull ConstraintLayout searchBar, @NonNull SmartRefreshLayout srl,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.date = date;
    this.list = list;
    this.llDate = llDate;
    this.llType = llType;
    this.searchBar = searchBar;
    this.srl = srl;
    this.type = type;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletDetailBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the throw with id still holding the view that was searched for. For
    // example, with ll_date and srl both absent, the message names ll_date because it comes
    // earlier in this order.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // type is the last check, so the return below is reached only when all seven children were
      // found.
      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FixDragLayout; any other class throws
      // ClassCastException here.
      return new FragmentWalletDetailBinding((FixDragLayout) rootView, date,
          list, llDate, llType, searchBar, srl, type);
    }
    // Turns the id into its resource name so the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
