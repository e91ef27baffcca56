/*
 * Binds the game bottom-panel layout. The caller inflates it, since no inflate method exists here,
 * and passes the root to bind. bind looks up nine required children in one order. It then passes
 * them to the constructor in another order, and the constructor stores each in the field with its
 * own name. The first missing id stops the lookups and raises a NullPointerException naming it.
 * Otherwise bind casts the root to ConstraintLayout and returns the binding.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.GameTabLayout;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

public final class FragmentGameBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat taskGroup;

  /**
   * A plain View, so the lookup accepts any view class with id mark_new_task.
   */
  @NonNull
  public final View markNewTask;

  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final ViewPager2 vp;

  @NonNull
  public final AppCompatImageView ivGameRank;

  @NonNull
  public final GameTabLayout tabLayout;

  @NonNull
  public final AppCompatImageView ivLevel;

  @NonNull
  public final AppCompatImageView ivWallet;

  /**
   * Typed as the SvgaView widget, so the view with id iv_up must be that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SvgaView ivUp;

  /**
   * Parameter order differs from field order. ivLevel, ivWallet and ivGameRank are
   * all AppCompatImageView, so swapping them compiles but binds the wrong view.
   */
  public FragmentGameBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLevel, @NonNull AppCompatImageView ivWallet,
      @NonNull SvgaView ivUp, @NonNull AppCompatImageView ivGameRank,
      @NonNull LinearLayoutCompat taskGroup, @NonNull View markNewTask,
      @NonNull GameTabLayout tabLayout, @NonNull RelativeLayout llContent,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.taskGroup = taskGroup;
    this.markNewTask = markNewTask;
    this.llContent = llContent;
    this.vp = vp;
    this.ivGameRank = ivGameRank;
    this.tabLayout = tabLayout;
    this.ivLevel = ivLevel;
    this.ivWallet = ivWallet;
    this.ivUp = ivUp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBottomBinding bind(@NonNull View rootView) {
    // After a break, id is the view that was not found.
    int id;
    missingId: {
      // Lookups start at task_group and end at iv_up. For example, a missing vp stops the search
      // after ll_content, and the message names vp.
      id = R.id.task_group;
      LinearLayoutCompat taskGroup = ViewBindings.findChildViewById(rootView, id);
      if (taskGroup == null) {
        break missingId;
      }

      id = R.id.mark_new_task;
      View markNewTask = ViewBindings.findChildViewById(rootView, id);
      if (markNewTask == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = R.id.iv_game_rank;
      AppCompatImageView ivGameRank = ViewBindings.findChildViewById(rootView, id);
      if (ivGameRank == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      GameTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.iv_level;
      AppCompatImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_wallet;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.iv_up;
      SvgaView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      // Arguments are reordered to the constructor's parameter list, starting with ivLevel,
      // ivWallet, ivUp, ivGameRank, although task_group was looked up first. The root is cast to
      // ConstraintLayout here.
      return new FragmentGameBottomBinding((ConstraintLayout) rootView, ivLevel,
          ivWallet, ivUp, ivGameRank, taskGroup, markNewTask, tabLayout,
          llContent, vp);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
