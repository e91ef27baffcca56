/*
 * Binds the fragment_room_effect layout, rooted in a LinearLayout, to twenty-four typed fields:
 * eight ImageViews, one TextView and fifteen LinearLayouts. inflate builds the view tree and
 * passes it to bind. bind fetches every id in declaration order and either builds the holder or
 * throws with the name of the first id it could not find. Each field is final, is set once in the
 * private constructor and holds its view for the life of the holder.
 */
package com.galviza.func.lantaren.databinding;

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

/**
 * Views of layout/fragment_room_effect.xml.
 */
public final class FragmentRoomEffectBinding implements ViewBinding {
  /**
   * Root of the layout. It is private, read through getRoot, and bind casts it to LinearLayout
   * before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight ImageView fields from here to ivVoiceSwitch are each found by their own id; bind
   * fails if any one is absent.
   */
  @NonNull
  public final ImageView ivBattleRedPoint;

  @NonNull
  public final ImageView ivEffectSwitch;

  @NonNull
  public final ImageView ivIntegratorSwitch;

  @NonNull
  public final ImageView ivMusicSwitch;

  @NonNull
  public final ImageView ivPkRedPoint;

  @NonNull
  public final ImageView ivPkSwitch;

  @NonNull
  public final ImageView ivTurntableSwitch;

  @NonNull
  public final ImageView ivVoiceSwitch;

  /**
   * Typed TextView, unlike the ImageView fields around it, so callers use TextView methods on it.
   * A view of another class under this id fails the cast in bind.
   */
  @NonNull
  public final TextView ivWinnerSwitch;

  /**
   * Every field from here to llVoice is a LinearLayout, and bind requires all fifteen, so a layout
   * lacking any one of them cannot be bound.
   */
  @NonNull
  public final LinearLayout llBattle;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llDice;

  @NonNull
  public final LinearLayout llEffect;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llIntegrator;

  @NonNull
  public final LinearLayout llLuckNumber;

  @NonNull
  public final LinearLayout llLuckyPacket;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final LinearLayout llPk;

  @NonNull
  public final LinearLayout llRoshambo;

  @NonNull
  public final LinearLayout llSuperWinner;

  @NonNull
  public final LinearLayout llTurntable;

  @NonNull
  public final LinearLayout llVoice;

