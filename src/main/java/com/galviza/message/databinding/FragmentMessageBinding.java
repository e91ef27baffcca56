/*
 * Binds the fragment_message layout, a CoordinatorLayout root with nine required child views: an
 * app bar, two background views, a conversation holder, a top group, a guide view, a clear icon, a
 * top RecyclerView and a title. The private constructor leaves bind as the only way to build an
 * instance, and inflate reaches it by inflating the layout first. bind checks the children in a
 * fixed order and throws on the first one absent, naming its resource, so no binding exists with a
 * null field.
 */
package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.soldaren.melnorix.R;
import com.tencent.qcloud.tuikit.tuichat.ui.view.MessageGuideView;

/** View binding of fragment_message.xml. */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final View bgTop;

  @NonNull
  public final FrameLayout conversationHolder;

  @NonNull
  public final LinearLayout groupTop;

  @NonNull
  public final MessageGuideView guideView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView messageTopRv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private FragmentMessageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull View bgBottom, @NonNull View bgTop, @NonNull FrameLayout conversationHolder, @NonNull LinearLayout groupTop, @NonNull MessageGuideView guideView, @NonNull ImageView ivClear, @NonNull RecyclerView messageTopRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bgBottom = bgBottom;
    this.bgTop = bgTop;
    this.conversationHolder = conversationHolder;
    this.groupTop = groupTop;
    this.guideView = guideView;
    this.ivClear = ivClear;
    this.messageTopRv = messageTopRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done explicitly afterward, and
    // requesting it with a null parent fails.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Tracks the ID under search; each break exits the labeled block with id still set to the view
    // that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order from app_bar to title_tv. For example, a layout lacking both
      // iv_clear and title_tv reports iv_clear, because the search stops at the first gap.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg_bottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.bg_top;
      View bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.conversation_holder;
      FrameLayout conversationHolder = ViewBindings.findChildViewById(rootView, id);
      if (conversationHolder == null) {
        break missingId;
      }

      id = R.id.group_top;
      LinearLayout groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.guide_view;
      MessageGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.message_top_rv;
      RecyclerView messageTopRv = ViewBindings.findChildViewById(rootView, id);
      if (messageTopRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the root must also be a CoordinatorLayout or the
      // cast throws.
      return new FragmentMessageBinding((CoordinatorLayout) rootView, appBar, bgBottom, bgTop, conversationHolder, groupTop, guideView, ivClear, messageTopRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
