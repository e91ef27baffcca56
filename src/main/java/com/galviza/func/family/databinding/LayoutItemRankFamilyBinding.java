package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.audiolive.common.widget.CustomTagView;
import com.soldaren.melnorix.R;

public final class LayoutItemRankFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final CustomTagView tvTag1;

  @NonNull
  public final CustomTagView tvTagLevel;

  @NonNull
  public final TextView tvExp;

  private LayoutItemRankFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader, @NonNull TextView tvRank, @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull CustomTagView tvTag1, @NonNull CustomTagView tvTagLevel, @NonNull TextView tvExp) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvRank = tvRank;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTag1 = tvTag1;
    this.tvTagLevel = tvTagLevel;
    this.tvExp = tvExp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRankFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRankFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_rank_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRankFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      CustomTagView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_level;
      CustomTagView tvTagLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLevel == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      return new LayoutItemRankFamilyBinding((ConstraintLayout) rootView, ivHeader, tvRank, tvName, tvNum, tvTag1, tvTagLevel, tvExp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
