/*
 * Binds a LinearLayout root holding three child layouts, each of which is bound in turn by
 * ItemExploreRecommendItemBinding. bind finds each child root by id and binds it straight away.
 * The result nests three inner bindings, each exposing a bg image and a title.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_explore_recommend.xml.
 */
public final class ItemExploreRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is an inner binding rather than a view; it wraps the subtree found under
   * R.id.item1, and its own getRoot returns that subtree's root.
   */
  @NonNull
  public final ItemExploreRecommendItemBinding item1;

  @NonNull
  public final ItemExploreRecommendItemBinding item2;

  @NonNull
  public final ItemExploreRecommendItemBinding item3;

  private ItemExploreRecommendBinding(@NonNull LinearLayout rootView, @NonNull ItemExploreRecommendItemBinding item1, @NonNull ItemExploreRecommendItemBinding item2, @NonNull ItemExploreRecommendItemBinding item3) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_explore_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item1;
      // Looked up as a plain View because the inner binding performs its own typed lookups.
      View item1View = ViewBindings.findChildViewById(rootView, id);
      if (item1View == null) {
        break missingId;
      }
      // The inner bind can throw its own NullPointerException for a missing bg or title, or a
      // ClassCastException if the child root is not a ConstraintLayout. These exceptions propagate
      // directly and never pass through this block's missingId handling.
      ItemExploreRecommendItemBinding item1 = ItemExploreRecommendItemBinding.bind(item1View);

      id = R.id.item2;
      View item2View = ViewBindings.findChildViewById(rootView, id);
      if (item2View == null) {
        break missingId;
      }
      ItemExploreRecommendItemBinding item2 = ItemExploreRecommendItemBinding.bind(item2View);

      id = R.id.item3;
      View item3View = ViewBindings.findChildViewById(rootView, id);
      if (item3View == null) {
        break missingId;
      }
      ItemExploreRecommendItemBinding item3 = ItemExploreRecommendItemBinding.bind(item3View);

      return new ItemExploreRecommendBinding((LinearLayout) rootView, item1, item2, item3);
    }
    // Reports only a missing item1, item2 or item3, naming whichever of the three was not found
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
