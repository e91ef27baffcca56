/*
 * Gives typed access to the views of layout dialog_sure_purchase_room_lock, whose root is a
 * FrameLayout. inflate builds the tree, and bind resolves twelve child IDs in order, throwing a
 * NullPointerException that names the first absent one. On success bind adds the root itself as
 * rootLayout and calls the private constructor. Only bind creates instances, and getRoot returns
 * the root typed as FrameLayout.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/dialog_sure_purchase_room_lock.xml.
 */
public final class DialogSurePurchaseRoomLockBinding implements ViewBinding {
    /**
     * Private; reached through getRoot and, as the same object, through rootLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnLock1;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView btnLock2;

    @NonNull
    public final LinearLayout dialogLlRoot;

    @NonNull
    public final LinearLayout grouA;

    @NonNull
    public final LinearLayout llLock1;

    @NonNull
    public final LinearLayout llLock2;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Not looked up by ID: bind sets it to the root view, so it is the same object as rootView.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind builds instances. The parameters list btnLock2 before buttonText and
     * differ from the field order, so calls must follow the parameters; the six TextView
     * parameters compile in any order.
     */
    private DialogSurePurchaseRoomLockBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLock1, @NonNull TextView btnLock2, @NonNull TextView buttonText, @NonNull ImageView closeIcon, @NonNull LinearLayout dialogLlRoot, @NonNull LinearLayout grouA, @NonNull LinearLayout llLock1, @NonNull LinearLayout llLock2, @NonNull ProgressBar progressBar, @NonNull FrameLayout rootLayout, @NonNull TextView tipText, @NonNull TextView titleText, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnLock1 = btnLock1;
        this.btnLock2 = btnLock2;
        this.buttonText = buttonText;
        this.closeIcon = closeIcon;
        this.dialogLlRoot = dialogLlRoot;
        this.grouA = grouA;
        this.llLock1 = llLock1;
        this.llLock2 = llLock2;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.tipText = tipText;
        this.titleText = titleText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSurePurchaseRoomLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not applied and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSurePurchaseRoomLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false limits parent to layout params; addView does the attaching and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_sure_purchase_room_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSurePurchaseRoomLockBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID that was not found.
        int id;
        missingId: {
            id = R.id.btn_lock1;
            TextView btnLock1 = ViewBindings.findChildViewById(rootView, id);
            if (btnLock1 == null) {
                break missingId;
            }

            id = R.id.btn_lock2;
            TextView btnLock2 = ViewBindings.findChildViewById(rootView, id);
            if (btnLock2 == null) {
                break missingId;
            }

            id = R.id.button_text;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.dialog_ll_root;
            LinearLayout dialogLlRoot = ViewBindings.findChildViewById(rootView, id);
            if (dialogLlRoot == null) {
                break missingId;
            }

            id = R.id.grou_a;
            LinearLayout grouA = ViewBindings.findChildViewById(rootView, id);
            if (grouA == null) {
                break missingId;
            }

            id = R.id.ll_lock1;
            LinearLayout llLock1 = ViewBindings.findChildViewById(rootView, id);
            if (llLock1 == null) {
                break missingId;
            }

            id = R.id.ll_lock2;
            LinearLayout llLock2 = ViewBindings.findChildViewById(rootView, id);
            if (llLock2 == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tip_text;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // title_text and tv_title are separate IDs bound to separate TextViews, titleText and
            // tvTitle.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Cast only once all lookups pass; a non-FrameLayout root throws a ClassCastException
            // here, and the same cast is repeated for rootView in the constructor call.
            FrameLayout rootLayout = (FrameLayout) rootView;

            return new DialogSurePurchaseRoomLockBinding((FrameLayout) rootView, btnLock1, btnLock2, buttonText, closeIcon, dialogLlRoot, grouA, llLock1, llLock2, progressBar, rootLayout, tipText, titleText, tvTitle);
        }
        // Example: if grou_a is absent, the five IDs before it are found and id holds R.id.grou_a.
        // The message names grou_a, and ll_lock1 onward is not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
