package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * LinearLayout root with two TextViews. queueCount comes before queueTitle and is passed
 * positionally, so a swap compiles silently.
 */
public final class FragmentInviteOnMicQueueDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView queueCount;

  @NonNull
  public final TextView queueTitle;

  public FragmentInviteOnMicQueueDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView queueCount, @NonNull TextView queueTitle) {
    this.rootView = rootView;
    this.queueCount = queueCount;
    this.queueTitle = queueTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
