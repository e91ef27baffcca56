/*
 * Binds a sign-in day item view that the caller already holds, whose root is a ConstraintLayout;
 * there is no inflate. bind walks seven ids through nested null checks, updating viewId before
 * each lookup. It builds the binding only when every child is found and otherwise throws with the
 * name of the first id not found.
 */
package com.melnorix.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class FragmentSignInDialogItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView luckyTipText;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters are renamed when stored: clBg becomes contentLayout, view becomes divider, iv2
     * becomes icon, and tvContent, tvCount, tvLuckyTip and tvTitle become contentText, countText,
     * luckyTipText and titleText.
     */
    public FragmentSignInDialogItemBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout clBg, @NonNull View view, @NonNull ImageView iv2,
                                           @NonNull TextView tvContent, @NonNull TextView tvCount,
                                           @NonNull TextView tvLuckyTip, @NonNull TextView tvTitle) {
        this.root = rootView;
        this.contentLayout = clBg;
        this.divider = view;
        this.icon = iv2;
        this.contentText = tvContent;
        this.countText = tvCount;
        this.luckyTipText = tvLuckyTip;
        this.titleText = tvTitle;
    }

    @NonNull
    public static FragmentSignInDialogItemBinding bind(@NonNull View view) {
        // viewId starts at cl_bg and moves on only after each success, so when the nesting falls
        // through it names the first id not found.
        int viewId = R.id.cl_bg;
        ConstraintLayout clBg = ViewBindings.findChildViewById(view, R.id.cl_bg);
        if (clBg != null) {
            viewId = R.id.iv;
            // The iv child is fetched as a plain View. It is passed as the view parameter and ends
            // up in the divider field.
            View iv = ViewBindings.findChildViewById(view, R.id.iv);
            if (iv != null) {
                viewId = R.id.iv2;
                ImageView iv2 = ViewBindings.findChildViewById(view, R.id.iv2);
                if (iv2 != null) {
                    viewId = R.id.tv_content;
                    TextView tvContent = ViewBindings.findChildViewById(view, R.id.tv_content);
                    if (tvContent != null) {
                        viewId = R.id.tv_count;
                        TextView tvCount = ViewBindings.findChildViewById(view, R.id.tv_count);
                        if (tvCount != null) {
                            viewId = R.id.tv_lucky_tip;
                            TextView tvLuckyTip = ViewBindings.findChildViewById(view, R.id.tv_lucky_tip);
                            if (tvLuckyTip != null) {
                                viewId = R.id.tv_title;
                                TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                                if (tvTitle != null) {
                                    // Only this innermost branch returns. Any null along the chain
                                    // falls through to the throw.
                                    return new FragmentSignInDialogItemBinding((ConstraintLayout) view, clBg, iv, iv2,
                                            tvContent, tvCount, tvLuckyTip, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if cl_bg, iv and iv2 exist but tv_content does not, viewId is tv_content
        // and the message names it.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
