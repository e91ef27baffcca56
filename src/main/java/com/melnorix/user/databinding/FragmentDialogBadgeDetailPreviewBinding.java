/*
 * Inflates the badge detail preview layout and binds its FrameLayout root and twenty child views:
 * three image views, three SVGA animation views, two ConstraintLayout Groups, a ProgressBar, a
 * RecyclerView, a ConstraintLayout and ten text views of four types. bind resolves them one by one
 * in a fixed order of IDs, and the constructor copies each into a final field. bind returns a
 * binding only when all twenty are present; otherwise it throws naming the first missing ID. Each
 * field keeps the view found under one particular ID, so the lookup list in bind, not the field
 * name, says which widget a field holds.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.galviza.audiolive.common.widget.MarqueeMultiGradientTextView;
import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

public final class FragmentDialogBadgeDetailPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * rootLayout is set from the same argument as rootView, so it is a second name for the root
   * FrameLayout rather than a child found by bind.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatImageView badgeIconImage;

  @NonNull
  public final AppCompatTextView badgeNameText;

  @NonNull
  public final AppCompatTextView badgeDescText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final SVGAImageView badgeEffectView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView shareImage;

  /**
   * Group is a ConstraintLayout helper that sets visibility for its referenced views together;
   * this one comes from lock_view_group.
   */
  @NonNull
  public final Group firstGroup;

  /**
   * Found under locked_view_group, a different ID from the one behind firstGroup despite the
   * similar spelling.
   */
  @NonNull
  public final Group secondGroup;

  @NonNull
  public final SVGAImageView previewEffectView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final SVGAImageView wearingEffectView;

  @NonNull
  public final MarqueeMultiGradientTextView multiGradientNameText;

  @NonNull
  public final MarqueeTextView marqueeTitleText;

  @NonNull
  public final GradientColorTextView gradientTitleText;

  @NonNull
  public final AppCompatTextView firstLabelText;

  @NonNull
  public final AppCompatTextView secondLabelText;

  @NonNull
  public final AppCompatTextView thirdLabelText;

  @NonNull
  public final GradientColorTextView gradientDescText;

  /**
   * Arguments are stored in the order given with no checks. Several runs of same-typed parameters,
   * such as the image views, the Groups, the SVGA views and the five AppCompatTextView fields, can
   * be swapped without a compile error.
   */
  public FragmentDialogBadgeDetailPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView badgeIconImage, @NonNull AppCompatTextView badgeNameText,
      @NonNull AppCompatTextView badgeDescText, @NonNull ConstraintLayout infoLayout,
      @NonNull SVGAImageView badgeEffectView, @NonNull AppCompatImageView closeImage,
      @NonNull AppCompatImageView shareImage, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull SVGAImageView previewEffectView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView badgeList,
      @NonNull SVGAImageView wearingEffectView,
      @NonNull MarqueeMultiGradientTextView multiGradientNameText,
      @NonNull MarqueeTextView marqueeTitleText, @NonNull GradientColorTextView gradientTitleText,
      @NonNull AppCompatTextView firstLabelText, @NonNull AppCompatTextView secondLabelText,
      @NonNull AppCompatTextView thirdLabelText,
      @NonNull GradientColorTextView gradientDescText) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.badgeIconImage = badgeIconImage;
    this.badgeNameText = badgeNameText;
    this.badgeDescText = badgeDescText;
    this.infoLayout = infoLayout;
    this.badgeEffectView = badgeEffectView;
    this.closeImage = closeImage;
    this.shareImage = shareImage;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.previewEffectView = previewEffectView;
    this.progressBar = progressBar;
    this.badgeList = badgeList;
    this.wearingEffectView = wearingEffectView;
    this.multiGradientNameText = multiGradientNameText;
    this.marqueeTitleText = marqueeTitleText;
    this.gradientTitleText = gradientTitleText;
    this.firstLabelText = firstLabelText;
    this.secondLabelText = secondLabelText;
    this.thirdLabelText = thirdLabelText;
    this.gradientDescText = gradientDescText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBadgeDetailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBadgeDetailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call returns this layout's FrameLayout root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_badge_detail_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBadgeDetailPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The block holds twenty lookups. Each failure breaks out with id set to the ID just tried, so
    // the order below decides which ID is reported when several are missing.
    missingId: {
      // badgeIconImage is bound to bg_iv_light, and the next two text fields to btn_action and
      // btn_action_old.
      id = R.id.bg_iv_light;
      AppCompatImageView badgeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconImage == null) {
        break missingId;
      }

      id = R.id.btn_action;
      AppCompatTextView badgeNameText = ViewBindings.findChildViewById(rootView, id);
      if (badgeNameText == null) {
        break missingId;
      }

      id = R.id.btn_action_old;
      AppCompatTextView badgeDescText = ViewBindings.findChildViewById(rootView, id);
      if (badgeDescText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.icon_ring_svga;
      SVGAImageView badgeEffectView = ViewBindings.findChildViewById(rootView, id);
      if (badgeEffectView == null) {
        break missingId;
      }

      // closeImage and shareImage come from iv_badge and iv_badge_rating. Both are
      // AppCompatImageView, so a view of another type under either ID throws ClassCastException
      // here.
      id = R.id.iv_badge;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_badge_rating;
      AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // A Group counts as a required view like any other; without lock_view_group in the layout,
      // bind throws.
      id = R.id.lock_view_group;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.locked_view_group;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      // previewEffectView is the SVGA view under particle_svge; the three SVGA fields are told
      // apart only by these IDs.
      id = R.id.particle_svge;
      SVGAImageView previewEffectView = ViewBindings.findChildViewById(rootView, id);
      if (previewEffectView == null) {
        break missingId;
      }

      id = R.id.progress_badge;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_badge_rating;
      RecyclerView badgeList = ViewBindings.findChildViewById(rootView, id);
      if (badgeList == null) {
        break missingId;
      }

      id = R.id.svga_light;
      SVGAImageView wearingEffectView = ViewBindings.findChildViewById(rootView, id);
      if (wearingEffectView == null) {
        break missingId;
      }

      // The text fields from here on use custom widget types. The declared type must match what
      // the layout inflates under each ID, or the implicit cast throws.
      id = R.id.tv_badge_name;
      MarqueeMultiGradientTextView multiGradientNameText = ViewBindings.findChildViewById(rootView, id);
      if (multiGradientNameText == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      MarqueeTextView marqueeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_obtain_time;
      GradientColorTextView gradientTitleText = ViewBindings.findChildViewById(rootView, id);
      if (gradientTitleText == null) {
        break missingId;
      }

      // tv_permanent, tv_schedule_max and tv_schedule_need feed firstLabelText, secondLabelText
      // and thirdLabelText, in that order.
      id = R.id.tv_permanent;
      AppCompatTextView firstLabelText = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelText == null) {
        break missingId;
      }

      id = R.id.tv_schedule_max;
      AppCompatTextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      id = R.id.tv_schedule_need;
      AppCompatTextView thirdLabelText = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabelText == null) {
        break missingId;
      }

      id = R.id.tv_valid_period;
      GradientColorTextView gradientDescText = ViewBindings.findChildViewById(rootView, id);
      if (gradientDescText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top element is another type fails here
      // with ClassCastException after all twenty lookups have succeeded.
      return new FragmentDialogBadgeDetailPreviewBinding((FrameLayout) rootView, badgeIconImage,
          badgeNameText, badgeDescText, infoLayout, badgeEffectView, closeImage, shareImage,
          firstGroup, secondGroup, previewEffectView, progressBar, badgeList, wearingEffectView,
          multiGradientNameText, marqueeTitleText, gradientTitleText, firstLabelText,
          secondLabelText, thirdLabelText, gradientDescText);
    }
    // getResourceName turns the numeric ID left by the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
