/*
 * Binds R.layout.fragment_room_music: a FrameLayout root holding a ConstraintLayout container and
 * a FrameLayout container, seven AppCompatImageViews, a SeekBar and a MarqueeTextView. The inflate
 * overload creates the root, attaches it if asked and calls bind; bind also accepts a root
 * inflated elsewhere. bind resolves eleven ids in field order and throws on the first one that is
 * absent.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.MarqueeTextView;
import com.soldaren.melnorix.R;

/**
 * Only the three-argument inflate is declared, so callers without a parent pass null and false.
 */
public final class FragmentRoomMusicBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout containerBig;

    @NonNull
    public final FrameLayout containerSmall;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivList;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final AppCompatImageView ivMini;

    @NonNull
    public final AppCompatImageView ivMute;

    @NonNull
    public final AppCompatImageView ivNext;

    @NonNull
    public final AppCompatImageView ivPlay;

    /**
     * The SeekBar is bound to R.id.progress_bar, not to an id that matches the field name.
     */
    @NonNull
    public final SeekBar seekBar;

    /**
     * Bound to the MarqueeTextView found under R.id.title_text, the same id name
     * FragmentPkSeatListBinding uses for remainingTimeTv; each lookup is confined to its own root.
     */
    @NonNull
    public final MarqueeTextView tvDisplayName;

    /**
     * Takes eleven views after the root, in field order. The seven AppCompatImageView parameters
     * from ivClose to ivPlay share one type, so any two swapped still compile and bind the wrong
     * icon.
     */
    public FragmentRoomMusicBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout containerBig, @NonNull FrameLayout containerSmall,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivList,
            @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivMini,
            @NonNull AppCompatImageView ivMute, @NonNull AppCompatImageView ivNext,
            @NonNull AppCompatImageView ivPlay, @NonNull SeekBar seekBar,
            @NonNull MarqueeTextView tvDisplayName) {
        this.rootView = rootView;
        this.containerBig = containerBig;
        this.containerSmall = containerSmall;
        this.ivClose = ivClose;
        this.ivList = ivList;
        this.ivLogo = ivLogo;
        this.ivMini = ivMini;
        this.ivMute = ivMute;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.seekBar = seekBar;
        this.tvDisplayName = tvDisplayName;
    }

    /**
     * Returns the FrameLayout root, not containerBig or containerSmall.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, with layout params taken from parent; attaching happens
        // only through addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_room_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomMusicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // containerBig is checked first: if both containers are absent, the exception names
            // container_big only, and no icon is looked up.
            id = R.id.container_big;
            ConstraintLayout containerBig = ViewBindings.findChildViewById(rootView, id);
            if (containerBig == null) {
                break missingId;
            }

            id = R.id.container_small;
            FrameLayout containerSmall = ViewBindings.findChildViewById(rootView, id);
            if (containerSmall == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_list;
            AppCompatImageView ivList = ViewBindings.findChildViewById(rootView, id);
            if (ivList == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_mini;
            AppCompatImageView ivMini = ViewBindings.findChildViewById(rootView, id);
            if (ivMini == null) {
                break missingId;
            }

            id = R.id.iv_mute;
            AppCompatImageView ivMute = ViewBindings.findChildViewById(rootView, id);
            if (ivMute == null) {
                break missingId;
            }

            id = R.id.iv_next;
            AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_play;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            // Worked case: with every icon present but progress_bar absent, the block breaks with
            // id equal to R.id.progress_bar, and title_text is never searched.
            id = R.id.progress_bar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            MarqueeTextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayName == null) {
                break missingId;
            }

            // Casting to FrameLayout is the only check on the root; containerSmall is also a
            // FrameLayout but is a separate child.
            return new FragmentRoomMusicBinding((FrameLayout) rootView, containerBig, containerSmall,
                    ivClose, ivList, ivLogo, ivMini, ivMute, ivNext,
                    ivPlay, seekBar, tvDisplayName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
