/*
 * Binds the dialog_fragment_update_version layout: a title, content text, close icon, button row
 * and update button under a ConstraintLayout root. bind looks the five children up by id in that
 * order and passes them to the constructor. If an id cannot be found, bind throws a
 * NullPointerException naming the first such id.
 */
package com.melnorix.user.databinding;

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
 * contentText and updateButton are both TextViews, separated by closeIcon and buttonLayout.
 */
public final class DialogFragmentUpdateVersionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

  /**
   * rootLayout is the same object as rootView, because the constructor stores its first argument
   * in both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    /**
     * closeIcon is typed as plain ImageView, so an AppCompatImageView in the layout also fits.
     */
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView updateButton;

    /**
     * The first text becomes titleText, the second contentText, and the last updateButton. A swap
     * compiles but shows the wrong labels.
     */
    public DialogFragmentUpdateVersionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.contentText = textView2;
        this.closeIcon = imageView;
        this.buttonLayout = linearLayout;
        this.updateButton = textView3;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout root, which rootLayout also references.
        return rootView;
    }

    @NonNull
    public static DialogFragmentUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached during inflation. The root is added to parent afterwards only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fragment_update_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentUpdateVersionBinding bind(@NonNull View rootView) {
        // id is set before every lookup so the exception can name the view that was absent.
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.content_text;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.update_button;
            // update_button is the last lookup. It must be a TextView, or the assignment's cast
            // throws ClassCastException.
            TextView updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            // The call passes the views in lookup order, which matches the constructor's parameter
            // order.
            return new DialogFragmentUpdateVersionBinding((ConstraintLayout) rootView, titleText,
                    contentText, closeIcon, buttonLayout, updateButton);
        }
        // Example: a layout lacking content_text finds title_text, then breaks with id set to
        // R.id.content_text, so close_icon and later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
