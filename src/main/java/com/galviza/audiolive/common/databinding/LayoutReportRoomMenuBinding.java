/*
 * Inflates the room report menu and binds its block and report text entries under a LinearLayout
 * root. The root field and the constructor are private, so instances come only from inflate or
 * bind, and the root is reached through getRoot. bind checks menu_block then menu_report and
 * throws a NullPointerException naming the first missing id.
 */
package com.galviza.audiolive.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.soldaren.melnorix.R;

/**
 * Views of layout/layout_report_room_menu.xml.
 */
public final class LayoutReportRoomMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView menuBlock;

    @NonNull
    public final TextView menuReport;

    private LayoutReportRoomMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView menuBlock, @NonNull TextView menuReport) {
        this.rootView = rootView;
        this.menuBlock = menuBlock;
        this.menuReport = menuReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutReportRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attach, giving a detached menu root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReportRoomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the LinearLayout root; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_report_room_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReportRoomMenuBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.menu_block;
            TextView menuBlock = ViewBindings.findChildViewById(rootView, id);
            if (menuBlock == null) {
                break missingId;
            }

            id = R.id.menu_report;
            TextView menuReport = ViewBindings.findChildViewById(rootView, id);
            if (menuReport == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new LayoutReportRoomMenuBinding((LinearLayout) rootView, menuBlock, menuReport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
