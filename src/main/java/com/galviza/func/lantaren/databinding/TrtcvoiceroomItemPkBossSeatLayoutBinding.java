/*
 * Turns an inflated boss seat view into typed references. bind walks the required child ids in a
 * fixed order and either returns a binding or throws a NullPointerException naming the first id it
 * could not find. The score area becomes a nested LayoutPkBossSeatScoreBinding, made from its
 * container and that container's score_tv child. getRoot returns the root that bind was given.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;

public final class TrtcvoiceroomItemPkBossSeatLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bossBg;

  @NonNull
  public final LayoutPkBossSeatScoreBinding scoreLayout;

  @NonNull
  public final EffectsHeaderView header;

  @NonNull
  public final LightTextViewV2 nickName;

  /**
   * Only stores its arguments and checks nothing, so any caller other than bind must pass the
   * matching child for each parameter.
   */
  public TrtcvoiceroomItemPkBossSeatLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bossBg,
      @NonNull LayoutPkBossSeatScoreBinding scoreLayout,
      @NonNull EffectsHeaderView header, @NonNull LightTextViewV2 nickName) {
    this.rootView = rootView;
    this.bossBg = bossBg;
    this.scoreLayout = scoreLayout;
    this.header = header;
    this.nickName = nickName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcvoiceroomItemPkBossSeatLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, and a null result breaks out of this block to the
    // lines after it, which name whatever id holds then. For example, a root lacking boss_bg
    // leaves id at R.id.boss_bg, and getResourceName gives a package:id/boss_bg form for the
    // message.
    missingId: {
      id = R.id.avatar_container;
      // avatar_container, like iv_mic_status below, must be present for bind to succeed, even
      // though no field keeps a reference to it.
      FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.boss_bg;
      ImageView bossBg = ViewBindings.findChildViewById(rootView, id);
      if (bossBg == null) {
        break missingId;
      }

      id = R.id.container_seat_score;
      View scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }
      // The included score layout reports its own missing child.
      TextView tvScore = ViewBindings.findChildViewById(scoreLayout, R.id.score_tv);
      // A missing score_tv throws here, before img_head and the later ids are checked. Its name
      // comes from score_tv, not from id.
      if (tvScore == null) {
        String missingScoreId = scoreLayout.getResources().getResourceName(R.id.score_tv);
        throw new NullPointerException("Missing required view with ID: ".concat(missingScoreId));
      }
      LayoutPkBossSeatScoreBinding binding_scoreLayout =
          new LayoutPkBossSeatScoreBinding((FrameLayout) scoreLayout, tvScore);

      id = R.id.img_head;
      EffectsHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_mic_status;
      AppCompatImageView ivMicStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMicStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      LightTextViewV2 nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TrtcvoiceroomItemPkBossSeatLayoutBinding((ConstraintLayout) rootView,
          bossBg, binding_scoreLayout, header, nickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
