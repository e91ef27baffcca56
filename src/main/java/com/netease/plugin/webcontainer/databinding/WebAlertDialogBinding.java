/*
 * Binds the web_alert_dialog layout, holding its panels, dividers, message text, three buttons and
 * scroll view as typed fields, with the title area held as a nested WebAlertDialogTitleBinding
 * instead of a raw view. The inflate methods create the view tree and hand it to bind. bind
 * searches below the root for each required id in turn, stops at the first absent one and throws
 * NullPointerException naming it.
 */
package com.netease.plugin.webcontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.plugin.webcontainer.R;

public final class WebAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final FrameLayout custom;

  @NonNull
  public final FrameLayout customPanel;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button neutralButton;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Not a view but a binding over the title_panel subtree, built by the nested bind call, so the
   * icon, title and divider are reached through it.
   */
  @NonNull
  public final WebAlertDialogTitleBinding titlePanel;

  @NonNull
  public final View view1;

  private WebAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonPanel,
      @NonNull LinearLayout contentPanel, @NonNull FrameLayout custom,
      @NonNull FrameLayout customPanel, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextView message, @NonNull Button negativeButton, @NonNull Button neutralButton,
      @NonNull LinearLayout parentPanel, @NonNull Button positiveButton,
      @NonNull ScrollView scrollView, @NonNull WebAlertDialogTitleBinding titlePanel,
      @NonNull View view1) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.contentPanel = contentPanel;
    this.custom = custom;
    this.customPanel = customPanel;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.message = message;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.parentPanel = parentPanel;
    this.positiveButton = positiveButton;
    this.scrollView = scrollView;
    this.titlePanel = titlePanel;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so root is the dialog layout itself, then adds it by
    // hand; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.web_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebAlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before every lookup so that, on break, it names the first view not found;
    // when several views are absent, the order of these lookups decides which one is reported.
    missingId: {
      id = R.id.buttonPanel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.custom;
      FrameLayout custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.customPanel;
      FrameLayout customPanel = ViewBindings.findChildViewById(rootView, id);
      if (customPanel == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.neutralButton;
      Button neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      // parentPanel is the root view itself, so it is taken by cast rather than looked up;
      // findChildViewById searches only the root's children and would not match the root.
      LinearLayout parentPanel = (LinearLayout) rootView;

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_panel;
      View titlePanel = ViewBindings.findChildViewById(rootView, id);
      if (titlePanel == null) {
        break missingId;
      }
      // Binding the title subtree checks its own icon, title, divider and title_panel children and
      // throws its own NullPointerException if one is missing, so such a gap is reported from that
      // call and the view1 lookup after it is never reached.
      WebAlertDialogTitleBinding binding_titlePanel = WebAlertDialogTitleBinding.bind(titlePanel);

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root and parentPanel passed here are the
      // same LinearLayout object.
      return new WebAlertDialogBinding((LinearLayout) rootView, buttonPanel, contentPanel, custom,
          customPanel, divider1, divider2, message, negativeButton, neutralButton, parentPanel,
          positiveButton, scrollView, binding_titlePanel, view1);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
