/*
 * Holds typed references to the views of the web_custom_title_view layout, whose root is a
 * FrameLayout title bar. Both inflate methods end in bind, which can also be called directly on an
 * already inflated view. bind looks up fourteen child views by id, and the private constructor
 * stores them with the root. If a required child is absent, bind throws a NullPointerException
 * naming that id, so a layout that drops or renames an id fails at bind time rather than on later
 * field access.
 */
package com.netease.plugin.webcontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.plugin.webcontainer.R;

public final class WebCustomTitleViewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot and the same object that is stored in titleView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final LinearLayout customTitlePanel;

  @NonNull
  public final AppCompatImageView ivFinishClose;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView leftDivider;

  @NonNull
  public final ImageView menuArrowUp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ImageView titleDivider1;

  @NonNull
  public final TextView titleText;

  /**
   * Not looked up by id: bind assigns the root view itself here, so titleView and getRoot return
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout titleView;

  @NonNull
  public final AppCompatImageView tvClose;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded; the root arrives
   * twice, as rootView and as titleView.
   */
  private WebCustomTitleViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnHelp,
      @NonNull Button btnLeft, @NonNull Button btnRight, @NonNull LinearLayout customTitlePanel,
      @NonNull AppCompatImageView ivFinishClose, @NonNull ImageView ivRight,
      @NonNull ImageView ivShare, @NonNull ImageView leftDivider, @NonNull ImageView menuArrowUp,
      @NonNull ProgressBar progressBar, @NonNull ImageView refresh,
      @NonNull ImageView titleDivider1, @NonNull TextView titleText,
      @NonNull FrameLayout titleView, @NonNull AppCompatImageView tvClose) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.customTitlePanel = customTitlePanel;
    this.ivFinishClose = ivFinishClose;
    this.ivRight = ivRight;
    this.ivShare = ivShare;
    this.leftDivider = leftDivider;
    this.menuArrowUp = menuArrowUp;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.titleDivider1 = titleDivider1;
    this.titleText = titleText;
    this.titleView = titleView;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebCustomTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebCustomTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns this layout's root rather than the
    // parent, which is what bind needs; the parent still supplies layout params, and the root is
    // added to it by hand below when requested.
    View root = inflater.inflate(R.layout.web_custom_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebCustomTitleViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing id, which skips
    // the constructor and reaches the throw below; lookups run in the order shown, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.btn_help;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.custom_title_panel;
      LinearLayout customTitlePanel = ViewBindings.findChildViewById(rootView, id);
      if (customTitlePanel == null) {
        break missingId;
      }

      id = R.id.iv_finish_close;
      AppCompatImageView ivFinishClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishClose == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.left_divider;
      ImageView leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.menu_arrow_up;
      ImageView menuArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (menuArrowUp == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title_divider1;
      ImageView titleDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider1 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root serves as titleView; this cast, like the one in the constructor call, throws
      // ClassCastException if the view given to bind is not a FrameLayout.
      FrameLayout titleView = (FrameLayout) rootView;

      id = R.id.tv_close;
      AppCompatImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new WebCustomTitleViewBinding((FrameLayout) rootView, btnHelp, btnLeft, btnRight,
          customTitlePanel, ivFinishClose, ivRight, ivShare, leftDivider, menuArrowUp, progressBar,
          refresh, titleDivider1, titleText, titleView, tvClose);
    }
    // Reached only after a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
