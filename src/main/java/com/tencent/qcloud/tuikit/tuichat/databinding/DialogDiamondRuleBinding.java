/*
 * Wraps the dialog_diamond_rule layout in a typed binding. inflate creates the view tree and hands
 * its root to bind. bind resolves seven required children by id, in a fixed order, and keeps them
 * in public final fields for the dialog's buttons, images, check box, list and background. A
 * binding is returned only when every child is found; otherwise an exception names the first
 * missing id.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * Holds references only and adds no behaviour; the views keep their own state, and the binding is
 * valid only for the tree it was bound to.
 */
public final class DialogDiamondRuleBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatTextView btnDetail;

   @NonNull
   public final AppCompatTextView btnOk;

   @NonNull
   public final AppCompatImageView ivClose;

   @NonNull
   public final AppCompatImageView ivTop;

   @NonNull
   public final AppCompatCheckBox radio;

   @NonNull
   public final RecyclerView recycleView;

   @NonNull
   public final FrameLayout viewBg;

   /**
    * Private, so bind is the only path to an instance, and it calls this only after every view has
    * been found.
    */
   private DialogDiamondRuleBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnDetail,
         @NonNull AppCompatTextView btnOk, @NonNull AppCompatImageView ivClose,
         @NonNull AppCompatImageView ivTop, @NonNull AppCompatCheckBox radio,
         @NonNull RecyclerView recycleView, @NonNull FrameLayout viewBg) {
      this.rootView = rootView;
      this.btnDetail = btnDetail;
      this.btnOk = btnOk;
      this.ivClose = ivClose;
      this.ivTop = ivTop;
      this.radio = radio;
      this.recycleView = recycleView;
      this.viewBg = viewBg;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DialogDiamondRuleBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the returned root carries no container layout params until
      // the caller adds it somewhere.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogDiamondRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // attachToRoot is false so that the inflater returns the layout's root and not the parent;
      // the optional attach happens next.
      View root = inflater.inflate(R.layout.dialog_diamond_rule, parent, false);
      // The caller must pass a non-null parent whenever attachToParent is true.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DialogDiamondRuleBinding bind(@NonNull View rootView) {
      // Stops at the first missing view and reports its id.
      int id;
      // A failed lookup breaks to the code after this block with id holding the view being sought.
      // If btn_detail and btn_ok exist but iv_close does not, the error reports iv_close and the
      // remaining four ids go unchecked.
      missingId: {
         id = R.id.btn_detail;
         AppCompatTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
         if (btnDetail == null) {
            break missingId;
         }

         id = R.id.btn_ok;
         AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
         if (btnOk == null) {
            break missingId;
         }

         id = R.id.iv_close;
         AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
         if (ivClose == null) {
            break missingId;
         }

         id = R.id.iv_top;
         AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
         if (ivTop == null) {
            break missingId;
         }

         id = R.id.radio;
         AppCompatCheckBox radio = ViewBindings.findChildViewById(rootView, id);
         if (radio == null) {
            break missingId;
         }

         id = R.id.recycle_view;
         RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
         if (recycleView == null) {
            break missingId;
         }

         id = R.id.view_bg;
         FrameLayout viewBg = ViewBindings.findChildViewById(rootView, id);
         if (viewBg == null) {
            break missingId;
         }

         // The root must be a ConstraintLayout, or this cast throws ClassCastException.
         return new DialogDiamondRuleBinding((ConstraintLayout) rootView, btnDetail, btnOk, ivClose, ivTop,
               radio, recycleView, viewBg);
      }
      // getResourceName gives the readable package:type/entry form of the failing id for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
