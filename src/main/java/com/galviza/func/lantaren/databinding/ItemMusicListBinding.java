/*
 * Binds a ConstraintLayout root and six children: a CheckBox, an ImageView, two SvgaView instances
 * and two TextViews. inflate creates the tree, then bind looks the six ids up one by one and
 * returns a binding only when all exist, throwing for the first id found missing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/**
 * Views of layout/item_music_list.xml.
 */
public final class ItemMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView icon;

  /**
   * Looked up as SvgaView, so the view with id icon_like must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final SvgaView iconLike;

  /**
   * Same type rule as iconLike, for icon_play.
   */
  @NonNull
  public final SvgaView iconPlay;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView namePlay;

  private ItemMusicListBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox, @NonNull ImageView icon, @NonNull SvgaView iconLike, @NonNull SvgaView iconPlay, @NonNull TextView name, @NonNull TextView namePlay) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.iconLike = iconLike;
    this.iconPlay = iconPlay;
    this.name = name;
    this.namePlay = namePlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_list, parent, false);
    // Needs a non-null parent when the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicListBinding bind(@NonNull View rootView) {
    int id;
    // Six sequential checks share one exit; for example, if checkbox, icon and icon_like are
    // present but icon_play is not, the fourth check breaks out with id equal to R.id.icon_play,
    // and name and name_play are never looked up.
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

      id = R.id.icon_like;
      SvgaView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.icon_play;
      SvgaView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_play;
      TextView namePlay = ViewBindings.findChildViewById(rootView, id);
      if (namePlay == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemMusicListBinding((ConstraintLayout) rootView, checkbox, icon, iconLike, iconPlay, name, namePlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
