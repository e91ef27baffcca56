/*
 * Binds the daily task dialog layout by finding eighteen child views by id under a
 * ConstraintLayout root and handing them to the constructor, which stores the root and twelve of
 * the found views as public final fields. A binding is created through inflate, which calls bind,
 * or by calling bind directly on an already inflated view. Both fail fast with a
 * NullPointerException naming the first id not found, so a half-filled binding is never returned.
 * Callers then reach views through the fields, and getRoot gives the root view to return from a
 * fragment or dialog.
 */
package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.audiolive.fragment.task.LuckyDrawView;
import com.soldaren.melnorix.R;

public final class DialogFragmentDailyTaskBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final LuckyDrawView luckyDrawView;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final TextView fourthText;
    /**
     * Typed as plain View, so any widget carrying this id satisfies the lookup in bind.
     */
    @NonNull
    public final View view;

    public DialogFragmentDailyTaskBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout, @NonNull TextView firstText, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage, @NonNull LuckyDrawView luckyDrawView, @NonNull SvgaView svgaView, @NonNull TextView secondText, @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView appCompatTextView, @NonNull TextView fourthText, @NonNull TextView textView, @NonNull View view) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.frameLayout = frameLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.luckyDrawView = luckyDrawView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout passed to the constructor, typed as View as
        // ViewBinding requires.
        return this.rootView;
    }

    /**
     * Inflates with attaching forced off and adds the view afterwards, so the parent still
     * supplies layout params while attaching is decided here; parent must be non-null when
     * attachToParent is true, or addView throws a NullPointerException.
     */
    @NonNull
    public static DialogFragmentDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_daily_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if the inflated layout lacks any required id, so a layout whose ids changed
        // fails here rather than at a later field access.
        return bind(root);
    }

    /**
     * Looks up each required id under rootView in a fixed order and stops at the first one not
     * found; e.g. if first_text and first_layout exist but second_layout does not, the exception
     * names second_layout and no later id is tried.
     */
    @NonNull
    public static DialogFragmentDailyTaskBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was missing.
        int id;
        // Breaking out of this labeled block is the only way to reach the exception below;
        // finishing every lookup returns from inside it.
        missingId: {
            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.first_layout;
            ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.second_layout;
            ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.first_image;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.second_image;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.third_image;
            AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = R.id.lucky_draw_view;
            LuckyDrawView luckyDrawView = ViewBindings.findChildViewById(rootView, id);
            if (luckyDrawView == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.svga_view;
            SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.app_compat_text_view;
            AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order, because several share a
            // type (three ConstraintLayouts, for example) and a swap would compile but bind the
            // wrong views; the cast throws ClassCastException if rootView is not a
            // ConstraintLayout.
            return new DialogFragmentDailyTaskBinding((ConstraintLayout) rootView, linearLayout,
                    firstText, constraintLayout, firstLayout, secondLayout, frameLayout, imageView,
                    firstImage, secondImage, thirdImage, luckyDrawView, svgaView, secondText,
                    thirdText, appCompatTextView, fourthText, textView, view);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message
        // shows a readable id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
