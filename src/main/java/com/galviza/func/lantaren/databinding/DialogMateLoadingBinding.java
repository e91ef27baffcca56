/*
 * Holds typed references to the seventeen child views of the dialog_mate_loading layout and to its
 * ConstraintLayout root, so callers reach each view without doing their own lookups. Callers get
 * an instance from inflate, which builds the view tree and passes its root to bind, or from bind
 * on a tree that is already inflated. bind resolves every id in a fixed order. It then either
 * constructs the holder with all views found or throws, naming the first id it could not find.
 * nickNameText is a second name for the same TextView as tvOther, so a change made through either
 * field shows in one view.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/dialog_mate_loading.xml.
 */
public final class DialogMateLoadingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView choose;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View contactLoading;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final LinearLayout llVoiceDesc;

  @NonNull
  public final TextView matchOthers;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvOther;

  /** The other user's name under the name the recommended-mate callback reads. */
  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final View line;

  @NonNull
  public final View otherBg;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView chooseText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView playIcon;

  private DialogMateLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView change, @NonNull TextView choose, @NonNull ImageView close, @NonNull View contactLoading, @NonNull ImageView ivMe, @NonNull ImageView ivOther, @NonNull LinearLayout llVoiceDesc, @NonNull TextView matchOthers, @NonNull TextView tvDuration, @NonNull TextView tvMe, @NonNull TextView tvOther, @NonNull View line, @NonNull View otherBg, @NonNull TextView durationText, @NonNull TextView chooseText, @NonNull TextView priceText, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.change = change;
    this.choose = choose;
    this.close = close;
    this.contactLoading = contactLoading;
    this.ivMe = ivMe;
    this.ivOther = ivOther;
    this.llVoiceDesc = llVoiceDesc;
    this.matchOthers = matchOthers;
    this.tvDuration = tvDuration;
    this.tvMe = tvMe;
    this.tvOther = tvOther;
    // Aliases tvOther instead of taking its own view, so nickNameText and tvOther are the same
    // object and bind needs no extra lookup for it.
    this.nickNameText = tvOther;
    this.line = line;
    this.otherBg = otherBg;
    this.durationText = durationText;
    this.chooseText = chooseText;
    this.priceText = priceText;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's type, while the attach itself is left to the step below.
    View root = inflater.inflate(R.layout.dialog_mate_loading, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a root handed straight to bind.
    return bind(root);
  }

  @NonNull
  public static DialogMateLoadingBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed and the
    // error path can name it.
    int id;
    // A failed lookup breaks out of this labeled block to the error path. Control cannot fall off
    // the end of the block because its last statement returns.
    missingId: {
      id = R.id.change;
      // findChildViewById searches the views under rootView for the id and yields null when none
      // matches; null is the only result that breaks out.
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.choose;
      TextView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contact_loading;
      View contactLoading = ViewBindings.findChildViewById(rootView, id);
      if (contactLoading == null) {
        break missingId;
      }

      id = R.id.iv_me;
      ImageView ivMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ll_voice_desc;
      LinearLayout llVoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceDesc == null) {
        break missingId;
      }

      id = R.id.match_others;
      TextView matchOthers = ViewBindings.findChildViewById(rootView, id);
      if (matchOthers == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.other_bg;
      View otherBg = ViewBindings.findChildViewById(rootView, id);
      if (otherBg == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.choose_text;
      TextView chooseText = ViewBindings.findChildViewById(rootView, id);
      if (chooseText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout. Any other root type makes this line
      // throw ClassCastException, even after every lookup has passed.
      return new DialogMateLoadingBinding((ConstraintLayout) rootView, change, choose, close, contactLoading, ivMe, ivOther, llVoiceDesc, matchOthers, tvDuration, tvMe, tvOther, line, otherBg, durationText, chooseText, priceText, playIcon);
    }
    // Example: if the close view is absent, change and choose are found and id is left at close's
    // id. getResourceName then turns that id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of inflate or bind see the failure at binding
    // time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
