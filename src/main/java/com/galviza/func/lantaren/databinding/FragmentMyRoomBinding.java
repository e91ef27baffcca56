package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.audiolive.common.widget.SweetSvgaView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * The root is a LinearLayout. getRoot returns it typed as View, while the rootView field keeps the
 * LinearLayout type.
 */
public final class FragmentMyRoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final CardView avatarCard;

  @NonNull
  public final CardView badgeCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CircleImageView avatarImage;

  /**
   * entranceSvga and bgSvga are SvgaView, while frameSvga and effectSvga are SweetSvgaView. The
   * constructor interleaves them, so a swap within one type goes unnoticed by the compiler.
   */
  @NonNull
  public final SvgaView entranceSvga;

  @NonNull
  public final SweetSvgaView frameSvga;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final SweetSvgaView effectSvga;

  @NonNull
  public final SvgaView bgSvga;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView followText;

  /**
   * avatarCard and badgeCard are adjacent same-typed arguments, as are levelText, fansText and
   * followText. Their order alone decides which field gets which view.
   */
  public FragmentMyRoomBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerFrame,
      @NonNull CardView avatarCard, @NonNull CardView badgeCard, @NonNull TextView nameText,
      @NonNull CircleImageView avatarImage, @NonNull SvgaView entranceSvga,
      @NonNull SweetSvgaView frameSvga, @NonNull RecyclerView giftList,
      @NonNull SweetSvgaView effectSvga, @NonNull SvgaView bgSvga, @NonNull TextView levelText,
      @NonNull TextView fansText, @NonNull TextView followText) {
    this.rootView = rootView;
    this.bannerFrame = bannerFrame;
    this.avatarCard = avatarCard;
    this.badgeCard = badgeCard;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.entranceSvga = entranceSvga;
    this.frameSvga = frameSvga;
    this.giftList = giftList;
    this.effectSvga = effectSvga;
    this.bgSvga = bgSvga;
    this.levelText = levelText;
    this.fansText = fansText;
    this.followText = followText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
