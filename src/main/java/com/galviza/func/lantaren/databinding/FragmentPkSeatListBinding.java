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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.func.lantaren.ui.pk.view.RoomPkScoreView;
import com.soldaren.melnorix.R;

/**
 * Keeps references to the PK seat list views so callers can reach them without repeated lookups.
 * Every field is final and set once in the constructor, so a binding never switches to a different
 * view later.
 */
public final class FragmentPkSeatListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TrtcvoiceroomItemPkBossSeatLayoutBinding bossSeatOne;

    @NonNull
    public final TrtcvoiceroomItemPkSeatLayoutMainBinding mainSeatOne;

    @NonNull
    public final RecyclerView seatList;

    @NonNull
    public final ImageView leftBadge;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final ImageView rightBadge;

    @NonNull
    public final RoomPkScoreView scoreView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TrtcvoiceroomItemPkBossSeatLayoutBinding bossSeatTwo;

    @NonNull
    public final TrtcvoiceroomItemPkSeatLayoutMainBinding mainSeatTwo;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final RecyclerView bottomList;

    /**
     * Every argument must be non-null. The seat "One" and "Two" bindings are separate fields
     * rather than a list, so any code that touches both seats has to name each one.
     */
    public FragmentPkSeatListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TrtcvoiceroomItemPkBossSeatLayoutBinding bossSeatOne,
            @NonNull TrtcvoiceroomItemPkSeatLayoutMainBinding mainSeatOne, @NonNull RecyclerView seatList,
            @NonNull ImageView leftBadge, @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
            @NonNull ImageView rightBadge, @NonNull RoomPkScoreView scoreView, @NonNull TextView titleText,
            @NonNull TrtcvoiceroomItemPkBossSeatLayoutBinding bossSeatTwo,
            @NonNull TrtcvoiceroomItemPkSeatLayoutMainBinding mainSeatTwo, @NonNull ImageView closeIcon,
            @NonNull RecyclerView bottomList) {
        this.rootView = rootView;
        this.bossSeatOne = bossSeatOne;
        this.mainSeatOne = mainSeatOne;
        this.seatList = seatList;
        this.leftBadge = leftBadge;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.rightBadge = rightBadge;
        this.scoreView = scoreView;
        this.titleText = titleText;
        this.bossSeatTwo = bossSeatTwo;
        this.mainSeatTwo = mainSeatTwo;
        this.closeIcon = closeIcon;
        this.bottomList = bottomList;
    }

    /**
     * Returns the ConstraintLayout root. Callers attach this view, not one of the child fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPkSeatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPkSeatListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pk_seat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPkSeatListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.boss_seat_one;
            View bossSeatOne = ViewBindings.findChildViewById(rootView, id);
            if (bossSeatOne == null) {
                break missingId;
            }
            TrtcvoiceroomItemPkBossSeatLayoutBinding binding_bossSeatOne = TrtcvoiceroomItemPkBossSeatLayoutBinding.bind(bossSeatOne);

            id = R.id.main_seat_one;
            View mainSeatOne = ViewBindings.findChildViewById(rootView, id);
            if (mainSeatOne == null) {
                break missingId;
            }
            TrtcvoiceroomItemPkSeatLayoutMainBinding binding_mainSeatOne = TrtcvoiceroomItemPkSeatLayoutMainBinding.bind(mainSeatOne);

            id = R.id.seat_list;
            RecyclerView seatList = ViewBindings.findChildViewById(rootView, id);
            if (seatList == null) {
                break missingId;
            }

            id = R.id.left_badge;
            ImageView leftBadge = ViewBindings.findChildViewById(rootView, id);
            if (leftBadge == null) {
                break missingId;
            }

            id = R.id.left_panel;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.right_panel;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.right_badge;
            ImageView rightBadge = ViewBindings.findChildViewById(rootView, id);
            if (rightBadge == null) {
                break missingId;
            }

            id = R.id.score_view;
            RoomPkScoreView scoreView = ViewBindings.findChildViewById(rootView, id);
            if (scoreView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.boss_seat_two;
            View bossSeatTwo = ViewBindings.findChildViewById(rootView, id);
            if (bossSeatTwo == null) {
                break missingId;
            }
            TrtcvoiceroomItemPkBossSeatLayoutBinding binding_bossSeatTwo = TrtcvoiceroomItemPkBossSeatLayoutBinding.bind(bossSeatTwo);

            id = R.id.main_seat_two;
            View mainSeatTwo = ViewBindings.findChildViewById(rootView, id);
            if (mainSeatTwo == null) {
                break missingId;
            }
            TrtcvoiceroomItemPkSeatLayoutMainBinding binding_mainSeatTwo = TrtcvoiceroomItemPkSeatLayoutMainBinding.bind(mainSeatTwo);

            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.bottom_list;
            RecyclerView bottomList = ViewBindings.findChildViewById(rootView, id);
            if (bottomList == null) {
                break missingId;
            }

            return new FragmentPkSeatListBinding((ConstraintLayout) rootView, binding_bossSeatOne,
                    binding_mainSeatOne, seatList, leftBadge, leftPanel, rightPanel, rightBadge,
                    scoreView, titleText, binding_bossSeatTwo, binding_mainSeatTwo, closeIcon,
                    bottomList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
