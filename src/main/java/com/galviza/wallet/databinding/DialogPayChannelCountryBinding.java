/*
 * Maps the dialog_pay_channel_country layout onto typed fields: a close image, a country
 * RecyclerView, a container, a progress bar, a guideline and a text view. Either inflate method
 * creates the tree and sends the root through bind. bind checks all six ids in order and throws on
 * the first one it cannot find. The constructor is private, so bind is the only way to get an
 * instance, and each instance holds all six views.
 */
package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

public final class DialogPayChannelCountryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeView;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ConstraintLayout Guideline is an invisible helper used for positioning, but it is still
   * looked up by id, and bind rejects the layout if it is missing.
   */
  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final AppCompatTextView tvCountry;

  private DialogPayChannelCountryBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView closeView, @NonNull RecyclerView countryList, @NonNull LinearLayoutCompat llContainer, @NonNull ProgressBar progressBar, @NonNull Guideline topGuide, @NonNull AppCompatTextView tvCountry) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.countryList = countryList;
    this.llContainer = llContainer;
    this.progressBar = progressBar;
    this.topGuide = topGuide;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayChannelCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayChannelCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; it is attached below only
    // if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_channel_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayChannelCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order, and id is updated before each search. If the progress_bar
      // lookup fails, for example, id holds R.id.progress_bar at the break, and top_guide and
      // tv_country are never searched.
      id = R.id.close_view;
      AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.country_list;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root has another type fails here with a
      // ClassCastException rather than in bind's checks.
      return new DialogPayChannelCountryBinding((FrameLayout) rootView, closeView, countryList, llContainer, progressBar, topGuide, tvCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
