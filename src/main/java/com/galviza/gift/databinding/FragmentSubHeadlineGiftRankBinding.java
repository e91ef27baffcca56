package com.galviza.gift.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.CommonCountDownView;

/**
 * Countdown view and RecyclerView under a LinearLayoutCompat root. Views arrive already resolved,
 * so the constructor does no lookups or null checks.
 */
public final class FragmentSubHeadlineGiftRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CommonCountDownView countDownView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSubHeadlineGiftRankBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonCountDownView countDownView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.countDownView = countDownView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
