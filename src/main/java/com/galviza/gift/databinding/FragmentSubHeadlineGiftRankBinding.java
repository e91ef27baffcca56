/*
 * Binds fragment_sub_headline_gift_rank, a LinearLayoutCompat root with a CommonCountDownView and
 * a rank RecyclerView. Only the three-argument inflate exists. It inflates detached, attaches on
 * request, and relies on bind to find count_down_time and then list_rank.
 */
package com.galviza.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.CommonCountDownView;
import com.soldaren.melnorix.R;

public final class FragmentSubHeadlineGiftRankBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final CommonCountDownView countDownTime;

  @NonNull
  public final RecyclerView listRank;

  public FragmentSubHeadlineGiftRankBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonCountDownView countDownTime, @NonNull RecyclerView listRank) {
    this.rootView = rootView;
    this.countDownTime = countDownTime;
    this.listRank = listRank;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubHeadlineGiftRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; parent just shapes its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_sub_headline_gift_rank, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubHeadlineGiftRankBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with its id held in id, skipping the constructor.
    missingId: {
      id = R.id.count_down_time;
      // The count_down_time view must be a CommonCountDownView or a subclass for the generic cast
      // to pass.
      CommonCountDownView countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

      id = R.id.list_rank;
      RecyclerView listRank = ViewBindings.findChildViewById(rootView, id);
      if (listRank == null) {
        break missingId;
      }

      return new FragmentSubHeadlineGiftRankBinding((LinearLayoutCompat) rootView, countDownTime,
          listRank);
    }
    // For example, with count_down_time present and list_rank missing, the message names
    // list_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
