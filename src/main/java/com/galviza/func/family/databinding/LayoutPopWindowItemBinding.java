/*
 * Binds a pop-window item whose root is a FrameLayout around a single text view. inflate creates
 * it from layout_pop_window_item and passes it to bind. bind requires the tv_text child and
 * throws, naming tv_text, if it is absent.
 */
package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * The FrameLayout root and its one text row.
 */
public final class LayoutPopWindowItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView tvText;

    public LayoutPopWindowItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvText) {
        this.rootLayout = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPopWindowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_pop_window_item, parent, false);
        // parent is used here, so it has to be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopWindowItemBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always leaves id equal to R.id.tv_text.
        missingId: {
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The cast needs the root to be a FrameLayout; a root of another type throws
            // ClassCastException.
            return new LayoutPopWindowItemBinding((FrameLayout) rootView, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
