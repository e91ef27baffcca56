/*
 * Gives typed access to the views of the chat_mini_card_view layout. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by id and stores
 * it in a public final field. Callers then use those fields for the card's images, texts and
 * containers, and use getRoot for the top-level ConstraintLayout. An instance exists only after
 * every lookup has succeeded; otherwise bind throws, so no field of a returned binding is null.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.galviza.ui_component.widget.CircleImageView;

public final class ChatMiniCardViewBinding implements ViewBinding {
   /**
    * Holds the exact view handed to bind, already cast to ConstraintLayout; it is reached through
    * getRoot rather than as a public field.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final Barrier barrierTop;

   /**
    * iv1 to iv4 are four separate views with their own ids, and bind fails if any one of them is
    * absent.
    */
   @NonNull
   public final CircleImageView iv1;

   @NonNull
   public final CircleImageView iv2;

   @NonNull
   public final CircleImageView iv3;

   @NonNull
   public final CircleImageView iv4;

   @NonNull
   public final CircleImageView ivHeaderPeer;

   @NonNull
   public final ConstraintLayout llAlbum;

   @NonNull
   public final LinearLayoutCompat llBio;

   @NonNull
   public final LinearLayoutCompat llMark;

   @NonNull
   public final LinearLayoutCompat llUserInfo;

   @NonNull
   public final AppCompatTextView tvBio;

   @NonNull
   public final AppCompatTextView tvName;

   @NonNull
   public final AppCompatTextView tvRate;

   private ChatMiniCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierTop,
         @NonNull CircleImageView iv1, @NonNull CircleImageView iv2, @NonNull CircleImageView iv3,
         @NonNull CircleImageView iv4, @NonNull CircleImageView ivHeaderPeer, @NonNull ConstraintLayout llAlbum,
         @NonNull LinearLayoutCompat llBio, @NonNull LinearLayoutCompat llMark,
         @NonNull LinearLayoutCompat llUserInfo, @NonNull AppCompatTextView tvBio, @NonNull AppCompatTextView tvName,
         @NonNull AppCompatTextView tvRate) {
      this.rootView = rootView;
      this.barrierTop = barrierTop;
      this.iv1 = iv1;
      this.iv2 = iv2;
      this.iv3 = iv3;
      this.iv4 = iv4;
      this.ivHeaderPeer = ivHeaderPeer;
      this.llAlbum = llAlbum;
      this.llBio = llBio;
      this.llMark = llMark;
      this.llUserInfo = llUserInfo;
      this.tvBio = tvBio;
      this.tvName = tvName;
      this.tvRate = tvRate;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Passes no parent, so the root gets no layout params from a container and stays detached; the
    * caller must attach it.
    */
   @NonNull
   public static ChatMiniCardViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ChatMiniCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Giving the parent while passing false lets the inflater build layout params for the parent
      // without adding the view, and it returns the layout's own root rather than the parent,
      // which is what bind needs.
      View root = inflater.inflate(R.layout.chat_mini_card_view, parent, false);
      // A true attachToParent needs a non-null parent, since addView is then called on it.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ChatMiniCardViewBinding bind(@NonNull View rootView) {
      // Stops at the first missing view and reports its id.
      int id;
      // Each failed lookup breaks out of this labelled block, skipping the return, and leaves id
      // set to the view that was being sought. For example, if barrier_top and iv_1 are found but
      // iv_2 is not, control leaves at the iv_2 check, the message names iv_2, and the later views
      // are never searched.
      missingId: {
         id = R.id.barrier_top;
         Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
         if (barrierTop == null) {
            break missingId;
         }

         id = R.id.iv_1;
         CircleImageView iv1 = ViewBindings.findChildViewById(rootView, id);
         if (iv1 == null) {
            break missingId;
         }

         id = R.id.iv_2;
         CircleImageView iv2 = ViewBindings.findChildViewById(rootView, id);
         if (iv2 == null) {
            break missingId;
         }

         id = R.id.iv_3;
         CircleImageView iv3 = ViewBindings.findChildViewById(rootView, id);
         if (iv3 == null) {
            break missingId;
         }

         id = R.id.iv_4;
         CircleImageView iv4 = ViewBindings.findChildViewById(rootView, id);
         if (iv4 == null) {
            break missingId;
         }

         id = R.id.iv_header_peer;
         CircleImageView ivHeaderPeer = ViewBindings.findChildViewById(rootView, id);
         if (ivHeaderPeer == null) {
            break missingId;
         }

         id = R.id.ll_album;
         ConstraintLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
         if (llAlbum == null) {
            break missingId;
         }

         id = R.id.ll_bio;
         LinearLayoutCompat llBio = ViewBindings.findChildViewById(rootView, id);
         if (llBio == null) {
            break missingId;
         }

         id = R.id.ll_mark;
         LinearLayoutCompat llMark = ViewBindings.findChildViewById(rootView, id);
         if (llMark == null) {
            break missingId;
         }

         id = R.id.ll_user_info;
         LinearLayoutCompat llUserInfo = ViewBindings.findChildViewById(rootView, id);
         if (llUserInfo == null) {
            break missingId;
         }

         id = R.id.tv_bio;
         AppCompatTextView tvBio = ViewBindings.findChildViewById(rootView, id);
         if (tvBio == null) {
            break missingId;
         }

         id = R.id.tv_name;
         AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
         if (tvName == null) {
            break missingId;
         }

         id = R.id.tv_rate;
         AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
         if (tvRate == null) {
            break missingId;
         }

         // The cast requires the layout's root element to be a ConstraintLayout; any other root
         // type throws ClassCastException here.
         return new ChatMiniCardViewBinding((ConstraintLayout) rootView, barrierTop, iv1, iv2, iv3, iv4,
               ivHeaderPeer, llAlbum, llBio, llMark, llUserInfo, tvBio, tvName, tvRate);
      }
      // Reached only through a break. getResourceName turns the numeric id into its
      // package:type/entry name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
