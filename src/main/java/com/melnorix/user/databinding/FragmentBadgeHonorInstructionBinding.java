/*
 * Gives typed access to the views of the honor-badge instruction layout. Either inflate overload
 * inflates that layout and passes its root to bind, and bind can also be called on a view that is
 * already inflated. bind looks up each required child by ID and builds the binding only after
 * every lookup has succeeded, so a built binding never holds a null view. If any ID is absent,
 * bind throws a NullPointerException naming that resource and returns nothing.
 */
package com.melnorix.user.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;
/**
 * Honor badge instructions: back arrow, status bar spacer and five instruction paragraphs.
 */
public final class FragmentBadgeHonorInstructionBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivRightArrow;

  @NonNull
  public final android.widget.TextView tvFive;

  @NonNull
  public final android.widget.TextView tvFour;

  @NonNull
  public final android.widget.TextView tvOne;

  @NonNull
  public final android.widget.TextView tvThree;

  @NonNull
  public final android.widget.TextView tvTwo;

  @NonNull
  public final android.view.View vStatueBar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentBadgeHonorInstructionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivRightArrow, @NonNull android.widget.TextView tvFive, @NonNull android.widget.TextView tvFour, @NonNull android.widget.TextView tvOne, @NonNull android.widget.TextView tvThree, @NonNull android.widget.TextView tvTwo, @NonNull android.view.View vStatueBar) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.vStatueBar = vStatueBar;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgeHonorInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgeHonorInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so that its layout params apply, but never attaches here. With attach set to
    // true, LayoutInflater would return the parent instead of the inflated root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_badge_honor_instruction, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeHonorInstructionBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, the ID is stored in id. A null result breaks out of this labeled block
    // with id still holding the missing view's ID. The label and the later local string share a
    // name without clashing, because Java keeps labels in their own namespace.
    missingId: {
      id = R.id.iv_right_arrow;
      android.widget.ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_five;
      android.widget.TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      android.widget.TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_one;
      android.widget.TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      android.widget.TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      android.widget.TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.v_statue_bar;
      android.view.View vStatueBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatueBar == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentBadgeHonorInstructionBinding((android.widget.LinearLayout) rootView, ivRightArrow, tvFive, tvFour, tvOne, tvThree, tvTwo, vStatueBar);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
