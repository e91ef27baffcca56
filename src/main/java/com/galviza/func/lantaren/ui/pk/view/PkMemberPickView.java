/*
 * Builds a team-pick panel from the widget_pk_member_pick layout, binding every child view by hand
 * and failing at construction if any is absent. Eight seat bindings from the blue side go into
 * seatViews in order, so list index 0 to 7 is the seat index that bindSeat and resetSeats use. Two
 * further "add" placeholder seats, one per side, are set up once and kept out of that list.
 * resetSeats returns the eight seats to numbered empty slots, bindSeat fills one with a user's
 * avatar, effect and name, and the two getters expose the side icons so a caller can attach click
 * handling.
 */
package com.galviza.func.lantaren.ui.pk.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.func.lantaren.databinding.MemberPickSeatItemBinding;
import com.galviza.func.lantaren.databinding.WidgetPkMemberPickBinding;

import java.util.ArrayList;

import app.util2.ImageLoader;

public class PkMemberPickView extends FrameLayout {
    public final WidgetPkMemberPickBinding binding;

    public final ArrayList<MemberPickSeatItemBinding> seatViews = new ArrayList<>();

    public PkMemberPickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is false so the returned view is the layout root itself, which is cast
        // below and added to this frame only once every child has been found.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_pk_member_pick, this, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Any missing child view breaks out to the exception below
        int id;
        // Each lookup sets id before searching, so a break out of this labeled block leaves id
        // naming the view that was not found.
        missingId:
        {
            id = R.id.blue_seat1;
            View blueSeat1 = ViewBindings.findChildViewById(view, id);
            if (blueSeat1 == null) {
                break missingId;
            }
            MemberPickSeatItemBinding seatItem1 = MemberPickSeatItemBinding.bind(blueSeat1);
            id = R.id.blue_seat2;
            View blueSeat2 = ViewBindings.findChildViewById(view, id);
            if (blueSeat2 == null) {
                break missingId;
            }
            MemberPickSeatItemBinding seatItem2 = MemberPickSeatItemBinding.bind(blueSeat2);
            id = R.id.blue_seat3;
            View blueSeat3 = ViewBindings.findChildViewById(view, id);
            if (blueSeat3 == null) {
                break missingId;
            }
            MemberPickSeatItemBinding seatItem3 = MemberPickSeatItemBinding.bind(blueSeat3);
            id = R.id.blue_seat4;
            View blueSeat4 = ViewBindings.findChildViewById(view, id);
            if (blueSeat4 == null) {
                break missingId;
            }
            MemberPickSeatItemBinding seatItem4 = MemberPickSeatItemBinding.bind(blueSeat4);
            id = R.id.blue_seat5;
            View blueSeat5 = ViewBindings.findChildViewById(view, id);
            if (blueSeat5 == null) {
                break missingId;
            }
            MemberPickSeatItemBinding seatItem5 = MemberPickSeatItemBinding.bind(blueSeat5);
            id = R.id.blue_seat6;
            View blueSeat6 = ViewBindings.findChildViewById(view, id);
            if (blueSeat6 == null) {
                break missingId;
            }
            MemberPickSeatItemBinding seatItem6 = MemberPickSeatItemBinding.bind(blueSeat6);
            id = R.id.blue_seat7;
            View blueSeat7 = ViewBindings.findChildViewById(view, id);
            if (blueSeat7 == null) {
                break missingId;
            }
            MemberPickSeatItemBinding seatItem7 = MemberPickSeatItemBinding.bind(blueSeat7);
            id = R.id.blue_seat8;
            View blueSeat8 = ViewBindings.findChildViewById(view, id);
            if (blueSeat8 == null) {
                break missingId;
            }
            MemberPickSeatItemBinding seatItem8 = MemberPickSeatItemBinding.bind(blueSeat8);
            id = R.id.blue_seat_empty;
            View blueSeatEmpty = ViewBindings.findChildViewById(view, id);
            if (blueSeatEmpty == null) {
                break missingId;
            }
            // seatItem9 (blue_seat_empty) and, further down, seatItem10 (red_seat_empty) are never
            // added to seatViews, so resetSeats and bindSeat never touch them.
            MemberPickSeatItemBinding seatItem9 = MemberPickSeatItemBinding.bind(blueSeatEmpty);
            id = R.id.container_blue;
            GridLayout gridTop = ViewBindings.findChildViewById(view, id);
            if (gridTop == null) {
                break missingId;
            }
            id = R.id.container_red;
            GridLayout gridBottom = ViewBindings.findChildViewById(view, id);
            if (gridBottom == null) {
                break missingId;
            }
            id = R.id.red_seat_empty;
            View redSeatEmpty = ViewBindings.findChildViewById(view, id);
            if (redSeatEmpty == null) {
                break missingId;
            }
            MemberPickSeatItemBinding seatItem10 = MemberPickSeatItemBinding.bind(redSeatEmpty);
            id = R.id.view_blue;
            AppCompatImageView iconLeft = ViewBindings.findChildViewById(view, id);
            if (iconLeft == null) {
                break missingId;
            }
            id = R.id.view_red;
            AppCompatImageView iconRight = ViewBindings.findChildViewById(view, id);
            if (iconRight == null) {
                break missingId;
            }
            // Arguments must follow the order of the binding class's constructor parameters;
            // swapping two seats here would silently swap them in seatViews too.
            binding = new WidgetPkMemberPickBinding(rootLayout, seatItem1, seatItem2, seatItem3, seatItem4,
                    seatItem5, seatItem6, seatItem7, seatItem8, seatItem9, gridTop, gridBottom, seatItem10,
                    iconLeft, iconRight);
            // Added only after all lookups succeed, so a failed constructor never leaves a
            // half-bound layout inside this frame.
            addView(rootLayout);

            // Insertion order fixes the index mapping: index 0 is blue_seat1 and index 7 is
            // blue_seat8.
            seatViews.add(binding.seatItem1);
            seatViews.add(binding.seatItem2);
            seatViews.add(binding.seatItem3);
            seatViews.add(binding.seatItem4);
            seatViews.add(binding.seatItem5);
            seatViews.add(binding.seatItem6);
            seatViews.add(binding.seatItem7);
            seatViews.add(binding.seatItem8);

            // Must run after seatViews is filled; called earlier, its loop would see an empty list
            // and leave the seats untouched.
            resetSeats();

            // The two placeholders get the seat icon, the "add" label and forced visibility once
            // here, since no other method of this class updates them.
            binding.seatItem9.avatarHeader.getCircleImageView().setImageResource(R.drawable.ic_seat);
            binding.seatItem10.avatarHeader.getCircleImageView().setImageResource(R.drawable.ic_seat);
            binding.seatItem9.nameText.setText(R.string.add);
            binding.seatItem10.nameText.setText(R.string.add);
            binding.seatItem9.getRoot().setVisibility(View.VISIBLE);
            binding.seatItem10.getRoot().setVisibility(View.VISIBLE);

            // Both seat grids start hidden, and no method of this class makes them visible again.
            binding.gridTop.setVisibility(GONE);
            binding.gridBottom.setVisibility(GONE);
            return;
        }
        // Reached only through a break; getResourceName turns the remembered id into a full
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 初始化所有坑位
     */
    public final void resetSeats() {
        // Loops over the eight listed seats only, clearing each one's effect, image, name and
        // circle so no state from an earlier bindSeat survives.
        for (int i = 0; i < seatViews.size(); i++) {
            MemberPickSeatItemBinding seatItemBinding = seatViews.get(i);
            EffectsHeaderView avatarHeader = seatItemBinding.avatarHeader;
            avatarHeader.playEffect(null, null, null, null);
            // Glide's clear cancels any request still pending on the image view, so an avatar load
            // that finishes late cannot overwrite the seat icon set next.
            Glide.with(avatarHeader.getCircleImageView().getContext()).clear(avatarHeader.getCircleImageView());
            avatarHeader.getCircleImageView().setImageResource(R.drawable.ic_seat);
            // Labels are 1-based: the seat at index 0 shows "1" and the one at index 7 shows "8".
            seatItemBinding.nameText.setText(String.valueOf(i + 1));
            seatItemBinding.avatarCircle.setVisibility(View.GONE);
        }
    }

