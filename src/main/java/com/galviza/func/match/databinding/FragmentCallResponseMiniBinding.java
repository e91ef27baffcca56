/*
 * View binding for the compact incoming-call response layout, whose root is a LinearLayout. The
 * three-argument inflate does all the work. It inflates the layout unattached and optionally adds
 * it to a CallInView parent. It then checks six required children in a fixed order and throws
 * NullPointerException naming the first one missing. The one-argument inflate passes a null parent
 * and no attachment, and there is no separate bind method.
 */
package com.galviza.func.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.func.match.view.CallInView;
import com.galviza.ui_component.widget.CircleImageView;

public final class FragmentCallResponseMiniBinding implements ViewBinding {

    /**
     * Bound to iv_accept and typed as SvgaView rather than a plain image view.
     */
    @NonNull
    public final SvgaView acceptButton;

    /**
     * Bound to iv_avatar, the second child checked.
     */
    @NonNull
    public final CircleImageView avatar;

    /**
     * Bound to iv_hang_up, the third child checked.
     */
    @NonNull
    public final AppCompatImageView hangUpButton;

    /**
     * Bound to tv_price; titleText, the next field below, is bound to tv_title.
     */
    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound to view_status_bar and kept as a plain View, so no cast is applied to it.
     */
    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters come as root, accept, avatar, hang-up, price, title, then status bar. This
     * matches the lookup order in inflate.
     */
    public FragmentCallResponseMiniBinding(@NonNull LinearLayout linearLayout, @NonNull SvgaView svgaView, @NonNull CircleImageView circleImageView, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view) {
        this.rootView = linearLayout;
        this.acceptButton = svgaView;
        this.avatar = circleImageView;
        this.hangUpButton = appCompatImageView;
        this.priceText = textView;
        this.titleText = textView2;
        this.viewStatusBar = view;
    }

    @NonNull
    public static FragmentCallResponseMiniBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable CallInView parent, boolean attachToParent) {
        // attachToRoot is false, so view is the LinearLayout root of the layout rather than the
        // parent.
        View view = layoutInflater.inflate(R.layout.fragment_call_response_mini, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // missingId is updated before each lookup, so when a check fails it already holds the id
        // that was not found. For example, if tv_price is absent, it holds R.id.tv_price when the
        // throw runs.
        int missingId = R.id.iv_accept;
        // Each success nests one level deeper, and a null at any level skips every later lookup
        // and falls through to the throw.
        SvgaView svgaView = (SvgaView) ViewBindings.findChildViewById(view, R.id.iv_accept);
        if (svgaView != null) {
            missingId = R.id.iv_avatar;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
            if (circleImageView != null) {
                missingId = R.id.iv_hang_up;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_hang_up);
                if (appCompatImageView != null) {
                    missingId = R.id.tv_price;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_price);
                    if (textView != null) {
                        missingId = R.id.tv_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (textView2 != null) {
                            missingId = R.id.view_status_bar;
                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_status_bar);
                            if (findChildViewById != null) {
                                // Only this innermost branch returns, and reaching it means all
                                // six children were found. The root is cast to LinearLayout.
                                return new FragmentCallResponseMiniBinding((LinearLayout) view, svgaView, circleImageView, appCompatImageView, textView, textView2, findChildViewById);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCallResponseMiniBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachment off, so addView is never reached from here.
        return inflate(inflater, null, false);
    }
}
