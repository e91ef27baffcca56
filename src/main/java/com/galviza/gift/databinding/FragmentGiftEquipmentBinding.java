/*
 * Binds fragment_gift_equipment through the three-argument inflate only. bind requires indicator,
 * loading and view_pager, in that order, and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.circleindicator.MyCircleIndicator;
import com.soldaren.melnorix.R;

/**
 * loading is typed as a plain View, so any view class in the layout fits it. The indicator and
 * viewPager are kept beside it under a ConstraintLayout root.
 */
public final class FragmentGiftEquipmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MyCircleIndicator indicator;

  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView viewPager;

  public FragmentGiftEquipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyCircleIndicator indicator, @NonNull View loading,
      @NonNull RecyclerView viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.loading = loading;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the inflated root, not parent, is handed to bind; parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_gift_equipment, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftEquipmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup and keeps that id for the error message.
    missingId: {
      id = R.id.indicator;
      MyCircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view with id view_pager must be a RecyclerView or a subclass; any other class fails
      // the generic cast with ClassCastException.
      RecyclerView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow field order here, and the root must be a ConstraintLayout for the cast to
      // pass.
      return new FragmentGiftEquipmentBinding((ConstraintLayout) rootView, indicator, loading,
          viewPager);
    }
    // getResourceName gives the full package:id/name string; for example, it names loading when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
