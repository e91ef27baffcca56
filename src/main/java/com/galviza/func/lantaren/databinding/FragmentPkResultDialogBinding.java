/*
 * Gives typed access to the PK result dialog layout: eight seat blocks, each wrapped in a
 * PkResultSeatItemBinding, plus win and lose icons, score and time texts and four marker views.
 * inflate inflates the layout, attaches it when asked, and calls bind. bind resolves seat1 to
 * seat8 first, building each seat binding right after its view is found, then the icons, texts and
 * markers. It throws with the name of the first missing id. rootView is private and is reached
 * through getRoot, which returns the ConstraintLayout type.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/fragment_pk_result_dialog.xml.
 */
public final class FragmentPkResultDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * seat1 to seat8 share one type, so only the constructor order maps each seat id to its field.
     * Swapping two of them compiles without error.
     */
    @NonNull
    public final PkResultSeatItemBinding seat1;

    @NonNull
    public final PkResultSeatItemBinding seat2;

    @NonNull
    public final PkResultSeatItemBinding seat3;

    @NonNull
    public final PkResultSeatItemBinding seat4;

    @NonNull
    public final PkResultSeatItemBinding seat5;

    @NonNull
    public final PkResultSeatItemBinding seat6;

    @NonNull
    public final PkResultSeatItemBinding seat7;

    @NonNull
    public final PkResultSeatItemBinding seat8;

    /**
     * winIcon and loseIcon are both AppCompatImageView, and bind looks up win_icon before
     * lose_icon.
     */
    @NonNull
    public final AppCompatImageView winIcon;

    @NonNull
    public final AppCompatImageView loseIcon;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView timeText;

    /**
     * The four markers are plain Views, so bind accepts any view class under their ids.
     */
    @NonNull
    public final View markerTop;

    @NonNull
    public final View markerBottom;

    @NonNull
    public final View markerLeft;

    @NonNull
    public final View markerRight;

    /**
     * Stores each argument as given. A caller other than bind must supply a non-null value for
     * every seat, icon, text and marker itself.
     */
    public FragmentPkResultDialogBinding(@NonNull ConstraintLayout rootView, @NonNull PkResultSeatItemBinding seat1, @NonNull PkResultSeatItemBinding seat2, @NonNull PkResultSeatItemBinding seat3, @NonNull PkResultSeatItemBinding seat4, @NonNull PkResultSeatItemBinding seat5, @NonNull PkResultSeatItemBinding seat6, @NonNull PkResultSeatItemBinding seat7, @NonNull PkResultSeatItemBinding seat8, @NonNull AppCompatImageView winIcon, @NonNull AppCompatImageView loseIcon, @NonNull TextView scoreText, @NonNull TextView timeText, @NonNull View markerTop, @NonNull View markerBottom, @NonNull View markerLeft, @NonNull View markerRight) {
        this.rootView = rootView;
        this.seat1 = seat1;
        this.seat2 = seat2;
        this.seat3 = seat3;
        this.seat4 = seat4;
        this.seat5 = seat5;
        this.seat6 = seat6;
        this.seat7 = seat7;
        this.seat8 = seat8;
        this.winIcon = winIcon;
        this.loseIcon = loseIcon;
        this.scoreText = scoreText;
        this.timeText = timeText;
        this.markerTop = markerTop;
        this.markerBottom = markerBottom;
        this.markerLeft = markerLeft;
        this.markerRight = markerRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPkResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPkResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach on would return the parent, so attach is done by hand below, and
        // that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pk_result_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPkResultDialogBinding bind(@NonNull View rootView) {
        int id;
        // Every break leaves id set to the id whose lookup failed.
        missingId: {
            id = R.id.seat1;
            // Seat views are taken as plain Views and are typed only through the nested binding on
            // the next line.
            View seat1View = ViewBindings.findChildViewById(rootView, id);
            if (seat1View == null) {
                break missingId;
            }
            // If PkResultSeatItemBinding.bind throws for a seat view, the exception leaves this
            // method directly, because the labeled block catches nothing.
            PkResultSeatItemBinding seat1 = PkResultSeatItemBinding.bind(seat1View);

            id = R.id.seat2;
            View seat2View = ViewBindings.findChildViewById(rootView, id);
            if (seat2View == null) {
                break missingId;
            }
            PkResultSeatItemBinding seat2 = PkResultSeatItemBinding.bind(seat2View);

            id = R.id.seat3;
            View seat3View = ViewBindings.findChildViewById(rootView, id);
            if (seat3View == null) {
                break missingId;
            }
            PkResultSeatItemBinding seat3 = PkResultSeatItemBinding.bind(seat3View);

            id = R.id.seat4;
            View seat4View = ViewBindings.findChildViewById(rootView, id);
            if (seat4View == null) {
                break missingId;
            }
            PkResultSeatItemBinding seat4 = PkResultSeatItemBinding.bind(seat4View);

            id = R.id.seat5;
            View seat5View = ViewBindings.findChildViewById(rootView, id);
            if (seat5View == null) {
                break missingId;
            }
            PkResultSeatItemBinding seat5 = PkResultSeatItemBinding.bind(seat5View);

            id = R.id.seat6;
            View seat6View = ViewBindings.findChildViewById(rootView, id);
            if (seat6View == null) {
                break missingId;
            }
            PkResultSeatItemBinding seat6 = PkResultSeatItemBinding.bind(seat6View);

            id = R.id.seat7;
            View seat7View = ViewBindings.findChildViewById(rootView, id);
            if (seat7View == null) {
                break missingId;
            }
            PkResultSeatItemBinding seat7 = PkResultSeatItemBinding.bind(seat7View);

            id = R.id.seat8;
            View seat8View = ViewBindings.findChildViewById(rootView, id);
            if (seat8View == null) {
                break missingId;
            }
            // After seat8, eight nested bindings exist. A failure in any later lookup discards all
            // of them.
            PkResultSeatItemBinding seat8 = PkResultSeatItemBinding.bind(seat8View);

            id = R.id.win_icon;
            AppCompatImageView winIcon = ViewBindings.findChildViewById(rootView, id);
            if (winIcon == null) {
                break missingId;
            }

            id = R.id.lose_icon;
            AppCompatImageView loseIcon = ViewBindings.findChildViewById(rootView, id);
            if (loseIcon == null) {
                break missingId;
            }

            id = R.id.score_text;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.marker_top;
            View markerTop = ViewBindings.findChildViewById(rootView, id);
            if (markerTop == null) {
                break missingId;
            }

            id = R.id.marker_bottom;
            View markerBottom = ViewBindings.findChildViewById(rootView, id);
            if (markerBottom == null) {
                break missingId;
            }

            id = R.id.marker_left;
            View markerLeft = ViewBindings.findChildViewById(rootView, id);
            if (markerLeft == null) {
                break missingId;
            }

            id = R.id.marker_right;
            View markerRight = ViewBindings.findChildViewById(rootView, id);
            if (markerRight == null) {
                break missingId;
            }

            // The arguments follow constructor order: seats in number order, then winIcon,
            // loseIcon, scoreText and timeText, then the markers top, bottom, left and right.
            return new FragmentPkResultDialogBinding((ConstraintLayout) rootView, seat1, seat2, seat3, seat4, seat5, seat6, seat7, seat8, winIcon, loseIcon, scoreText, timeText, markerTop, markerBottom, markerLeft, markerRight);
        }
        // For example, if seat5 is absent, seat1 to seat4 are found and bound, id is R.id.seat5,
        // and the message names seat5. The icon, text and marker lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