    public final void bindSeat(int index, LantaRenSeatEntity seatInfo) {
        // An index outside 0 to 7 is ignored without error; seatInfo must be non-null, since its
        // getters are called unchecked.
        if (index < 0 || index >= seatViews.size()) {
            return;
        }
        MemberPickSeatItemBinding seatItemBinding = seatViews.get(index);
        EffectsHeaderView avatarHeader = seatItemBinding.avatarHeader;
        avatarHeader.setEffectStyle(seatInfo.getEffectUrl(), seatInfo.getContentStyle());
        // ic_default serves as both the placeholder while loading and the image shown if loading
        // fails.
        ImageLoader.loadImage(avatarHeader.getCircleImageView().getContext(),
                seatInfo.getUserAvatar(),
                avatarHeader.getCircleImageView(),
                R.drawable.ic_default, R.drawable.ic_default);
        seatItemBinding.nameText.setText(seatInfo.getUserName());
        // avatarCircle is shown only when the effect URL is null or empty, so a seat shows either
        // the circle or the effect, never both.
        seatItemBinding.avatarCircle.setVisibility(TextUtils.isEmpty(seatInfo.getEffectUrl()) ? View.VISIBLE : View.GONE);
    }

    /**
     * getBlueClickView returns the view_blue icon and getRedClickView the view_red icon; neither
     * has a click listener set in this class.
     */
    public View getBlueClickView() {
        return binding.iconLeft;
    }

    public View getRedClickView() {
        return binding.iconRight;
    }
}
