/*
 * Gives typed access to the top section of the "me" page: coins, task item, content, header, ID
 * with copy icon, name texts, task texts and two included layouts. Each inflate overload inflates
 * the layout and passes the root to bind. bind resolves each child by ID and wraps the two
 * included views, ll_line1 and visitors_container, in their own nested bindings. The binding is
 * built only after all seventeen lookups succeed. The first missing ID is reported in a
 * NullPointerException.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.GradientTextView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.soldaren.melnorix.R;

public final class HomepageMeTopV3Binding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, exposed both directly and through getRoot typed as View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoins;

  @NonNull
  public final ConstraintLayout clTaskItem;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final ImageView ivCoins;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final EffectsHeaderView ivHeader;

  /**
   * A nested binding over the view found under ll_line1, not the view itself.
   */
  @NonNull
  public final AutoItemMarkAllBinding llLine1;

  @NonNull
  public final ConstraintLayout meTaskLayout;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView taskTvName;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMoreTask;

  @NonNull
  public final LightTextViewV2 tvName;

  @NonNull
  public final GradientTextView tvRight;

  @NonNull
  public final TextView tvTaskEmpty;

  /**
   * A nested binding wrapped around the view found under visitors_container.
   */
  @NonNull
  public final LayoutItemFollowInfoBinding visitorsContainer;

  /**
   * Public, with no runtime checks; only bind guarantees that every argument was actually found.
   */
  public HomepageMeTopV3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCoins, @NonNull ConstraintLayout clTaskItem, @NonNull LinearLayout flContent, @NonNull ImageView ivCoins, @NonNull ImageView ivCopy, @NonNull EffectsHeaderView ivHeader, @NonNull AutoItemMarkAllBinding llLine1, @NonNull ConstraintLayout meTaskLayout, @NonNull Space spacer, @NonNull TextView taskTvName, @NonNull TextView tvCoins, @NonNull TextView tvId, @NonNull TextView tvMoreTask, @NonNull LightTextViewV2 tvName, @NonNull GradientTextView tvRight, @NonNull TextView tvTaskEmpty, @NonNull LayoutItemFollowInfoBinding visitorsContainer) {
    this.rootView = rootView;
    this.clCoins = clCoins;
    this.clTaskItem = clTaskItem;
    this.flContent = flContent;
    this.ivCoins = ivCoins;
    this.ivCopy = ivCopy;
    this.ivHeader = ivHeader;
    this.llLine1 = llLine1;
    this.meTaskLayout = meTaskLayout;
    this.spacer = spacer;
    this.taskTvName = taskTvName;
    this.tvCoins = tvCoins;
    this.tvId = tvId;
    this.tvMoreTask = tvMoreTask;
    this.tvName = tvName;
    this.tvRight = tvRight;
    this.tvTaskEmpty = tvTaskEmpty;
    this.visitorsContainer = visitorsContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageMeTopV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageMeTopV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own top view, which bind needs as
    // its search root.
    View root = inflater.inflate(R.layout.homepage_me_top_v3, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageMeTopV3Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the lookup that failed. For
    // example, if spacer is missing, the first eight lookups and the ll_line1 nested binding are
    // discarded, and the message names spacer.
    missingId: {
      id = R.id.cl_coins;
      ConstraintLayout clCoins = ViewBindings.findChildViewById(rootView, id);
      if (clCoins == null) {
        break missingId;
      }

      id = R.id.cl_task_item;
      ConstraintLayout clTaskItem = ViewBindings.findChildViewById(rootView, id);
      if (clTaskItem == null) {
        break missingId;
      }

      id = R.id.fl_content;
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_coins;
      ImageView ivCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivCoins == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_header;
      EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_line1;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always receives a found view.
      AutoItemMarkAllBinding binding_llLine1 = AutoItemMarkAllBinding.bind(llLine1);

      id = R.id.me_task_layout;
      ConstraintLayout meTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (meTaskLayout == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.task_tv_name;
      TextView taskTvName = ViewBindings.findChildViewById(rootView, id);
      if (taskTvName == null) {
        break missingId;
      }

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_more_task;
      TextView tvMoreTask = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTask == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The assignment casts to LightTextViewV2, so the view under tv_name must be of that class
      // or a subclass.
      LightTextViewV2 tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_right;
      GradientTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_task_empty;
      TextView tvTaskEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskEmpty == null) {
        break missingId;
      }

      id = R.id.visitors_container;
      // Like ll_line1, this is found as a View and checked for null before it is wrapped.
      View visitorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (visitorsContainer == null) {
        break missingId;
      }
      LayoutItemFollowInfoBinding binding_visitorsContainer = LayoutItemFollowInfoBinding.bind(visitorsContainer);

      // The root must be a ConstraintLayout; the two nested bindings take the places of their raw
      // views in the argument list.
      return new HomepageMeTopV3Binding((ConstraintLayout) rootView, clCoins, clTaskItem, flContent, ivCoins, ivCopy, ivHeader, binding_llLine1, meTaskLayout, spacer, taskTvName, tvCoins, tvId, tvMoreTask, tvName, tvRight, tvTaskEmpty, binding_visitorsContainer);
    }
    // Reached only by a break, with id holding the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
