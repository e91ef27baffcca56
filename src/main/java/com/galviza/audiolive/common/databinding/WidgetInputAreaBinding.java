/*
 * Inflates the widget_input_area layout and binds its FrameLayout root, an EditText under
 * R.id.et_announce and a TextView under R.id.tv_num_tip. Only inflate is offered, and it builds
 * the view tree itself rather than taking an existing one.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class WidgetInputAreaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText announceInput;

  @NonNull
  public final TextView numTipText;

  public WidgetInputAreaBinding(@NonNull FrameLayout rootView,
      @NonNull EditText announceInput, @NonNull TextView numTipText) {
    this.rootView = rootView;
    this.announceInput = announceInput;
    this.numTipText = numTipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not turned into
    // LayoutParams and the view is left unattached, so the caller must add getRoot() to a
    // container.
    View rootView = inflater.inflate(R.layout.widget_input_area, null, false);
    int id;
    missingId: {
      id = R.id.et_announce;
      EditText etAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (etAnnounce == null) {
        break missingId;
      }

      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new WidgetInputAreaBinding((FrameLayout) rootView, etAnnounce, tvNumTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
