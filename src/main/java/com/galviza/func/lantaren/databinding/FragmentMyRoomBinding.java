package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.audiolive.common.widget.SweetSvgaView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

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

  @NonNull
  public static FragmentMyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_frame;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.avatar_card;
      CardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.badge_card;
      CardView badgeCard = ViewBindings.findChildViewById(rootView, id);
      if (badgeCard == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.entrance_svga;
      SvgaView entranceSvga = ViewBindings.findChildViewById(rootView, id);
      if (entranceSvga == null) {
        break missingId;
      }

      id = R.id.frame_svga;
      SweetSvgaView frameSvga = ViewBindings.findChildViewById(rootView, id);
      if (frameSvga == null) {
        break missingId;
      }

      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.effect_svga;
      SweetSvgaView effectSvga = ViewBindings.findChildViewById(rootView, id);
      if (effectSvga == null) {
        break missingId;
      }

      id = R.id.bg_svga;
      SvgaView bgSvga = ViewBindings.findChildViewById(rootView, id);
      if (bgSvga == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.fans_text;
      TextView fansText = ViewBindings.findChildViewById(rootView, id);
      if (fansText == null) {
        break missingId;
      }

      id = R.id.follow_text;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      return new FragmentMyRoomBinding((LinearLayout) rootView, bannerFrame, avatarCard, badgeCard,
          nameText, avatarImage, entranceSvga, frameSvga, giftList, effectSvga, bgSvga, levelText,
          fansText, followText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