  /**
   * Takes the root and twenty-four views in the order bind passes them. Swapping two same-typed
   * arguments would still compile but would store each view under the other's field.
   */
  private FragmentRoomEffectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBattleRedPoint, @NonNull ImageView ivEffectSwitch, @NonNull ImageView ivIntegratorSwitch, @NonNull ImageView ivMusicSwitch, @NonNull ImageView ivPkRedPoint, @NonNull ImageView ivPkSwitch, @NonNull ImageView ivTurntableSwitch, @NonNull ImageView ivVoiceSwitch, @NonNull TextView ivWinnerSwitch, @NonNull LinearLayout llBattle, @NonNull LinearLayout llClear, @NonNull LinearLayout llDice, @NonNull LinearLayout llEffect, @NonNull LinearLayout llEvent, @NonNull LinearLayout llIntegrator, @NonNull LinearLayout llLuckNumber, @NonNull LinearLayout llLuckyPacket, @NonNull LinearLayout llMusic, @NonNull LinearLayout llPic, @NonNull LinearLayout llPk, @NonNull LinearLayout llRoshambo, @NonNull LinearLayout llSuperWinner, @NonNull LinearLayout llTurntable, @NonNull LinearLayout llVoice) {
    this.rootView = rootView;
    this.ivBattleRedPoint = ivBattleRedPoint;
    this.ivEffectSwitch = ivEffectSwitch;
    this.ivIntegratorSwitch = ivIntegratorSwitch;
    this.ivMusicSwitch = ivMusicSwitch;
    this.ivPkRedPoint = ivPkRedPoint;
    this.ivPkSwitch = ivPkSwitch;
    this.ivTurntableSwitch = ivTurntableSwitch;
    this.ivVoiceSwitch = ivVoiceSwitch;
    this.ivWinnerSwitch = ivWinnerSwitch;
    this.llBattle = llBattle;
    this.llClear = llClear;
    this.llDice = llDice;
    this.llEffect = llEffect;
    this.llEvent = llEvent;
    this.llIntegrator = llIntegrator;
    this.llLuckNumber = llLuckNumber;
    this.llLuckyPacket = llLuckyPacket;
    this.llMusic = llMusic;
    this.llPic = llPic;
    this.llPk = llPk;
    this.llRoshambo = llRoshambo;
    this.llSuperWinner = llSuperWinner;
    this.llTurntable = llTurntable;
    this.llVoice = llVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for building layout params; attachToRoot stays false and attaching is
    // done by the step below.
    View root = inflater.inflate(R.layout.fragment_room_effect, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same id checks on the new root as on a root passed in directly.
    return bind(root);
  }

  @NonNull
  public static FragmentRoomEffectBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that came back null.
    int id;
    // Any null lookup breaks out of this labeled block. The block ends in a return, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.iv_battle_red_point;
      // findChildViewById looks for the id among the views under rootView and returns null when
      // nothing matches.
      ImageView ivBattleRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivBattleRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_effect_switch;
      ImageView ivEffectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectSwitch == null) {
        break missingId;
      }

      id = R.id.iv_integrator_switch;
      ImageView ivIntegratorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegratorSwitch == null) {
        break missingId;
      }

      id = R.id.iv_music_switch;
      ImageView ivMusicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicSwitch == null) {
        break missingId;
      }

      id = R.id.iv_pk_red_point;
      ImageView ivPkRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPkRedPoint == null) {
        break missingId;
      }

      id = R.id.iv_pk_switch;
      ImageView ivPkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivPkSwitch == null) {
        break missingId;
      }

      id = R.id.iv_turntable_switch;
      ImageView ivTurntableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivTurntableSwitch == null) {
        break missingId;
      }

      id = R.id.iv_voice_switch;
      ImageView ivVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSwitch == null) {
        break missingId;
      }

      id = R.id.iv_winner_switch;
      // The result is assigned to a TextView, so the view under iv_winner_switch must be a
      // TextView or a subclass; an ImageView there would raise ClassCastException on this line.
      TextView ivWinnerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivWinnerSwitch == null) {
        break missingId;
      }

      // The LinearLayout lookups follow the image and text lookups. Their order only changes which
      // id gets named when several are missing.
      id = R.id.ll_battle;
      LinearLayout llBattle = ViewBindings.findChildViewById(rootView, id);
      if (llBattle == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_dice;
      LinearLayout llDice = ViewBindings.findChildViewById(rootView, id);
      if (llDice == null) {
        break missingId;
      }

      id = R.id.ll_effect;
      LinearLayout llEffect = ViewBindings.findChildViewById(rootView, id);
      if (llEffect == null) {
        break missingId;
      }

      id = R.id.ll_event;
      LinearLayout llEvent = ViewBindings.findChildViewById(rootView, id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.ll_integrator;
      LinearLayout llIntegrator = ViewBindings.findChildViewById(rootView, id);
      if (llIntegrator == null) {
        break missingId;
      }

      id = R.id.ll_luck_number;
      LinearLayout llLuckNumber = ViewBindings.findChildViewById(rootView, id);
      if (llLuckNumber == null) {
        break missingId;
      }

      id = R.id.ll_lucky_packet;
      LinearLayout llLuckyPacket = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyPacket == null) {
        break missingId;
      }

      id = R.id.ll_music;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.ll_pic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.ll_pk;
      LinearLayout llPk = ViewBindings.findChildViewById(rootView, id);
      if (llPk == null) {
        break missingId;
      }

      id = R.id.ll_roshambo;
      LinearLayout llRoshambo = ViewBindings.findChildViewById(rootView, id);
      if (llRoshambo == null) {
        break missingId;
      }

      id = R.id.ll_super_winner;
      LinearLayout llSuperWinner = ViewBindings.findChildViewById(rootView, id);
      if (llSuperWinner == null) {
        break missingId;
      }

      id = R.id.ll_turntable;
      LinearLayout llTurntable = ViewBindings.findChildViewById(rootView, id);
      if (llTurntable == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even after all
      // twenty-four lookups succeed.
      return new FragmentRoomEffectBinding((LinearLayout) rootView, ivBattleRedPoint, ivEffectSwitch, ivIntegratorSwitch, ivMusicSwitch, ivPkRedPoint, ivPkSwitch, ivTurntableSwitch, ivVoiceSwitch, ivWinnerSwitch, llBattle, llClear, llDice, llEffect, llEvent, llIntegrator, llLuckNumber, llLuckyPacket, llMusic, llPic, llPk, llRoshambo, llSuperWinner, llTurntable, llVoice);
    }
    // Example: if only ll_music is missing, seventeen lookups succeed, id is left at ll_music's
    // id, and getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the caller of inflate or bind gets the failure at once and no holder with a
    // null field is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
