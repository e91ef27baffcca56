/*
 * Exposes the eleven child views of layout dialog_live_version and its ConstraintLayout root.
 * inflate builds the tree, and bind looks each child up in a fixed order, throwing a
 * NullPointerException naming the first absent ID. Only bind reaches the private constructor.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/dialog_live_version.xml.
 */
public final class DialogLiveVersionBinding implements ViewBinding {
    /**
     * Private; getRoot exposes it with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final TextView message;

    /**
     * A FrameLayout under R.id.num, separate from the TextView tvNum under R.id.tv_num.
     */
    @NonNull
    public final FrameLayout num;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvNum;

    /**
     * Typed as plain View, so any element type carrying v_divider in the layout satisfies the
     * lookup.
     */
    @NonNull
    public final View vDivider;

    /**
     * Private, so instances come only from bind; five TextViews and four ImageViews share types,
     * so only argument order keeps them apart.
     */
    private DialogLiveVersionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel, @NonNull ImageView close, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3, @NonNull TextView message, @NonNull FrameLayout num, @NonNull TextView ok, @NonNull TextView title, @NonNull TextView tvNum, @NonNull View vDivider) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.close = close;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.message = message;
        this.num = num;
        this.ok = ok;
        this.title = title;
        this.tvNum = tvNum;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveVersionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied, and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps parent for layout params only; addView does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_live_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveVersionBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // image1, image2 and image3 are looked up separately, so each must exist in the layout
            // for bind to succeed.
            id = R.id.image1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.num;
            // A view under R.id.num that is not a FrameLayout makes this assignment throw a
            // ClassCastException rather than break.
            FrameLayout num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root element.
            return new DialogLiveVersionBinding((ConstraintLayout) rootView, cancel, close, image1, image2, image3, message, num, ok, title, tvNum, vDivider);
        }
        // Example: if image2 is absent, cancel, close and image1 are found and id holds
        // R.id.image2. The message names image2, and image3 and the later IDs are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
