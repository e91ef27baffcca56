package com.galviza.gift.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.gift.widght.SurpriseBoxView;
import com.galviza.gift.widght.VideoGiftView;

/**
 * Player binding holding the SVGA, video and surprise-box views plus two separate RecyclerViews,
 * topList and bottomList.
 */
public final class FragmentGiftPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView topList;

  @NonNull
  public final SurpriseBoxView surpriseBoxView;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final SvgaView svgaView;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final VideoGiftView videoGiftView;

  /**
   * overlayLayout and svgaView come before coverImage here, though they are declared later as
   * fields. Pass arguments in this signature's order.
   */
  public FragmentGiftPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overlayLayout, @NonNull SvgaView svgaView,
      @NonNull ImageView coverImage, @NonNull RecyclerView topList,
      @NonNull SurpriseBoxView surpriseBoxView, @NonNull RecyclerView bottomList,
      @NonNull VideoGiftView videoGiftView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.topList = topList;
    this.surpriseBoxView = surpriseBoxView;
    this.overlayLayout = overlayLayout;
    this.svgaView = svgaView;
    this.bottomList = bottomList;
    this.videoGiftView = videoGiftView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
