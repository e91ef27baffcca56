/*
 * Holds the views of the packet-opening layout in public final fields, so callers use them without
 * looking them up again. The constructor only stores the references it receives, and getRoot
 * returns the root that the dialog shows. Nothing here checks the views, so a null passed in stays
 * in its field unchanged.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * View binding of layout fragment_dialog_packet_open (the lucky packet being opened: normal, password
 * and follow sections, received and none-left results). BaseOpenPacketDialogFragment looks the views
 * up and builds it.
 */
public final class FragmentDialogPacketOpenBinding implements ViewBinding {
  /**
   * Root container of the layout; it is private here, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clFollow;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final ConstraintLayout clPassword;

  @NonNull
  public final ConstraintLayout clReceive;

  @NonNull
  public final ConstraintLayout clReceiveNone;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final CircleImageView ivHeader;

  /**
   * svgaBg is typed as the app's SvgaView widget; the binding stores it and does nothing else with
   * it.
   */
  @NonNull
  public final SvgaView svgaBg;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final TextView tvFlMsg;

  @NonNull
  public final TextView tvLpMsg;

  @NonNull
  public final TextView tvLpTitle;

  @NonNull
  public final TextView tvPsMsg;

  @NonNull
  public final TextView tvPsPs;

  @NonNull
  public final TextView tvReCount;

  @NonNull
  public final TextView tvReMsg;

  @NonNull
  public final TextView tvReMsgNone;

  /**
   * Takes every view already resolved by the caller, in the same order as the fields. Arguments of
   * the same type sit next to each other, so swapping two ConstraintLayout or TextView arguments
   * still compiles but binds the wrong views.
   */
  public FragmentDialogPacketOpenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clFollow, @NonNull ConstraintLayout clNormal, @NonNull ConstraintLayout clPassword, @NonNull ConstraintLayout clReceive, @NonNull ConstraintLayout clReceiveNone, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCoin, @NonNull CircleImageView ivHeader, @NonNull SvgaView svgaBg, @NonNull AppCompatTextView tvConfirm, @NonNull TextView tvFlMsg, @NonNull TextView tvLpMsg, @NonNull TextView tvLpTitle, @NonNull TextView tvPsMsg, @NonNull TextView tvPsPs, @NonNull TextView tvReCount, @NonNull TextView tvReMsg, @NonNull TextView tvReMsgNone) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.clFollow = clFollow;
    this.clNormal = clNormal;
    this.clPassword = clPassword;
    this.clReceive = clReceive;
    this.clReceiveNone = clReceiveNone;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivHeader = ivHeader;
    this.svgaBg = svgaBg;
    this.tvConfirm = tvConfirm;
    this.tvFlMsg = tvFlMsg;
    this.tvLpMsg = tvLpMsg;
    this.tvLpTitle = tvLpTitle;
    this.tvPsMsg = tvPsMsg;
    this.tvPsPs = tvPsPs;
    this.tvReCount = tvReCount;
    this.tvReMsg = tvReMsg;
    this.tvReMsgNone = tvReMsgNone;
  }

  /**
   * Returns the same root instance on every call; the ViewBinding contract treats it as the view
   * to show or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
