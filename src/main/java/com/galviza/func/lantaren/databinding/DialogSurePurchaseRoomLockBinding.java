package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnLock1;

    @NonNull
    public final TextView btnLock2;

    @NonNull
    public final LinearLayout dialogLlRoot;

    @NonNull
    public final LinearLayout llLock1;

    @NonNull
    public final LinearLayout llLock2;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView tvTitle;

    private DialogSurePurchaseRoomLockBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLock1, @NonNull TextView btnLock2, @NonNull LinearLayout dialogLlRoot, @NonNull LinearLayout llLock1, @NonNull LinearLayout llLock2, @NonNull ProgressBar progressBar, @NonNull TextView tipText, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnLock1 = btnLock1;
        this.btnLock2 = btnLock2;
        this.dialogLlRoot = dialogLlRoot;
        this.llLock1 = llLock1;
        this.llLock2 = llLock2;
        this.progressBar = progressBar;
        this.tipText = tipText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSurePurchaseRoomLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSurePurchaseRoomLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_sure_purchase_room_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSurePurchaseRoomLockBinding bind(@NonNull View rootView) {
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

            id = R.id.dialog_ll_root;
            LinearLayout dialogLlRoot = ViewBindings.findChildViewById(rootView, id);
            if (dialogLlRoot == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogSurePurchaseRoomLockBinding((FrameLayout) rootView, btnLock1, btnLock2, dialogLlRoot, llLock1, llLock2, progressBar, tipText, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
