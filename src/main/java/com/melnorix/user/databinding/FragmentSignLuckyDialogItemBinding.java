/*
 * Binds fragment_sign_lucky_dialog_item, a ConstraintLayout root with an image, two
 * RelativeLayouts, an SvgaView, two TextViews and a v_top view. Only the three-argument inflate
 * exists: it inflates without attaching, adds the view to parent if asked, and then calls bind.
 * bind checks seven children and builds the binding.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

public final class FragmentSignLuckyDialogItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView ivContent;

    @NonNull
    public final RelativeLayout rlGift;

    @NonNull
    public final RelativeLayout rlSign;

    @NonNull
    public final SvgaView svga;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View vTop;


    /**
     * Parameter names differ from the fields they fill: ivReward fills ivContent, rlLeft fills
     * rlGift, rlRight fills rlSign and tvTitle fills tvContent.
     */
    public FragmentSignLuckyDialogItemBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull AppCompatImageView ivReward,
                                              @NonNull RelativeLayout rlLeft,
                                              @NonNull RelativeLayout rlRight,
                                              @NonNull SvgaView svga,
                                              @NonNull TextView tvTitle,
                                              @NonNull TextView tvCount,
                                              @NonNull View view) {
        this.root = rootView;
        this.ivContent = ivReward;
        // rlLeft and rlRight are both RelativeLayout, so swapping them compiles and exchanges
        // rlGift and rlSign.
        this.rlGift = rlLeft;
        this.rlSign = rlRight;
        this.svga = svga;
        // The parameter named tvTitle lands in tvContent. It sits beside the TextView tvCount, so
        // both must keep their positions.
        this.tvContent = tvTitle;
        this.tvCount = tvCount;
        // The trailing view argument is exposed as vTop.
        this.vTop = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSignLuckyDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only resolves layout params.
        View root = inflater.inflate(R.layout.fragment_sign_lucky_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignLuckyDialogItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checks follow constructor order here, so each lookup and its argument sit in the
            // same position.
            id = R.id.iv_content;
            AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.rl_gift;
            RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
            if (rlGift == null) {
                break missingId;
            }

            id = R.id.rl_sign;
            RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
            if (rlSign == null) {
                break missingId;
            }

            id = R.id.svga;
            SvgaView svga = ViewBindings.findChildViewById(rootView, id);
            if (svga == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            // v_top is fetched as a generic View, so a widget of any type with that id passes.
            id = R.id.v_top;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // rlGift is passed as rlLeft and rlSign as rlRight, so each comes back in the field
            // that matches its id.
            return new FragmentSignLuckyDialogItemBinding((ConstraintLayout) rootView, ivContent,
                    rlGift, rlSign, svga, tvContent, tvCount, vTop);
        }
        // The message names the first id not found. For example, it names rl_sign when iv_content
        // and rl_gift exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
