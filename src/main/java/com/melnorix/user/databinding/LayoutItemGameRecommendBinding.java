/*
 * Binds the layout_item_game_recommend layout: a ConstraintLayout root with an SvgaView, a
 * CircleImageView and two TextViews. inflate builds the tree and hands the root to bind. bind
 * looks up the four ids in order and builds the binding only if every one is found; the first
 * missing id ends in a NullPointerException that names it.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class LayoutItemGameRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SvgaView ivBannerSvga;

    @NonNull
    public final CircleImageView ivGame;

    @NonNull
    public final TextView tvGameName;

    @NonNull
    public final TextView tvNum;

    public LayoutItemGameRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull SvgaView ivBannerSvga, @NonNull CircleImageView ivGame,
            @NonNull TextView tvGameName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivBannerSvga = ivBannerSvga;
        this.ivGame = ivGame;
        this.tvGameName = tvGameName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemGameRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent, if given, only shapes the root's layout params.
        // Attaching happens below when the flag asks for it.
        View root = inflater.inflate(R.layout.layout_item_game_recommend, parent, false);
        // A true flag with a null parent fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemGameRecommendBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it names the missing view, for
        // example R.id.tv_game_name if only that child is absent.
        int id;
        missingId: {
            id = R.id.iv_banner_svga;
            SvgaView ivBannerSvga = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerSvga == null) {
                break missingId;
            }

            id = R.id.iv_game;
            CircleImageView ivGame = ViewBindings.findChildViewById(rootView, id);
            if (ivGame == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException unless the root is a ConstraintLayout.
            return new LayoutItemGameRecommendBinding((ConstraintLayout) rootView, ivBannerSvga,
                    ivGame, tvGameName, tvNum);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
