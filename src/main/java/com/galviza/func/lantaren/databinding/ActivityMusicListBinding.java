/*
 * Holds the fifteen child views of layout activity_music_list under its LinearLayout root,
 * including two RecyclerViews, a SvgaView and a FrameLayout under R.id.player_fragment. Callers
 * either inflate the layout or bind an existing tree, and in both cases bind checks every id in a
 * fixed order. The fields are filled only when all fifteen are present, and each is final, so code
 * holding a binding can use any of them without null checks. A tree missing any one view yields no
 * binding, only a NullPointerException naming the first id not found.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/**
 * Views of layout/activity_music_list.xml.
 */
public final class ActivityMusicListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the LinearLayout it was
   * cast to in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView deleteAction;

  @NonNull
  public final LinearLayout deleteBottom;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final RecyclerView likeList;

  @NonNull
  public final TextView likeSubtitleTv;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llTopBtn;

  @NonNull
  public final TextView local;

  @NonNull
  public final TextView pcUpload;

  /**
   * The lookup result is assigned to SvgaView, so if the view under play_svga is another class,
   * the assignment throws ClassCastException instead of failing the null check.
   */
  @NonNull
  public final SvgaView playSvga;

  @NonNull
  public final FrameLayout playerFragment;

  @NonNull
  public final CheckBox selectAllCheckbox;

  @NonNull
  public final TextView total;

  /**
   * Parameter order follows the alphabetical order of the ids and must match the argument order in
   * bind. Many parameters share a type, so swapping two TextViews would still compile but would
   * bind the wrong views.
   */
  private ActivityMusicListBinding(@NonNull LinearLayout rootView, @NonNull TextView delete, @NonNull TextView deleteAction, @NonNull LinearLayout deleteBottom, @NonNull LinearLayout likeLayout, @NonNull RecyclerView likeList, @NonNull TextView likeSubtitleTv, @NonNull RecyclerView list, @NonNull LinearLayout llSelectAll, @NonNull LinearLayout llTopBtn, @NonNull TextView local, @NonNull TextView pcUpload, @NonNull SvgaView playSvga, @NonNull FrameLayout playerFragment, @NonNull CheckBox selectAllCheckbox, @NonNull TextView total) {
    this.rootView = rootView;
    this.delete = delete;
    this.deleteAction = deleteAction;
    this.deleteBottom = deleteBottom;
    this.likeLayout = likeLayout;
    this.likeList = likeList;
    this.likeSubtitleTv = likeSubtitleTv;
    this.list = list;
    this.llSelectAll = llSelectAll;
    this.llTopBtn = llTopBtn;
    this.local = local;
    this.pcUpload = pcUpload;
    this.playSvga = playSvga;
    this.playerFragment = playerFragment;
    this.selectAllCheckbox = selectAllCheckbox;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so the root gets layout parameters from it. Attachment
    // is left to addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields. For example, if only R.id.local is absent, the
    // first nine succeed, id is left at R.id.local and the message names it.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_action;
      TextView deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.delete_bottom;
      LinearLayout deleteBottom = ViewBindings.findChildViewById(rootView, id);
      if (deleteBottom == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_list;
      RecyclerView likeList = ViewBindings.findChildViewById(rootView, id);
      if (likeList == null) {
        break missingId;
      }

      id = R.id.like_subtitle_tv;
      TextView likeSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (likeSubtitleTv == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_top_btn;
      LinearLayout llTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (llTopBtn == null) {
        break missingId;
      }

      id = R.id.local;
      TextView local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.pc_upload;
      TextView pcUpload = ViewBindings.findChildViewById(rootView, id);
      if (pcUpload == null) {
        break missingId;
      }

      id = R.id.play_svga;
      SvgaView playSvga = ViewBindings.findChildViewById(rootView, id);
      if (playSvga == null) {
        break missingId;
      }

      id = R.id.player_fragment;
      FrameLayout playerFragment = ViewBindings.findChildViewById(rootView, id);
      if (playerFragment == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes it is this layout's root; passing another kind of
      // view throws ClassCastException before any binding exists.
      return new ActivityMusicListBinding((LinearLayout) rootView, delete, deleteAction, deleteBottom, likeLayout, likeList, likeSubtitleTv, list, llSelectAll, llTopBtn, local, pcUpload, playSvga, playerFragment, selectAllCheckbox, total);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
