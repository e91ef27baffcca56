/*
 * Holds the controls of the fragment_music_player layout under a LinearLayout root: seven
 * ImageViews, two TextViews, a SeekBar and a MarqueeTextView. inflate creates the tree and calls
 * bind. bind fetches the eleven ids in a fixed order and throws with the name of the first missing
 * id if any is absent. ivPlay and musicName are second names for playButton and songTitle, set in
 * the constructor, so state set through one name shows on the other.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

/**
 * Views of layout/fragment_music_player.xml.
 */
public final class FragmentMusicPlayerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot for the caller to place in its container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView playButton;

  /** The play button under the name the play-state callback reads. */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView playMode;

  @NonNull
  public final TextView positionEnd;

  @NonNull
  public final TextView positionStart;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MarqueeTextView songTitle;

  @NonNull
  public final ImageView soundIcon;

  /** The song title under the name the current-song callback reads. */
  @NonNull
  public final MarqueeTextView musicName;

  /**
   * The constructor takes eleven views. ivPlay and musicName are not parameters; they copy the
   * playButton and songTitle references.
   */
  private FragmentMusicPlayerBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteButton, @NonNull ImageView likeButton, @NonNull ImageView nextButton, @NonNull ImageView playButton, @NonNull ImageView playMode, @NonNull TextView positionEnd, @NonNull TextView positionStart, @NonNull ImageView previousButton, @NonNull SeekBar seekBar, @NonNull MarqueeTextView songTitle, @NonNull ImageView soundIcon) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.likeButton = likeButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.playMode = playMode;
    // Same ImageView as playButton, so an image or listener set through either field affects the
    // one view.
    this.ivPlay = playButton;
    this.positionEnd = positionEnd;
    this.positionStart = positionStart;
    this.previousButton = previousButton;
    this.seekBar = seekBar;
    this.songTitle = songTitle;
    // Same MarqueeTextView as songTitle, so text set through musicName appears in songTitle.
    this.musicName = songTitle;
    this.soundIcon = soundIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build matching layout params without
    // adding the view yet.
    View root = inflater.inflate(R.layout.fragment_music_player, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null from any lookup breaks straight to the error path below and skips the
    // remaining lookups.
    missingId: {
      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_mode;
      ImageView playMode = ViewBindings.findChildViewById(rootView, id);
      if (playMode == null) {
        break missingId;
      }

      id = R.id.position_end;
      TextView positionEnd = ViewBindings.findChildViewById(rootView, id);
      if (positionEnd == null) {
        break missingId;
      }

      id = R.id.position_start;
      TextView positionStart = ViewBindings.findChildViewById(rootView, id);
      if (positionStart == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // findChildViewById is generic, so assigning its result to SeekBar inserts a cast; a view of
      // another class under seek_bar throws ClassCastException here instead of returning null.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.song_title;
      MarqueeTextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.sound_icon;
      ImageView soundIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or this line throws ClassCastException.
      return new FragmentMusicPlayerBinding((LinearLayout) rootView, deleteButton, likeButton, nextButton, playButton, playMode, positionEnd, positionStart, previousButton, seekBar, songTitle, soundIcon);
    }
    // Example: if seek_bar is missing, eight lookups pass and the message names seek_bar, because
    // id was set to that id just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout that lacks a view fails at binding
    // time, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
