/*
 * Binds the input-text dialog layout. inflate creates its RelativeLayout root, and bind looks up
 * seven child views in order, calling the private constructor only if all of them exist. Three
 * extra fields alias views the binding already holds, so the barrage icon, input field and input
 * row can each be reached by two names that point to one object. Instances come only from inflate
 * or bind, because the constructor is private.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.ui_component.widget.ait.MentionEditText;
import com.soldaren.melnorix.R;

/**
 * Views of layout/trtcvoiceroom_dialog_input_text.xml.
 */
public final class TrtcvoiceroomDialogInputTextBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; callers reach the root through getRoot, which returns it
     * typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView confrimBtn;

    @NonNull
    public final MentionEditText etInputMessage;

    @NonNull
    public final ImageView ivBarrage;

    @NonNull
    public final LinearLayout rlInputdlgView;

    @NonNull
    public final RelativeLayout rlOutsideView;

    @NonNull
    public final TextView tvNumTip;

    /** The barrage icon under the name the barrage toggle reads. */
    @NonNull
    public final ImageView sendIcon;

    @NonNull
    public final TextView sendText;

    /** The input field under the name the barrage toggle reads. */
    @NonNull
    public final MentionEditText inputEdit;

    /** The input row under the name the barrage toggle reads. */
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * sendIcon, inputEdit and containerLayout have no parameters of their own. They are set from
     * ivBarrage, etInputMessage and rlInputdlgView, so eight arguments fill eleven fields.
     */
    private TrtcvoiceroomDialogInputTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView confrimBtn, @NonNull MentionEditText etInputMessage, @NonNull ImageView ivBarrage, @NonNull LinearLayout rlInputdlgView, @NonNull RelativeLayout rlOutsideView, @NonNull TextView tvNumTip, @NonNull TextView sendText) {
        this.rootView = rootView;
        this.confrimBtn = confrimBtn;
        this.etInputMessage = etInputMessage;
        this.ivBarrage = ivBarrage;
        this.rlInputdlgView = rlInputdlgView;
        this.rlOutsideView = rlOutsideView;
        this.tvNumTip = tvNumTip;
        // This is the same object as ivBarrage, not a copy, so a listener or image set through one
        // name is seen through the other.
        this.sendIcon = ivBarrage;
        this.sendText = sendText;
        this.inputEdit = etInputMessage;
        this.containerLayout = rlInputdlgView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrtcvoiceroomDialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until something adds it to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrtcvoiceroomDialogInputTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the root by hand if asked; parent still lets
        // the inflater build layout params for the root. Passing attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.trtcvoiceroom_dialog_input_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child id throws only after the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static TrtcvoiceroomDialogInputTextBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so an early break leaves it naming the first absent
        // view. For example, it holds R.id.tv_num_tip if the five views looked up before it were
        // found.
        int id;
        missingId: {
            id = R.id.confrim_btn;
            TextView confrimBtn = ViewBindings.findChildViewById(rootView, id);
            if (confrimBtn == null) {
                break missingId;
            }

            id = R.id.et_input_message;
            MentionEditText etInputMessage = ViewBindings.findChildViewById(rootView, id);
            if (etInputMessage == null) {
                break missingId;
            }

            id = R.id.iv_barrage;
            ImageView ivBarrage = ViewBindings.findChildViewById(rootView, id);
            if (ivBarrage == null) {
                break missingId;
            }

            id = R.id.rl_inputdlg_view;
            LinearLayout rlInputdlgView = ViewBindings.findChildViewById(rootView, id);
            if (rlInputdlgView == null) {
                break missingId;
            }

            id = R.id.rl_outside_view;
            RelativeLayout rlOutsideView = ViewBindings.findChildViewById(rootView, id);
            if (rlOutsideView == null) {
                break missingId;
            }

            id = R.id.tv_num_tip;
            TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNumTip == null) {
                break missingId;
            }

            id = R.id.send_text;
            TextView sendText = ViewBindings.findChildViewById(rootView, id);
            if (sendText == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; otherwise a ClassCastException
            // follows.
            return new TrtcvoiceroomDialogInputTextBinding((RelativeLayout) rootView, confrimBtn, etInputMessage, ivBarrage, rlInputdlgView, rlOutsideView, tvNumTip, sendText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
