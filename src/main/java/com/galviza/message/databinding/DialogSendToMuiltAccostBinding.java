package com.galviza.message.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.ProgressButton;

public final class DialogSendToMuiltAccostBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final ProgressButton sendButton;
    @NonNull
    public final RecyclerView userList;

    /**
     * Order is root, send button, user list, then divider. The plain View divider takes the last
     * slot even though its field is declared first.
     */
    public DialogSendToMuiltAccostBinding(@NonNull FrameLayout frameLayout, @NonNull ProgressButton progressButton,
                                   @NonNull RecyclerView recyclerView, @NonNull View view) {
        this.rootView = frameLayout;
        this.sendButton = progressButton;
        this.userList = recyclerView;
        this.divider = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
