/*
 * Typed references for a LinearLayout root and its four tab TextViews. The one-argument inflate
 * inflates with no parent. The three-argument form inflates unattached and adds the view to parent
 * if asked. Both end in bind, which requires tab1 to tab4 in that order and throws on the first
 * missing one with its resource name.
 */
package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/** View binding of dialog_conversation_sizer.xml. */
public final class DialogConversationSizerBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tabs are named only by position; the binding gives them no other meaning.
   */
  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TextView tab3;

  @NonNull
  public final TextView tab4;

  private DialogConversationSizerBinding(@NonNull LinearLayout rootView, @NonNull TextView tab1, @NonNull TextView tab2, @NonNull TextView tab3, @NonNull TextView tab4) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversationSizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConversationSizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_conversation_sizer, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversationSizerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: breaking out leaves id at the tab that was not found.
    missingId: {
      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      TextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      TextView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogConversationSizerBinding((LinearLayout) rootView, tab1, tab2, tab3, tab4);
    }
    // For example, if tab1 and tab2 were found but tab3 is absent, id is R.id.tab3 and the
    // exception names tab3, even if tab4 is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
