/*
 * Inflates or binds the surprise_box_animation_layout tree: a RelativeLayout root with 65 named
 * descendants. These are three standalone images, nine slot frames, 24 item images, three texts,
 * nine reward rows, six reward texts, nine badge frames, a nested RelativeLayout and an SvgaView.
 * inflate always finishes in bind. bind resolves the ids in that same group order and returns a
 * binding only when every one is present; otherwise it throws a NullPointerException naming the
 * first absent id. Fields are final and set once in the constructor, so a binding never changes
 * which views it points to.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/**
 * Every field is a reference into one inflated tree. Bindings made from separate inflations share
 * no views, while binding the same root twice yields two objects that point at the same views.
 */
public final class SurpriseBoxAnimationLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind. getRoot returns it, and no lookup can match it because the
   * searches skip the root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The first id bind checks, so a layout that lacks every id is reported as missing box_image.
   */
  @NonNull
  public final ImageView boxImage;

  /**
   * lightImage and sparkImage are the second and third lookups, made before any numbered group.
   */
  @NonNull
  public final ImageView lightImage;

  @NonNull
  public final ImageView sparkImage;

  /**
   * slotFrame1 to slotFrame9 are separate FrameLayout fields rather than an array, so picking one
   * by number needs a switch or a list built by the caller.
   */
  @NonNull
  public final FrameLayout slotFrame1;

  @NonNull
  public final FrameLayout slotFrame2;

  @NonNull
  public final FrameLayout slotFrame3;

  @NonNull
  public final FrameLayout slotFrame4;

  @NonNull
  public final FrameLayout slotFrame5;

  @NonNull
  public final FrameLayout slotFrame6;

  @NonNull
  public final FrameLayout slotFrame7;

  @NonNull
  public final FrameLayout slotFrame8;

  @NonNull
  public final FrameLayout slotFrame9;

  /**
   * itemImage1 to itemImage24 are 24 ImageViews, well over the nine slot frames. Nothing in this
   * class ties any item image to a slot.
   */
  @NonNull
  public final ImageView itemImage1;

  @NonNull
  public final ImageView itemImage2;

  @NonNull
  public final ImageView itemImage3;

  @NonNull
  public final ImageView itemImage4;

  @NonNull
  public final ImageView itemImage5;

  @NonNull
  public final ImageView itemImage6;

  @NonNull
  public final ImageView itemImage7;

  @NonNull
  public final ImageView itemImage8;

  @NonNull
  public final ImageView itemImage9;

  @NonNull
  public final ImageView itemImage10;

  @NonNull
  public final ImageView itemImage11;

  @NonNull
  public final ImageView itemImage12;

  @NonNull
  public final ImageView itemImage13;

  @NonNull
  public final ImageView itemImage14;

  @NonNull
  public final ImageView itemImage15;

  @NonNull
  public final ImageView itemImage16;

  @NonNull
  public final ImageView itemImage17;

  @NonNull
  public final ImageView itemImage18;

  @NonNull
  public final ImageView itemImage19;

  @NonNull
  public final ImageView itemImage20;

  @NonNull
  public final ImageView itemImage21;

  @NonNull
  public final ImageView itemImage22;

  @NonNull
  public final ImageView itemImage23;

  @NonNull
  public final ImageView itemImage24;

  /**
   * titleText, subtitleText and countText are checked after all the item images. A missing one
   * here is reported only once the 36 earlier lookups have passed.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  /**
   * There are nine reward rows but only six reward texts, so rewardRow7 to rewardRow9 have no
   * same-numbered rewardText field.
   */
  @NonNull
  public final LinearLayout rewardRow1;

  @NonNull
  public final LinearLayout rewardRow2;

  @NonNull
  public final LinearLayout rewardRow3;

  @NonNull
  public final LinearLayout rewardRow4;

  @NonNull
  public final LinearLayout rewardRow5;

  @NonNull
  public final LinearLayout rewardRow6;

  @NonNull
  public final LinearLayout rewardRow7;

  @NonNull
  public final LinearLayout rewardRow8;

  @NonNull
  public final LinearLayout rewardRow9;

  /**
   * rewardText1 to rewardText6 are TextViews distinct from titleText, subtitleText and countText.
   * They are looked up right after the nine rows.
   */
  @NonNull
  public final TextView rewardText1;

  @NonNull
  public final TextView rewardText2;

  @NonNull
  public final TextView rewardText3;

  @NonNull
  public final TextView rewardText4;

  @NonNull
  public final TextView rewardText5;

  @NonNull
  public final TextView rewardText6;

  /**
   * badgeFrame1 to badgeFrame9 share the FrameLayout type with the slot frames. The two groups can
   * therefore be mixed up in a positional call without a compile error.
   */
  @NonNull
  public final FrameLayout badgeFrame1;

  @NonNull
  public final FrameLayout badgeFrame2;

  @NonNull
  public final FrameLayout badgeFrame3;

  @NonNull
  public final FrameLayout badgeFrame4;

  @NonNull
  public final FrameLayout badgeFrame5;

  @NonNull
  public final FrameLayout badgeFrame6;

  @NonNull
  public final FrameLayout badgeFrame7;

  @NonNull
  public final FrameLayout badgeFrame8;

  @NonNull
  public final FrameLayout badgeFrame9;

  /**
   * A second RelativeLayout. It is always a different view from rootLayout, because it is found
   * below the root.
   */
  @NonNull
  public final RelativeLayout animationContainer;

  /**
   * The only SvgaView here and the last lookup in bind. All 64 other children must exist before
   * its absence can be reported.
   */
  @NonNull
  public final SvgaView animationView;
  
  /**
   * Takes 66 positional parameters, the root first and then the children in field order. Long runs
   * share a type: nine FrameLayouts, then 24 ImageViews, and later nine LinearLayouts. A shifted
   * or swapped argument still compiles but puts the wrong view in a field.
   */
  public SurpriseBoxAnimationLayoutBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView boxImage, @NonNull ImageView lightImage, @NonNull ImageView sparkImage, @NonNull FrameLayout slotFrame1, @NonNull FrameLayout slotFrame2, @NonNull FrameLayout slotFrame3, @NonNull FrameLayout slotFrame4, @NonNull FrameLayout slotFrame5, @NonNull FrameLayout slotFrame6, @NonNull FrameLayout slotFrame7, @NonNull FrameLayout slotFrame8, @NonNull FrameLayout slotFrame9, @NonNull ImageView itemImage1, @NonNull ImageView itemImage2, @NonNull ImageView itemImage3, @NonNull ImageView itemImage4, @NonNull ImageView itemImage5, @NonNull ImageView itemImage6, @NonNull ImageView itemImage7, @NonNull ImageView itemImage8, @NonNull ImageView itemImage9, @NonNull ImageView itemImage10, @NonNull ImageView itemImage11, @NonNull ImageView itemImage12, @NonNull ImageView itemImage13, @NonNull ImageView itemImage14, @NonNull ImageView itemImage15, @NonNull ImageView itemImage16, @NonNull ImageView itemImage17, @NonNull ImageView itemImage18, @NonNull ImageView itemImage19, @NonNull ImageView itemImage20, @NonNull ImageView itemImage21, @NonNull ImageView itemImage22, @NonNull ImageView itemImage23, @NonNull ImageView itemImage24, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText, @NonNull LinearLayout rewardRow1, @NonNull LinearLayout rewardRow2, @NonNull LinearLayout rewardRow3, @NonNull LinearLayout rewardRow4, @NonNull LinearLayout rewardRow5, @NonNull LinearLayout rewardRow6, @NonNull LinearLayout rewardRow7, @NonNull LinearLayout rewardRow8, @NonNull LinearLayout rewardRow9, @NonNull TextView rewardText1, @NonNull TextView rewardText2, @NonNull TextView rewardText3, @NonNull TextView rewardText4, @NonNull TextView rewardText5, @NonNull TextView rewardText6, @NonNull FrameLayout badgeFrame1, @NonNull FrameLayout badgeFrame2, @NonNull FrameLayout badgeFrame3, @NonNull FrameLayout badgeFrame4, @NonNull FrameLayout badgeFrame5, @NonNull FrameLayout badgeFrame6, @NonNull FrameLayout badgeFrame7, @NonNull FrameLayout badgeFrame8, @NonNull FrameLayout badgeFrame9, @NonNull RelativeLayout animationContainer, @NonNull SvgaView animationView) {
    // Only references are stored; the views stay part of the tree they were found in.
    this.rootLayout = rootLayout;
    this.boxImage = boxImage;
    this.lightImage = lightImage;
    this.sparkImage = sparkImage;
    this.slotFrame1 = slotFrame1;
    this.slotFrame2 = slotFrame2;
    this.slotFrame3 = slotFrame3;
    this.slotFrame4 = slotFrame4;
    this.slotFrame5 = slotFrame5;
    this.slotFrame6 = slotFrame6;
    this.slotFrame7 = slotFrame7;
    this.slotFrame8 = slotFrame8;
    this.slotFrame9 = slotFrame9;
    this.itemImage1 = itemImage1;
    this.itemImage2 = itemImage2;
    this.itemImage3 = itemImage3;
    this.itemImage4 = itemImage4;
    this.itemImage5 = itemImage5;
    this.itemImage6 = itemImage6;
    this.itemImage7 = itemImage7;
    this.itemImage8 = itemImage8;
    this.itemImage9 = itemImage9;
    this.itemImage10 = itemImage10;
    this.itemImage11 = itemImage11;
    this.itemImage12 = itemImage12;
    this.itemImage13 = itemImage13;
    this.itemImage14 = itemImage14;
    this.itemImage15 = itemImage15;
    this.itemImage16 = itemImage16;
    this.itemImage17 = itemImage17;
    this.itemImage18 = itemImage18;
    this.itemImage19 = itemImage19;
    this.itemImage20 = itemImage20;
    this.itemImage21 = itemImage21;
    this.itemImage22 = itemImage22;
    this.itemImage23 = itemImage23;
    this.itemImage24 = itemImage24;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.rewardRow1 = rewardRow1;
    this.rewardRow2 = rewardRow2;
    this.rewardRow3 = rewardRow3;
    this.rewardRow4 = rewardRow4;
    this.rewardRow5 = rewardRow5;
    this.rewardRow6 = rewardRow6;
    this.rewardRow7 = rewardRow7;
    this.rewardRow8 = rewardRow8;
    this.rewardRow9 = rewardRow9;
    this.rewardText1 = rewardText1;
    this.rewardText2 = rewardText2;
    this.rewardText3 = rewardText3;
    this.rewardText4 = rewardText4;
    this.rewardText5 = rewardText5;
    this.rewardText6 = rewardText6;
    this.badgeFrame1 = badgeFrame1;
    this.badgeFrame2 = badgeFrame2;
    this.badgeFrame3 = badgeFrame3;
    this.badgeFrame4 = badgeFrame4;
    this.badgeFrame5 = badgeFrame5;
    this.badgeFrame6 = badgeFrame6;
    this.badgeFrame7 = badgeFrame7;
    this.badgeFrame8 = badgeFrame8;
    this.badgeFrame9 = badgeFrame9;
    this.animationContainer = animationContainer;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the RelativeLayout handed to bind, which is either the view inflate created or the
    // one a caller of bind passed in.
    return rootLayout;
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since addView is then called on
   * it. With a null parent and a false flag, the root is inflated with no parent-derived layout
   * params.
   */
  @NonNull
  public static SurpriseBoxAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. Passing parent here only lets it build the root's
    // layout params from parent's type.
    View root = inflater.inflate(R.layout.surprise_box_animation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind, so inflated roots and roots supplied by callers are checked by the same
    // 65 lookups.
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root. The lookups search only its descendants,
   * and once they all succeed it is cast to RelativeLayout; any other root type fails with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static SurpriseBoxAnimationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and leaves the block by break on null, so after the block id
    // holds exactly the first absent id. The block ends in a return, so control reaches the lines
    // after it only through a break.
    missingId: {
      id = R.id.box_image;
      // findChildViewById is generic, so the expected class comes from this declared type. A view
      // with this id of an unrelated class fails the assignment with ClassCastException.
      ImageView boxImage = ViewBindings.findChildViewById(rootView, id);
      if (boxImage == null) {
        break missingId;
      }

      // Each lookup repeats the same three steps: record the id, search, and break on null.
      id = R.id.light_image;
      ImageView lightImage = ViewBindings.findChildViewById(rootView, id);
      if (lightImage == null) {
        break missingId;
      }

      id = R.id.spark_image;
      ImageView sparkImage = ViewBindings.findChildViewById(rootView, id);
      if (sparkImage == null) {
        break missingId;
      }

      // Slot frames are checked 1 to 9 in order, so when several are missing only the lowest
      // number is reported.
      id = R.id.slot_frame1;
      FrameLayout slotFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (slotFrame1 == null) {
        break missingId;
      }

      id = R.id.slot_frame2;
      FrameLayout slotFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (slotFrame2 == null) {
        break missingId;
      }

      id = R.id.slot_frame3;
      FrameLayout slotFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (slotFrame3 == null) {
        break missingId;
      }

      id = R.id.slot_frame4;
      FrameLayout slotFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (slotFrame4 == null) {
        break missingId;
      }

      id = R.id.slot_frame5;
      FrameLayout slotFrame5 = ViewBindings.findChildViewById(rootView, id);
      if (slotFrame5 == null) {
        break missingId;
      }

      id = R.id.slot_frame6;
      FrameLayout slotFrame6 = ViewBindings.findChildViewById(rootView, id);
      if (slotFrame6 == null) {
        break missingId;
      }

      id = R.id.slot_frame7;
      FrameLayout slotFrame7 = ViewBindings.findChildViewById(rootView, id);
      if (slotFrame7 == null) {
        break missingId;
      }

      id = R.id.slot_frame8;
      FrameLayout slotFrame8 = ViewBindings.findChildViewById(rootView, id);
      if (slotFrame8 == null) {
        break missingId;
      }

      id = R.id.slot_frame9;
      FrameLayout slotFrame9 = ViewBindings.findChildViewById(rootView, id);
      if (slotFrame9 == null) {
        break missingId;
      }

      // Example: if item_image7 is absent, the three images, the nine slot frames and item_image1
      // to item_image6 are found first, 18 lookups in all. id is then R.id.item_image7 and the
      // message names it.
      id = R.id.item_image1;
      ImageView itemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage1 == null) {
        break missingId;
      }

      id = R.id.item_image2;
      ImageView itemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage2 == null) {
        break missingId;
      }

      id = R.id.item_image3;
      ImageView itemImage3 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage3 == null) {
        break missingId;
      }

      id = R.id.item_image4;
      ImageView itemImage4 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage4 == null) {
        break missingId;
      }

      id = R.id.item_image5;
      ImageView itemImage5 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage5 == null) {
        break missingId;
      }

      id = R.id.item_image6;
      ImageView itemImage6 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage6 == null) {
        break missingId;
      }

      id = R.id.item_image7;
      ImageView itemImage7 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage7 == null) {
        break missingId;
      }

      id = R.id.item_image8;
      ImageView itemImage8 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage8 == null) {
        break missingId;
      }

      id = R.id.item_image9;
      ImageView itemImage9 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage9 == null) {
        break missingId;
      }

      id = R.id.item_image10;
      ImageView itemImage10 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage10 == null) {
        break missingId;
      }

      id = R.id.item_image11;
      ImageView itemImage11 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage11 == null) {
        break missingId;
      }

      id = R.id.item_image12;
      ImageView itemImage12 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage12 == null) {
        break missingId;
      }

      id = R.id.item_image13;
      ImageView itemImage13 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage13 == null) {
        break missingId;
      }

      id = R.id.item_image14;
      ImageView itemImage14 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage14 == null) {
        break missingId;
      }

      id = R.id.item_image15;
      ImageView itemImage15 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage15 == null) {
        break missingId;
      }

      id = R.id.item_image16;
      ImageView itemImage16 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage16 == null) {
        break missingId;
      }

      id = R.id.item_image17;
      ImageView itemImage17 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage17 == null) {
        break missingId;
      }

      id = R.id.item_image18;
      ImageView itemImage18 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage18 == null) {
        break missingId;
      }

      id = R.id.item_image19;
      ImageView itemImage19 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage19 == null) {
        break missingId;
      }

      id = R.id.item_image20;
      ImageView itemImage20 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage20 == null) {
        break missingId;
      }

      id = R.id.item_image21;
      ImageView itemImage21 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage21 == null) {
        break missingId;
      }

      id = R.id.item_image22;
      ImageView itemImage22 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage22 == null) {
        break missingId;
      }

      id = R.id.item_image23;
      ImageView itemImage23 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage23 == null) {
        break missingId;
      }

      id = R.id.item_image24;
      ImageView itemImage24 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage24 == null) {
        break missingId;
      }

      // From here the declared type switches from ImageView to TextView. The declaration, not the
      // id, decides which class the lookup expects.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Rows are checked before any reward text, so a layout missing both reward_row9 and
      // reward_text1 reports reward_row9.
      id = R.id.reward_row1;
      LinearLayout rewardRow1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRow1 == null) {
        break missingId;
      }

      id = R.id.reward_row2;
      LinearLayout rewardRow2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRow2 == null) {
        break missingId;
      }

      id = R.id.reward_row3;
      LinearLayout rewardRow3 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRow3 == null) {
        break missingId;
      }

      id = R.id.reward_row4;
      LinearLayout rewardRow4 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRow4 == null) {
        break missingId;
      }

      id = R.id.reward_row5;
      LinearLayout rewardRow5 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRow5 == null) {
        break missingId;
      }

      id = R.id.reward_row6;
      LinearLayout rewardRow6 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRow6 == null) {
        break missingId;
      }

      id = R.id.reward_row7;
      LinearLayout rewardRow7 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRow7 == null) {
        break missingId;
      }

      id = R.id.reward_row8;
      LinearLayout rewardRow8 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRow8 == null) {
        break missingId;
      }

      id = R.id.reward_row9;
      LinearLayout rewardRow9 = ViewBindings.findChildViewById(rootView, id);
      if (rewardRow9 == null) {
        break missingId;
      }

      // A missing reward_text4 is reported only after all nine rows and the first three texts
      // pass.
      id = R.id.reward_text1;
      TextView rewardText1 = ViewBindings.findChildViewById(rootView, id);
      if (rewardText1 == null) {
        break missingId;
      }

      id = R.id.reward_text2;
      TextView rewardText2 = ViewBindings.findChildViewById(rootView, id);
      if (rewardText2 == null) {
        break missingId;
      }

      id = R.id.reward_text3;
      TextView rewardText3 = ViewBindings.findChildViewById(rootView, id);
      if (rewardText3 == null) {
        break missingId;
      }

      id = R.id.reward_text4;
      TextView rewardText4 = ViewBindings.findChildViewById(rootView, id);
      if (rewardText4 == null) {
        break missingId;
      }

      id = R.id.reward_text5;
      TextView rewardText5 = ViewBindings.findChildViewById(rootView, id);
      if (rewardText5 == null) {
        break missingId;
      }

      id = R.id.reward_text6;
      TextView rewardText6 = ViewBindings.findChildViewById(rootView, id);
      if (rewardText6 == null) {
        break missingId;
      }

      // Badge frames are checked last among the numbered groups, after 54 earlier lookups.
      id = R.id.badge_frame1;
      FrameLayout badgeFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame1 == null) {
        break missingId;
      }

      id = R.id.badge_frame2;
      FrameLayout badgeFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame2 == null) {
        break missingId;
      }

      id = R.id.badge_frame3;
      FrameLayout badgeFrame3 = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame3 == null) {
        break missingId;
      }

      id = R.id.badge_frame4;
      FrameLayout badgeFrame4 = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame4 == null) {
        break missingId;
      }

      id = R.id.badge_frame5;
      FrameLayout badgeFrame5 = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame5 == null) {
        break missingId;
      }

      id = R.id.badge_frame6;
      FrameLayout badgeFrame6 = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame6 == null) {
        break missingId;
      }

      id = R.id.badge_frame7;
      FrameLayout badgeFrame7 = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame7 == null) {
        break missingId;
      }

      id = R.id.badge_frame8;
      FrameLayout badgeFrame8 = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame8 == null) {
        break missingId;
      }

      id = R.id.badge_frame9;
      FrameLayout badgeFrame9 = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame9 == null) {
        break missingId;
      }

      // This id and animation_view come after every numbered group, so they are validated last.
      id = R.id.animation_container;
      RelativeLayout animationContainer = ViewBindings.findChildViewById(rootView, id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.animation_view;
      SvgaView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root is cast only here, once all 65 children are in hand. The argument list follows
      // the constructor's parameter order exactly.
      return new SurpriseBoxAnimationLayoutBinding((RelativeLayout) rootView, boxImage, lightImage,
          sparkImage, slotFrame1, slotFrame2, slotFrame3, slotFrame4, slotFrame5, slotFrame6,
          slotFrame7, slotFrame8, slotFrame9, itemImage1, itemImage2, itemImage3, itemImage4,
          itemImage5, itemImage6, itemImage7, itemImage8, itemImage9, itemImage10, itemImage11,
          itemImage12, itemImage13, itemImage14, itemImage15, itemImage16, itemImage17, itemImage18,
          itemImage19, itemImage20, itemImage21, itemImage22, itemImage23, itemImage24, titleText,
          subtitleText, countText, rewardRow1, rewardRow2, rewardRow3, rewardRow4, rewardRow5,
          rewardRow6, rewardRow7, rewardRow8, rewardRow9, rewardText1, rewardText2, rewardText3,
          rewardText4, rewardText5, rewardText6, badgeFrame1, badgeFrame2, badgeFrame3, badgeFrame4,
          badgeFrame5, badgeFrame6, badgeFrame7, badgeFrame8, badgeFrame9, animationContainer,
          animationView);
    }
    // getResourceName turns the numeric id into its package-qualified name, such as one ending in
    // id/item_image7, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here signals a layout that lacks a required id, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
