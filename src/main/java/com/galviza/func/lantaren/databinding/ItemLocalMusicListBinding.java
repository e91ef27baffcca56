/*
 * Binds the FrameLayout root and four children of one list-item layout. bind checks checkbox,
 * icon, name and sub_title in that order and builds the binding only when all four exist, so every
 * public field is non-null on any returned instance.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_local_music_list.xml.
 */
public final class ItemLocalMusicListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subTitle;

  /**
   * Private; bind is the only caller.
   */
  private ItemLocalMusicListBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox, @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.name = name;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from that parent
    // without being added to it yet.
    View root = inflater.inflate(R.layout.item_local_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMusicListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one shared exit: any failed lookup breaks to the throw below with
    // id still set to the view that was not found, so a layout missing both name and sub_title
    // reports only name.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new ItemLocalMusicListBinding((FrameLayout) rootView, checkbox, icon, name, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
