package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.func.lantaren.ui.pk.view.RoomPkScoreView;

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

}
