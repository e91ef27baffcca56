/*
 * Holds typed references to the views of R.layout.fragment_pk_seat_list under a ConstraintLayout
 * root. These are left and right seat areas, each made of a boss-seat binding, a main-seat binding
 * and a RecyclerView, plus a RoomPkScoreView, the ourRank and opponentRank LinearLayouts, three
 * ImageViews and a TextView. inflate creates the hierarchy detached, adds it to a parent if asked,
 * and passes it to bind. bind resolves thirteen ids in turn and either constructs the object or
 * throws on the first id that is absent. Each nested seat layout is wrapped in its own binding as
 * soon as its view is found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.func.lantaren.ui.pk.view.RoomPkScoreView;
import com.soldaren.melnorix.R;

/**
 * The left and right sides use the same two nested binding types, so leftBossSeat and
 * rightBossSeat, and likewise the two main seats, expose the same fields; only the id each was
 * found under tells them apart.
 */
public final class FragmentPkSeatListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TrtcvoiceroomItemPkBossSeatLayoutBinding leftBossSeat;

    @NonNull
    public final TrtcvoiceroomItemPkSeatLayoutMainBinding leftMainSeat;

    @NonNull
    public final RecyclerView leftSeatRv;

    @NonNull
    public final ImageView leftSettingIv;

    @NonNull
    public final LinearLayout ourRank;

    @NonNull
    public final LinearLayout opponentRank;

    @NonNull
    public final ImageView rightQuesIv;

    @NonNull
    public final RoomPkScoreView pkScoreView;

    /**
     * Bound to the TextView found under R.id.title_text; the field name and the layout id differ,
     * so a search by either one will not find the other.
     */
    @NonNull
    public final TextView remainingTimeTv;

    @NonNull
    public final TrtcvoiceroomItemPkBossSeatLayoutBinding rightBossSeat;

    @NonNull
    public final TrtcvoiceroomItemPkSeatLayoutMainBinding rightMainSeat;

    /**
     * Bound to the ImageView found under R.id.close_icon, not an id derived from this field's
     * name.
     */
    @NonNull
    public final ImageView pkBgIv;

    @NonNull
    public final RecyclerView rightSeatRv;

    /**
     * Fourteen non-null arguments in field order. Several pairs share a type: the two boss seats,
     * the two main seats, the two seat RecyclerViews, ourRank and opponentRank, and the three
     * ImageViews. A swapped argument therefore compiles but binds the wrong side.
     */
    public FragmentPkSeatListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TrtcvoiceroomItemPkBossSeatLayoutBinding leftBossSeat,
            @NonNull TrtcvoiceroomItemPkSeatLayoutMainBinding leftMainSeat, @NonNull RecyclerView leftSeatRv,
            @NonNull ImageView leftSettingIv, @NonNull LinearLayout ourRank, @NonNull LinearLayout opponentRank,
            @NonNull ImageView rightQuesIv, @NonNull RoomPkScoreView pkScoreView, @NonNull TextView remainingTimeTv,
            @NonNull TrtcvoiceroomItemPkBossSeatLayoutBinding rightBossSeat,
            @NonNull TrtcvoiceroomItemPkSeatLayoutMainBinding rightMainSeat, @NonNull ImageView pkBgIv,
            @NonNull RecyclerView rightSeatRv) {
        this.rootView = rootView;
        this.leftBossSeat = leftBossSeat;
        this.leftMainSeat = leftMainSeat;
        this.leftSeatRv = leftSeatRv;
        this.leftSettingIv = leftSettingIv;
        this.ourRank = ourRank;
        this.opponentRank = opponentRank;
        this.rightQuesIv = rightQuesIv;
        this.pkScoreView = pkScoreView;
        this.remainingTimeTv = remainingTimeTv;
        this.rightBossSeat = rightBossSeat;
        this.rightMainSeat = rightMainSeat;
        this.pkBgIv = pkBgIv;
        this.rightSeatRv = rightSeatRv;
    }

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
        // The root is inflated detached, with layout params taken from parent; addView attaches it
        // only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_pk_seat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPkSeatListBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: if R.id.our_rank is absent, the break leaves id equal to R.id.our_rank, so
        // the exception names that resource, and opponent_rank and every later id are never tried.
        missingId: {
            id = R.id.left_boss_seat;
            View leftBossSeat = ViewBindings.findChildViewById(rootView, id);
            if (leftBossSeat == null) {
                break missingId;
            }
            // The nested binding is created right after its view is found, before the remaining
            // lookups of this layout run.
            TrtcvoiceroomItemPkBossSeatLayoutBinding binding_leftBossSeat = TrtcvoiceroomItemPkBossSeatLayoutBinding.bind(leftBossSeat);

            id = R.id.left_main_seat;
            View leftMainSeat = ViewBindings.findChildViewById(rootView, id);
            if (leftMainSeat == null) {
                break missingId;
            }
            TrtcvoiceroomItemPkSeatLayoutMainBinding binding_leftMainSeat = TrtcvoiceroomItemPkSeatLayoutMainBinding.bind(leftMainSeat);

            id = R.id.left_seat_rv;
            RecyclerView leftSeatRv = ViewBindings.findChildViewById(rootView, id);
            if (leftSeatRv == null) {
                break missingId;
            }

            id = R.id.left_setting_iv;
            ImageView leftSettingIv = ViewBindings.findChildViewById(rootView, id);
            if (leftSettingIv == null) {
                break missingId;
            }

            id = R.id.our_rank;
            LinearLayout ourRank = ViewBindings.findChildViewById(rootView, id);
            if (ourRank == null) {
                break missingId;
            }

            id = R.id.opponent_rank;
            LinearLayout opponentRank = ViewBindings.findChildViewById(rootView, id);
            if (opponentRank == null) {
                break missingId;
            }

            id = R.id.right_ques_iv;
            ImageView rightQuesIv = ViewBindings.findChildViewById(rootView, id);
            if (rightQuesIv == null) {
                break missingId;
            }

            id = R.id.pk_score_view;
            RoomPkScoreView pkScoreView = ViewBindings.findChildViewById(rootView, id);
            if (pkScoreView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView remainingTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (remainingTimeTv == null) {
                break missingId;
            }

            id = R.id.right_boss_seat;
            View rightBossSeat = ViewBindings.findChildViewById(rootView, id);
            if (rightBossSeat == null) {
                break missingId;
            }
            TrtcvoiceroomItemPkBossSeatLayoutBinding binding_rightBossSeat = TrtcvoiceroomItemPkBossSeatLayoutBinding.bind(rightBossSeat);

            id = R.id.right_main_seat;
            View rightMainSeat = ViewBindings.findChildViewById(rootView, id);
            if (rightMainSeat == null) {
                break missingId;
            }
            TrtcvoiceroomItemPkSeatLayoutMainBinding binding_rightMainSeat = TrtcvoiceroomItemPkSeatLayoutMainBinding.bind(rightMainSeat);

            id = R.id.close_icon;
            ImageView pkBgIv = ViewBindings.findChildViewById(rootView, id);
            if (pkBgIv == null) {
                break missingId;
            }

            id = R.id.right_seat_rv;
            RecyclerView rightSeatRv = ViewBindings.findChildViewById(rootView, id);
            if (rightSeatRv == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type fails here with
            // ClassCastException, even after all thirteen lookups have succeeded.
            return new FragmentPkSeatListBinding((ConstraintLayout) rootView, binding_leftBossSeat,
                    binding_leftMainSeat, leftSeatRv, leftSettingIv, ourRank, opponentRank, rightQuesIv,
                    pkScoreView, remainingTimeTv, binding_rightBossSeat, binding_rightMainSeat, pkBgIv,
                    rightSeatRv);
        }
        // getResourceName turns the int id into its package:type/name form, and the
        // NullPointerException carries that name in its message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
