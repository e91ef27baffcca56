/*
 * Binds the dialog_fragment_corpus_edit_text layout, which has a save button, a close icon, a text
 * input, a title and a word-limit label. inflate creates the layout and passes its root to bind.
 * bind looks up these five children by id, then keeps them in public final fields next to the
 * ConstraintLayout root. An instance is returned only when all five children are found.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusSaveButton;

public final class DialogFragmentCorpusEditTextBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final CorpusSaveButton addNewTv;

   @NonNull
   public final ImageView closeIv;

   @NonNull
   public final EditText editTv;

   @NonNull
   public final TextView titleTv;

   @NonNull
   public final TextView wordLimitTv;

   /**
    * Private; bind calls it only after all five lookups have succeeded.
    */
   private DialogFragmentCorpusEditTextBinding(@NonNull ConstraintLayout rootView,
         @NonNull CorpusSaveButton addNewTv, @NonNull ImageView closeIv, @NonNull EditText editTv,
         @NonNull TextView titleTv, @NonNull TextView wordLimitTv) {
      this.rootView = rootView;
      this.addNewTv = addNewTv;
      this.closeIv = closeIv;
      this.editTv = editTv;
      this.titleTv = titleTv;
      this.wordLimitTv = wordLimitTv;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static DialogFragmentCorpusEditTextBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogFragmentCorpusEditTextBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false returns the layout's own root and not the parent, while still using the
      // parent to build layout params.
      View root = inflater.inflate(R.layout.dialog_fragment_corpus_edit_text, parent, false);
      // Callers must supply a non-null parent when asking to attach.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DialogFragmentCorpusEditTextBinding bind(@NonNull View rootView) {
      // Stops at the first missing view and reports its id.
      int id;
      // A null result breaks to the code after the block with id still naming the sought view. If
      // add_new_tv is found but close_iv is not, close_iv is reported and the last three ids are
      // skipped.
      missingId: {
         id = R.id.add_new_tv;
         CorpusSaveButton addNewTv = ViewBindings.findChildViewById(rootView, id);
         if (addNewTv == null) {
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

         // The root element must be a ConstraintLayout, or this cast throws ClassCastException.
         return new DialogFragmentCorpusEditTextBinding((ConstraintLayout) rootView, addNewTv, closeIv,
               editTv, titleTv, wordLimitTv);
      }
      // The resource name of the failing id goes into the NullPointerException message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
