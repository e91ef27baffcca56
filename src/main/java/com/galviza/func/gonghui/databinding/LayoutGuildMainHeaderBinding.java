/*
 * Binds the layout_guild_main_header tree: the inflate overloads inflate it and pass its root to
 * bind, which collects thirteen child views by id and returns a binding whose public final fields
 * point at them. The root must be a LinearLayout and every one of the thirteen ids must be present
 * under it, or bind throws. The binding only holds references; it sets no text and no listeners.
 */
package com.galviza.func.gonghui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binding of layout_guild_main_header: the agency's name, id, host counts, active rate and actions.
 */
public final class LayoutGuildMainHeaderBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the public way to reach it, and it is the same view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hostTotalLayout;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNewTip;

  @NonNull
  public final ImageView ivRateQa;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivTotalTip;

  @NonNull
  public final LinearLayout newHostLayout;

  @NonNull
  public final TextView tvActiveRate;

  @NonNull
  public final TextView tvGuildId;

  @NonNull
  public final TextView tvGuildName;

  @NonNull
  public final TextView tvHostTotal;

  @NonNull
  public final TextView tvNewHost;

  /**
   * Private, so instances come only from bind, after all thirteen lookups succeed.
   */
  private LayoutGuildMainHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hostTotalLayout, @NonNull ImageView ivExport, @NonNull ImageView ivMenu, @NonNull ImageView ivNewTip, @NonNull ImageView ivRateQa, @NonNull ImageView ivRefresh, @NonNull ImageView ivTotalTip, @NonNull LinearLayout newHostLayout, @NonNull TextView tvActiveRate, @NonNull TextView tvGuildId, @NonNull TextView tvGuildName, @NonNull TextView tvHostTotal, @NonNull TextView tvNewHost) {
    this.rootView = rootView;
    this.hostTotalLayout = hostTotalLayout;
    this.ivExport = ivExport;
    this.ivMenu = ivMenu;
    this.ivNewTip = ivNewTip;
    this.ivRateQa = ivRateQa;
    this.ivRefresh = ivRefresh;
    this.ivTotalTip = ivTotalTip;
    this.newHostLayout = newHostLayout;
    this.tvActiveRate = tvActiveRate;
    this.tvGuildId = tvGuildId;
    this.tvGuildName = tvGuildName;
    this.tvHostTotal = tvHostTotal;
    this.tvNewHost = tvNewHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching; the root then gets no
   * LayoutParams from a container.
   */
  @NonNull
  public static LayoutGuildMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuildMainHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, since with attach set it would return the parent rather
    // than the layout root that bind needs. attachToParent is applied by addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_guild_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuildMainHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup leave with one break; because id is written before
    // each search, it then names the view that was missing.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing id is ever
      // reported. Example: with iv_menu absent, host_total_layout and iv_export are found, the
      // third lookup breaks, and iv_new_tip and later ids are never searched.
      id = R.id.host_total_layout;
      LinearLayout hostTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (hostTotalLayout == null) {
        break missingId;
      }
      id = R.id.iv_export;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }
      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }
      id = R.id.iv_new_tip;
      ImageView ivNewTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNewTip == null) {
        break missingId;
      }
      id = R.id.iv_rate_qa;
      ImageView ivRateQa = ViewBindings.findChildViewById(rootView, id);
      if (ivRateQa == null) {
        break missingId;
      }
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }
      id = R.id.iv_total_tip;
      ImageView ivTotalTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalTip == null) {
        break missingId;
      }
      id = R.id.new_host_layout;
      LinearLayout newHostLayout = ViewBindings.findChildViewById(rootView, id);
      if (newHostLayout == null) {
        break missingId;
      }
      id = R.id.tv_active_rate;
      TextView tvActiveRate = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveRate == null) {
        break missingId;
      }
      id = R.id.tv_guild_id;
      TextView tvGuildId = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildId == null) {
        break missingId;
      }
      id = R.id.tv_guild_name;
      TextView tvGuildName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuildName == null) {
        break missingId;
      }
      id = R.id.tv_host_total;
      TextView tvHostTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvHostTotal == null) {
        break missingId;
      }
      id = R.id.tv_new_host;
      TextView tvNewHost = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHost == null) {
        break missingId;
      }
      // Casting rootView to LinearLayout throws ClassCastException for a root of another type,
      // even when all ids were found.
      return new LayoutGuildMainHeaderBinding((LinearLayout) rootView, hostTotalLayout, ivExport, ivMenu, ivNewTip, ivRateQa, ivRefresh, ivTotalTip, newHostLayout, tvActiveRate, tvGuildId, tvGuildName, tvHostTotal, tvNewHost);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, which ends the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
