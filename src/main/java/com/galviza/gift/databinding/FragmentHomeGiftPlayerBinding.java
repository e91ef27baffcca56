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

import com.soldaren.melnorix.R;

/**
 * Home variant of the gift player binding. It keeps overlayLayout, topList and bottomList, but
 * none of the SVGA, video or surprise-box views.
 */
public final class FragmentHomeGiftPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final RecyclerView topList;

  public FragmentHomeGiftPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overlayLayout, @NonNull RecyclerView topList,
      @NonNull RecyclerView bottomList) {
    this.rootView = rootView;
    this.overlayLayout = overlayLayout;
    this.topList = topList;
    this.bottomList = bottomList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGiftPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGiftPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_gift_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGiftPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_list;
      RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
      if (bottomList == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.top_list;
      RecyclerView topList = ViewBindings.findChildViewById(rootView, id);
      if (topList == null) {
        break missingId;
      }

      return new FragmentHomeGiftPlayerBinding((ConstraintLayout) rootView, overlayLayout, topList,
          bottomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
