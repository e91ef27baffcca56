/*
 * Wraps the item_valri_lor_his view tree in typed fields. Both inflate overloads build the tree
 * and pass its root to bind. bind looks up five required children by id and builds the object only
 * when every one is found. Callers then reach the four texts and the header view through the
 * public final fields, and the row itself through getRoot.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.EffectsHeaderView;

/**
 * Views of layout/item_valri_lor_his.xml.
 */
public final class ItemValriLorHisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final EffectsHeaderView ehv;

  private ItemValriLorHisBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvKey, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull EffectsHeaderView ehv) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvKey = tvKey;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.ehv = ehv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValriLorHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValriLorHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // params. Attaching, when requested, is done by the explicit addView below. Either way the
    // binding wraps the inflated item root, not the parent.
    View root = inflater.inflate(R.layout.item_valri_lor_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValriLorHisBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break therefore leaves id naming the first
    // absent view in this order. For example, with tv_key and tv_time both missing, the exception
    // names tv_key and never reaches tv_time.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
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

      id = R.id.ehv;
      EffectsHeaderView ehv = ViewBindings.findChildViewById(rootView, id);
      if (ehv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type fails here with
      // ClassCastException, not with the missing-view message.
      return new ItemValriLorHisBinding((ConstraintLayout) rootView, tvContent, tvKey, tvName, tvTime, ehv);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
