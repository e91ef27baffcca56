/*
 * Inflates or wraps fragment_member, a LinearLayout root holding three ConstraintLayout sections,
 * two TextViews and an srrv refresh list. bind resolves the six child views one by one. It either
 * passes them all to the constructor or throws for the first absent one; the constructor only
 * copies references.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.rv.SweetRefreshRecyclerView;
import com.soldaren.melnorix.R;

public final class FragmentMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNow;

  @NonNull
  public final ConstraintLayout clSelMon;

  @NonNull
  public final ConstraintLayout inviteInactiveCl;

  @NonNull
  public final TextView inviteTv;

  @NonNull
  public final SweetRefreshRecyclerView srrv;

  @NonNull
  public final TextView tvNow;

  /**
   * Arguments follow field order. inviteTv and tvNow share a type and are easy to swap.
   */
  public FragmentMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNow, @NonNull ConstraintLayout clSelMon,
      @NonNull ConstraintLayout inviteInactiveCl, @NonNull TextView inviteTv,
      @NonNull SweetRefreshRecyclerView srrv, @NonNull TextView tvNow) {
    this.rootView = rootView;
    this.clNow = clNow;
    this.clSelMon = clSelMon;
    this.inviteInactiveCl = inviteInactiveCl;
    this.inviteTv = inviteTv;
    this.srrv = srrv;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_width and layout_height set on the root in XML are not
    // applied, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      // Inflating with attachToRoot false, then attaching here, keeps the returned root as the
      // layout's own view. attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still names the lookup that failed,
    // which the throw below reports.
    int id;
    missingId: {
      id = R.id.cl_now;
      ConstraintLayout clNow = ViewBindings.findChildViewById(rootView, id);
      if (clNow == null) {
        break missingId;
      }

      id = R.id.cl_sel_mon;
      ConstraintLayout clSelMon = ViewBindings.findChildViewById(rootView, id);
      if (clSelMon == null) {
        break missingId;
      }

      id = R.id.invite_inactive_cl;
      ConstraintLayout inviteInactiveCl = ViewBindings.findChildViewById(rootView, id);
      if (inviteInactiveCl == null) {
        break missingId;
      }

      id = R.id.invite_tv;
      TextView inviteTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTv == null) {
        break missingId;
      }

      id = R.id.srrv;
      SweetRefreshRecyclerView srrv = ViewBindings.findChildViewById(rootView, id);
      if (srrv == null) {
        break missingId;
      }

      id = R.id.tv_now;
      TextView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned views. The cast then needs the root to
      // be a LinearLayout, else it throws ClassCastException.
      return new FragmentMemberBinding((LinearLayout) rootView, clNow, clSelMon,
          inviteInactiveCl, inviteTv, srrv, tvNow);
    }
    // The message is the literal prefix joined to the resource name. For example, it ends in
    // id/tv_now when the first five views exist and only tv_now is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
