/*
 * Binds a layout whose LinearLayoutCompat root holds three AppCompatTextViews. It has no inflate
 * methods, so callers inflate the layout themselves and pass the root to bind. bind resolves
 * btn_delete, tv_desc and tv_title and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.galviza.audiolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemDebugDeleteCacheBinding implements ViewBinding {
    /**
     * The root returned by getRoot; bind requires rootView to be this type.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatTextView btnDelete;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvTitle;

    public LayoutItemDebugDeleteCacheBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatTextView btnDelete,
            @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvTitle) {
        this.rootLayout = rootLayout;
        this.btnDelete = btnDelete;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup searches beneath rootView, and the final cast requires the root to be a
     * LinearLayoutCompat.
     */
    @NonNull
    public static LayoutItemDebugDeleteCacheBinding bind(@NonNull View rootView) {
        int id;
        // All three views share the AppCompatTextView type, so the id, not the type, decides which
        // field each view lands in. Swapping ids here would still compile.
        missingId: {
            id = R.id.btn_delete;
            AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor order btnDelete, tvDesc, tvTitle, which matches the
            // lookups above.
            return new LayoutItemDebugDeleteCacheBinding((LinearLayoutCompat) rootView, btnDelete,
                    tvDesc, tvTitle);
        }
        // id holds the entry whose lookup returned null, and its resource name becomes the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
