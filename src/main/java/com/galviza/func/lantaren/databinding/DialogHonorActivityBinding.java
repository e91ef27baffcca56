/*
 * Binds the twenty-two child views of layout dialog_honor_activity, whose root is a FrameLayout,
 * into one object. Both inflate overloads build the tree and pass it to bind. bind looks the views
 * up in a fixed order and throws a NullPointerException naming the first absent one; only after
 * all succeed does it call the constructor. The IDs form a set of single views followed by three
 * groups numbered top_1 to top_3, and the fields map onto them as noted at each lookup.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class DialogHonorActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * ExoPlayer's AspectRatioFrameLayout, looked up under R.id.bg_player.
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

  @NonNull
  public final FrameLayout slotThreeLayout;

  @NonNull
  public final TextView slotThreeName;

  @NonNull
  public final TextView slotThreeScore;

  /**
   * Assigns all twenty-three arguments without checks; eight are TextViews and four are
   * ImageViews, so a transposed pair still compiles and puts text or images in the wrong place.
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

  @NonNull
  public static DialogHonorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the FrameLayout root's layout_ attributes are not applied and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHonorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means parent only supplies layout params; addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_honor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHonorActivityBinding bind(@NonNull View rootView) {
    // Reassigned before each of the twenty-two lookups so that, after a break, it names the one
    // that failed.
    int id;
    missingId: {
      // badgeIcon is read from R.id.activity_bg_iv. The next six lookups likewise pair fields with
      // differently named IDs, so trace a field to the layout through these lines.
      id = R.id.activity_bg_iv;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.bg_player;
      AspectRatioFrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // titleText comes from R.id.button_tv; below it, infoLayout and subtitleText come from
      // close_layout and close_time_tv.
      id = R.id.button_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.close_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.close_time_tv;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.honor_card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.sv_bg;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // The top_1 gift and header images fill coverIcon and avatarImage, which carry no slot
      // prefix.
      id = R.id.top_1_gift_iv;
      ImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.top_1_header_iv;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // slotOneLayout, slotOneName and slotOneScore take the top_1 layout, name and number IDs.
      id = R.id.top_1_header_lay;
      FrameLayout slotOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotOneLayout == null) {
        break missingId;
      }

      id = R.id.top_1_name_tv;
      TextView slotOneName = ViewBindings.findChildViewById(rootView, id);
      if (slotOneName == null) {
        break missingId;
      }

      id = R.id.top_1_num_tv;
      TextView slotOneScore = ViewBindings.findChildViewById(rootView, id);
      if (slotOneScore == null) {
        break missingId;
      }

      // slotOneIcon and slotOneAvatar are filled from the top_2 gift and header IDs, so for icon
      // and avatar fields the slot number is one less than the ID's number.
      id = R.id.top_2_gift_iv;
      ImageView slotOneIcon = ViewBindings.findChildViewById(rootView, id);
      if (slotOneIcon == null) {
        break missingId;
      }

      id = R.id.top_2_header_iv;
      CircleImageView slotOneAvatar = ViewBindings.findChildViewById(rootView, id);
      if (slotOneAvatar == null) {
        break missingId;
      }

      // slotTwoLayout, slotTwoName and slotTwoScore use the top_2 IDs, matching their own slot
      // number.
      id = R.id.top_2_header_lay;
      FrameLayout slotTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotTwoLayout == null) {
        break missingId;
      }

      id = R.id.top_2_name_tv;
      TextView slotTwoName = ViewBindings.findChildViewById(rootView, id);
      if (slotTwoName == null) {
        break missingId;
      }

      id = R.id.top_2_num_tv;
      TextView slotTwoScore = ViewBindings.findChildViewById(rootView, id);
      if (slotTwoScore == null) {
        break missingId;
      }

      // slotTwoIcon and slotTwoAvatar are filled from top_3_gift_iv and top_3_header_iv.
      id = R.id.top_3_gift_iv;
      ImageView slotTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (slotTwoIcon == null) {
        break missingId;
      }

      id = R.id.top_3_header_iv;
      CircleImageView slotTwoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (slotTwoAvatar == null) {
        break missingId;
      }

      // The top_3 layout, name and number IDs fill the slotThree fields; these are the last
      // lookups before the constructor call.
      id = R.id.top_3_header_lay;
      FrameLayout slotThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotThreeLayout == null) {
        break missingId;
      }

      id = R.id.top_3_name_tv;
      TextView slotThreeName = ViewBindings.findChildViewById(rootView, id);
      if (slotThreeName == null) {
        break missingId;
      }

      id = R.id.top_3_num_tv;
      TextView slotThreeScore = ViewBindings.findChildViewById(rootView, id);
      if (slotThreeScore == null) {
        break missingId;
      }

      // The root element must be a FrameLayout, or this cast throws a ClassCastException after all
      // lookups have succeeded.
      return new DialogHonorActivityBinding((FrameLayout) rootView, badgeIcon, videoContainer,
          titleText, infoLayout, subtitleText, cardView, surfaceView, coverIcon, avatarImage,
          slotOneLayout, slotOneName, slotOneScore, slotOneIcon, slotOneAvatar, slotTwoLayout,
          slotTwoName, slotTwoScore, slotTwoIcon, slotTwoAvatar, slotThreeLayout, slotThreeName,
          slotThreeScore);
    }
    // Example: if honor_card is absent, the five IDs before it are found and id holds
    // R.id.honor_card. The message names honor_card, and sv_bg and every top_ ID go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
