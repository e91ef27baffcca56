/*
 * Binds the widget_search_friend_title_layout layout, a LinearLayout root with an EditText
 * searchInput, a gradient text view titleText and a plain View divider. inflate inflates without a
 * parent and passes the root straight to bind. bind resolves search_input, title_text and divider
 * and constructs the binding, throwing a NullPointerException if any is missing.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.GradientTextView;

public final class WidgetSearchFriendTitleLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must keep that root type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final GradientTextView titleText;

  @NonNull
  public final View divider;

  public WidgetSearchFriendTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchInput, @NonNull GradientTextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchFriendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and the caller must
    // attach it.
    return bind(inflater.inflate(R.layout.widget_search_friend_title_layout, null, false));
  }

  /** Looks the views up in field order; the first missing one is named in the exception. */
  @NonNull
  public static WidgetSearchFriendTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.title_text;
      GradientTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      return new WidgetSearchFriendTitleLayoutBinding((LinearLayout) rootView, searchInput, titleText, divider);
    }
    // For example, if search_input and title_text exist but divider does not, id is R.id.divider
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
