/*
 * Inflates the country group layout with no parent and wraps its root FrameLayout and one TextView
 * stored as label. inflate requires a child with the text id and throws a NullPointerException
 * naming it when that child is absent.
 */
package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class GroupCountryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView label;

  public GroupCountryBinding(@NonNull FrameLayout rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCountryBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.group_country, null, false);
    int id;
    missingId: {
      // The id comes from a different R class than the layout, so the child must carry that
      // library's text id for this lookup to find it.
      id = com.appsflyer.R.id.text;
      TextView label = ViewBindings.findChildViewById(root, id);
      if (label == null) {
        break missingId;
      }

      return new GroupCountryBinding((FrameLayout) root, label);
    }
    // Only one lookup precedes this, so this path always reports the text id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
