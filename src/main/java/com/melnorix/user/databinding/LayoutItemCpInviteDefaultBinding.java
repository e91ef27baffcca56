package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Default CP invite item: ivInviteBg and ivInvite under a ConstraintLayout root. Both
 * are required non-null by the constructor contract.
 */
public final class LayoutItemCpInviteDefaultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInviteBg;

  @NonNull
  public final AppCompatImageView ivInvite;
  @NonNull
  public final com.galviza.audiolive.common.widget.EffectsHeaderView ivAvatar;
  @NonNull
  public final android.widget.ProgressBar pb;
  @NonNull
  public final android.widget.TextView tvDays;
  @NonNull
  public final android.widget.TextView tvExpPEnd;
  @NonNull
  public final android.widget.TextView tvExpPStart;
  @NonNull
  public final android.widget.TextView tvExpSplit;
  @NonNull
  public final android.widget.TextView tvLevelLeft;
  @NonNull
  public final android.widget.TextView tvLevelRight;
  @NonNull
  public final android.widget.TextView tvName;










  public LayoutItemCpInviteDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInviteBg, @NonNull AppCompatImageView ivInvite, @NonNull com.galviza.audiolive.common.widget.EffectsHeaderView ivAvatar, @NonNull android.widget.ProgressBar pb, @NonNull android.widget.TextView tvDays, @NonNull android.widget.TextView tvExpPEnd, @NonNull android.widget.TextView tvExpPStart, @NonNull android.widget.TextView tvExpSplit, @NonNull android.widget.TextView tvLevelLeft, @NonNull android.widget.TextView tvLevelRight, @NonNull android.widget.TextView tvName) {
    this.tvName = tvName;
    this.tvLevelRight = tvLevelRight;
    this.tvLevelLeft = tvLevelLeft;
    this.tvExpSplit = tvExpSplit;
    this.tvExpPStart = tvExpPStart;
    this.tvExpPEnd = tvExpPEnd;
    this.tvDays = tvDays;
    this.pb = pb;
    this.ivAvatar = ivAvatar;
    this.rootView = rootView;
    this.ivInviteBg = ivInviteBg;
    this.ivInvite = ivInvite;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCpInviteDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_cp_invite_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCpInviteDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_invite_bg;
      AppCompatImageView ivInviteBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteBg == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      AppCompatImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_avatar;

      com.galviza.audiolive.common.widget.EffectsHeaderView ivAvatar = ViewBindings.findChildViewById(rootView, id);

      if (ivAvatar == null) {

        break missingId;

      }


      id = R.id.pb;


      android.widget.ProgressBar pb = ViewBindings.findChildViewById(rootView, id);


      if (pb == null) {


        break missingId;


      }



      id = R.id.tv_days;



      android.widget.TextView tvDays = ViewBindings.findChildViewById(rootView, id);



      if (tvDays == null) {



        break missingId;



      }




      id = R.id.tv_exp_pend;




      android.widget.TextView tvExpPEnd = ViewBindings.findChildViewById(rootView, id);




      if (tvExpPEnd == null) {




        break missingId;




      }





      id = R.id.tv_exp_pstart;





      android.widget.TextView tvExpPStart = ViewBindings.findChildViewById(rootView, id);





      if (tvExpPStart == null) {





        break missingId;





      }






      id = R.id.tv_exp_split;






      android.widget.TextView tvExpSplit = ViewBindings.findChildViewById(rootView, id);






      if (tvExpSplit == null) {






        break missingId;






      }







      id = R.id.tv_level_left;







      android.widget.TextView tvLevelLeft = ViewBindings.findChildViewById(rootView, id);







      if (tvLevelLeft == null) {







        break missingId;







      }








      id = R.id.tv_level_right;








      android.widget.TextView tvLevelRight = ViewBindings.findChildViewById(rootView, id);








      if (tvLevelRight == null) {








        break missingId;








      }









      id = R.id.tv_name;









      android.widget.TextView tvName = ViewBindings.findChildViewById(rootView, id);









      if (tvName == null) {









        break missingId;









      }










      return new LayoutItemCpInviteDefaultBinding((ConstraintLayout) rootView, ivInviteBg,
          ivInvite, ivAvatar, pb, tvDays, tvExpPEnd, tvExpPStart, tvExpSplit, tvLevelLeft, tvLevelRight, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
