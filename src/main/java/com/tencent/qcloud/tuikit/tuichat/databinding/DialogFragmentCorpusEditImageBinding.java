/*
 * Binds the dialog_fragment_corpus_edit_image layout to typed fields. inflate creates the layout's
 * view tree, and bind then fetches eleven required children by id and checks that each one exists.
 * The fields cover a save button, a text input with a word-limit label, a title, a close icon, and
 * two photo areas: one for adding a photo and one that shows a photo in photoIv. The root is
 * exposed through getRoot. No instance is built unless all eleven views are present; the first one
 * that is missing stops binding with an exception.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusSaveButton;
import com.galviza.ui_component.widget.RadiusImageView;

/**
 * Only stores view references. Which of the two photo areas is visible, and what the edit field
 * holds, is left to the code that uses the binding.
 */
public final class DialogFragmentCorpusEditImageBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final CorpusSaveButton addNewTv;

   @NonNull
   public final FrameLayout addPhotoLayout;

   @NonNull
   public final ImageView addPhotoPic;

   @NonNull
   public final TextView addPhotoTitle;

   @NonNull
   public final ConstraintLayout choosePhotoCl;

   @NonNull
   public final ImageView closeIv;

   @NonNull
   public final EditText editTv;

   /**
    * A RadiusImageView, so the layout element with id photo_iv must be of that type or a subclass;
    * the assignment in bind otherwise fails with ClassCastException.
    */
   @NonNull
   public final RadiusImageView photoIv;

   @NonNull
   public final FrameLayout showPhotoFl;

   @NonNull
   public final TextView titleTv;

   @NonNull
   public final TextView wordLimitTv;

   /**
    * Private and reached only from bind, once every lookup has returned a non-null view.
    */
   private DialogFragmentCorpusEditImageBinding(@NonNull ConstraintLayout rootView,
         @NonNull CorpusSaveButton addNewTv, @NonNull FrameLayout addPhotoLayout,
         @NonNull ImageView addPhotoPic, @NonNull TextView addPhotoTitle,
         @NonNull ConstraintLayout choosePhotoCl, @NonNull ImageView closeIv, @NonNull EditText editTv,
         @NonNull RadiusImageView photoIv, @NonNull FrameLayout showPhotoFl,
         @NonNull TextView titleTv, @NonNull TextView wordLimitTv) {
      this.rootView = rootView;
      this.addNewTv = addNewTv;
      this.addPhotoLayout = addPhotoLayout;
      this.addPhotoPic = addPhotoPic;
      this.addPhotoTitle = addPhotoTitle;
      this.choosePhotoCl = choosePhotoCl;
      this.closeIv = closeIv;
      this.editTv = editTv;
      this.photoIv = photoIv;
      this.showPhotoFl = showPhotoFl;
      this.titleTv = titleTv;
      this.wordLimitTv = wordLimitTv;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DialogFragmentCorpusEditImageBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the root is left detached and without container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogFragmentCorpusEditImageBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating against the parent with attachToRoot false gives the root layout params that
      // match the parent. It also makes inflate return the layout root instead of the parent, so
      // bind sees the right tree.
      View root = inflater.inflate(R.layout.dialog_fragment_corpus_edit_image, parent, false);
      // When this is true, parent must not be null, because addView is called on it.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DialogFragmentCorpusEditImageBinding bind(@NonNull View rootView) {
      // Stops at the first missing view and reports its id.
      int id;
      // Lookups run in the order written, and any null breaks out of this labelled block with id
      // set to that view. For example, if add_new_tv through close_iv are found but edit_tv is
      // missing, the exception names edit_tv and photo_iv onward are never looked up.
      missingId: {
         id = R.id.add_new_tv;
         CorpusSaveButton addNewTv = ViewBindings.findChildViewById(rootView, id);
         if (addNewTv == null) {
            break missingId;
         }

         id = R.id.add_photo_layout;
         FrameLayout addPhotoLayout = ViewBindings.findChildViewById(rootView, id);
         if (addPhotoLayout == null) {
            break missingId;
         }

         id = R.id.add_photo_pic;
         ImageView addPhotoPic = ViewBindings.findChildViewById(rootView, id);
         if (addPhotoPic == null) {
            break missingId;
         }

         id = R.id.add_photo_title;
         TextView addPhotoTitle = ViewBindings.findChildViewById(rootView, id);
         if (addPhotoTitle == null) {
            break missingId;
         }

         id = R.id.choose_photo_cl;
         ConstraintLayout choosePhotoCl = ViewBindings.findChildViewById(rootView, id);
         if (choosePhotoCl == null) {
            break missingId;
         }

         id = R.id.close_iv;
         ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
         if (closeIv == null) {
            break missingId;
         }

         id = R.id.edit_tv;
         EditText editTv = ViewBindings.findChildViewById(rootView, id);
         if (editTv == null) {
            break missingId;
         }

         id = R.id.photo_iv;
         RadiusImageView photoIv = ViewBindings.findChildViewById(rootView, id);
         if (photoIv == null) {
            break missingId;
         }

         id = R.id.show_photo_fl;
         FrameLayout showPhotoFl = ViewBindings.findChildViewById(rootView, id);
         if (showPhotoFl == null) {
            break missingId;
         }

         id = R.id.title_tv;
         TextView titleTv = ViewBindings.findChildViewById(rootView, id);
         if (titleTv == null) {
            break missingId;
         }

         id = R.id.word_limit_tv;
         TextView wordLimitTv = ViewBindings.findChildViewById(rootView, id);
         if (wordLimitTv == null) {
            break missingId;
         }

         // Casting here means the layout's root element must be a ConstraintLayout; otherwise
         // ClassCastException is thrown.
         return new DialogFragmentCorpusEditImageBinding((ConstraintLayout) rootView, addNewTv,
               addPhotoLayout, addPhotoPic, addPhotoTitle, choosePhotoCl, closeIv, editTv, photoIv,
               showPhotoFl, titleTv, wordLimitTv);
      }
      // Runs only after a break, turning the failing numeric id into its package:type/entry name
      // for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
