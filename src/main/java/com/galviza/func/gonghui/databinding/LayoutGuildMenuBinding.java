/*
 * Binds a LinearLayout-rooted menu layout to two TextViews and a plain View, and can also inflate
 * that layout itself. Both inflate overloads end in bind, so the inflated tree goes through the
 * same per-id lookup. It fails with a NullPointerException naming the first absent child.
 */
package com.galviza.func.gonghui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding of layout_guild_menu: the agency center's popup menu (applications with a new-items dot, invite a host).
 */
public final class LayoutGuildMenuBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApplyList;

  @NonNull
  public final TextView tvInviteAgency;

  @NonNull
  public final View viewDot;

  private LayoutGuildMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvApplyList, @NonNull TextView tvInviteAgency, @NonNull View viewDot) {
    this.rootView = rootView;
    this.tvApplyList = tvApplyList;
    this.tvInviteAgency = tvInviteAgency;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's layout attributes have no
   * container to be resolved against.
   */
  @NonNull
  public static LayoutGuildMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly to add the
   * view.
   */
  @NonNull
  public static LayoutGuildMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the returned view is the
    // inflated root rather than parent. parent still supplies layout parameters, and addView does
    // the attach afterwards.
    View root = inflater.inflate(R.layout.layout_guild_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuildMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_apply_list;
      TextView tvApplyList = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyList == null) {
        break missingId;
      }
      id = R.id.tv_invite_agency;
      TextView tvInviteAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteAgency == null) {
        break missingId;
      }
      id = R.id.view_dot;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }
      return new LayoutGuildMenuBinding((LinearLayout) rootView, tvApplyList, tvInviteAgency, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
