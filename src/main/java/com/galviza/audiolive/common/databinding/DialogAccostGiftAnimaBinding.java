/*
 * Inflates or binds the dialog_accost_gift_anima layout, a RelativeLayout root with one required
 * gift_image child. Both inflate overloads end in bind, which looks that child up and throws a
 * NullPointerException naming gift_image when it is absent.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * getRoot returns the RelativeLayout rootView; giftImage is the single image view held.
 */
public final class DialogAccostGiftAnimaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView giftImage;

  public DialogAccostGiftAnimaBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView giftImage) {
    this.rootView = rootView;
    this.giftImage = giftImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccostGiftAnimaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without parent layout parameters and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccostGiftAnimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the flag is honoured by the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_accost_gift_anima, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccostGiftAnimaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_image;
      AppCompatImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after the
      // child was found.
      return new DialogAccostGiftAnimaBinding((RelativeLayout) rootView, giftImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
