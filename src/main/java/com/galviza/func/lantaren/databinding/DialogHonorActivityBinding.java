package com.galviza.func.lantaren.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * Binding for the honor activity dialog. It has a header and video area, then three ranked slots.
 */
public final class DialogHonorActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * AspectRatioFrameLayout comes from the ExoPlayer UI library. It sizes its child to a set aspect
   * ratio, which keeps the video frame's proportions.
   */
  @NonNull
  public final AspectRatioFrameLayout videoContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CardView cardView;

  /**
   * A SurfaceView draws on its own surface behind the window, so cardView and coverIcon around it
   * affect what shows on top.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ImageView coverIcon;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final FrameLayout slotOneLayout;

  @NonNull
  public final TextView slotOneName;

  @NonNull
  public final TextView slotOneScore;

  @NonNull
  public final ImageView slotOneIcon;

  @NonNull
  public final CircleImageView slotOneAvatar;

  @NonNull
  public final FrameLayout slotTwoLayout;

  @NonNull
  public final TextView slotTwoName;

  @NonNull
  public final TextView slotTwoScore;

  @NonNull
  public final ImageView slotTwoIcon;

  @NonNull
  public final CircleImageView slotTwoAvatar;

  /**
   * The third slot has only a layout, a name and a score. Unlike the first two, it has no icon or
   * avatar field.
   */
  @NonNull
  public final FrameLayout slotThreeLayout;

  @NonNull
  public final TextView slotThreeName;

  @NonNull
  public final TextView slotThreeScore;

  /**
   * Twenty-three parameters in a fixed order. Each slot runs layout, name, score, then icon and
   * avatar where present. Same-typed neighbours make a misordered call compile silently.
   */
  public DialogHonorActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView badgeIcon,
      @NonNull AspectRatioFrameLayout videoContainer, @NonNull TextView titleText,
      @NonNull LinearLayout infoLayout, @NonNull TextView subtitleText,
      @NonNull CardView cardView, @NonNull SurfaceView surfaceView, @NonNull ImageView coverIcon,
      @NonNull CircleImageView avatarImage, @NonNull FrameLayout slotOneLayout,
      @NonNull TextView slotOneName, @NonNull TextView slotOneScore, @NonNull ImageView slotOneIcon,
      @NonNull CircleImageView slotOneAvatar, @NonNull FrameLayout slotTwoLayout,
      @NonNull TextView slotTwoName, @NonNull TextView slotTwoScore, @NonNull ImageView slotTwoIcon,
      @NonNull CircleImageView slotTwoAvatar, @NonNull FrameLayout slotThreeLayout,
      @NonNull TextView slotThreeName, @NonNull TextView slotThreeScore) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.videoContainer = videoContainer;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.subtitleText = subtitleText;
    this.cardView = cardView;
    this.surfaceView = surfaceView;
    this.coverIcon = coverIcon;
    this.avatarImage = avatarImage;
    this.slotOneLayout = slotOneLayout;
    this.slotOneName = slotOneName;
    this.slotOneScore = slotOneScore;
    this.slotOneIcon = slotOneIcon;
    this.slotOneAvatar = slotOneAvatar;
    this.slotTwoLayout = slotTwoLayout;
    this.slotTwoName = slotTwoName;
    this.slotTwoScore = slotTwoScore;
    this.slotTwoIcon = slotTwoIcon;
    this.slotTwoAvatar = slotTwoAvatar;
    this.slotThreeLayout = slotThreeLayout;
    this.slotThreeName = slotThreeName;
    this.slotThreeScore = slotThreeScore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
