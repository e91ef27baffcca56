/*
 * Binds the views of the activity_server layout to typed fields. inflate creates the layout and
 * passes the root to bind, which looks up each of the seven required child views by id. It returns
 * a binding only when all of them are found; otherwise it throws, naming the first missing id.
 */
package com.galviza.server.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.GradientColorTextView;
import com.soldaren.melnorix.R;

public final class ActivityServerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GradientColorTextView tvLink;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final Button btnBrowse;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final Button btnStop;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tip;

    /**
     * The parameter order differs from the field declaration order; bind passes its arguments in
     * exactly this order, so the two must change together.
     */
    public ActivityServerBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull Button btnStart, @NonNull Button btnStop,
                                 @NonNull Button btnBrowse, @NonNull ImageView iv,
                                 @NonNull TextView tvMessage, @NonNull GradientColorTextView tvLink,
                                 @NonNull TextView tip
    ) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.btnStop = btnStop;
        this.btnBrowse = btnBrowse;
        this.iv = iv;
        this.tvMessage = tvMessage;
        this.tvLink = tvLink;
        this.tip = tip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and does not attach, so the caller must add getRoot() to a view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and is added by hand only when attachToParent
        // is true. In that case parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServerBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break the throw below can name the
        // view that was missing.
        int id;
        // Every lookup that returns null breaks out of this labelled block to the throw; only when
        // all seven views are found does the return below run.
        missingId: {
            id = R.id.tv_link;
            GradientColorTextView tvLink = ViewBindings.findChildViewById(rootView, id);
            if (tvLink == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.btn_browse;
            Button btnBrowse = ViewBindings.findChildViewById(rootView, id);
            if (btnBrowse == null) {
                break missingId;
            }

            id = R.id.btn_start;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.btn_stop;
            Button btnStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStop == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ActivityServerBinding((ConstraintLayout) rootView, btnStart, btnStop,
                    btnBrowse, iv, tvMessage, tvLink, tip);
        }
        // getResourceName converts the int id into its readable package:type/entry form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
