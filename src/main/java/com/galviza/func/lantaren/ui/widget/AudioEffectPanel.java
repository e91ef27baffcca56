/*
 * Material bottom sheet dialog for audio effects whose window fills the screen and whose sheet
 * opens expanded. It declares two RecyclerView adapters: one inflates background-music rows with a
 * title view, and one inflates main entry rows with a circular image and a title. onCreate
 * stretches the window. onStart finds the sheet view once and caches its BottomSheetBehavior. show
 * first displays the dialog, then obtains the lazily created MiscUtils singleton.
 */
package com.galviza.func.lantaren.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.MiscUtils;

import com.appsflyer.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class AudioEffectPanel extends BottomSheetDialog {
    /**
     * Set on the first onStart that finds the sheet view and reused on later starts.
     */
    public BottomSheetBehavior bottomSheetBehavior;

    /**
     * Adapter for the background-music entry list.
     */
    public class BGMRecyclerViewAdapter extends RecyclerView.Adapter {
        public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
            public ViewHolder(View view) {
                super(view);
            }
        }

        @Override
        public final int getItemCount() {
            throw null;
        }

        @Override
        public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
            ViewHolder viewHolder2 = (ViewHolder) viewHolder;
            throw null;
        }

        @Override
        public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The row is inflated against the parent for its layout params but not attached, since
            // RecyclerView attaches rows itself.
            View inflate = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(com.soldaren.melnorix.R.layout.trtcvoiceroom_audio_bgm_entry_item, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(inflate);
            TextView textView = (TextView) inflate.findViewById(com.soldaren.melnorix.R.id.tv_bgm_title);
            return viewHolder;
        }
    }

    /**
     * Adapter for the main effect entry list.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter {
        public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
            public ViewHolder(View view) {
                super(view);
            }
        }

        @Override
        public final int getItemCount() {
            throw null;
        }

        @Override
        public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
            ViewHolder recyclerViewAdapterViewHolder = (ViewHolder) viewHolder;
            throw null;
        }

        @Override
        public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Same inflate pattern as the music rows: the parent supplies layout params, and
            // RecyclerView attaches the row.
            View inflate = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(com.soldaren.melnorix.R.layout.trtcvoiceroom_audio_main_entry_item, viewGroup, false);
            ViewHolder recyclerViewAdapterViewHolder = new ViewHolder(inflate);
            CircleImageView circleImageView = (CircleImageView) inflate.findViewById(com.soldaren.melnorix.R.id.img_item);
            TextView textView = (TextView) inflate.findViewById(com.soldaren.melnorix.R.id.tv_title);
            return recyclerViewAdapterViewHolder;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The window layout is set after super.onCreate, so it is applied after the dialog's own
        // setup.
        super.onCreate(bundle);
        // The dialog window covers the screen instead
        // of wrapping the sheet.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The lookup runs only while nothing is cached; if the container is not found the field
        // stays null.
        if (this.bottomSheetBehavior == null) {
            // design_bottom_sheet is the id of the Material sheet container inside the dialog
            // window.
            View findViewById = getWindow().findViewById(R.id.design_bottom_sheet);
            if (findViewById != null) {
                this.bottomSheetBehavior = BottomSheetBehavior.from(findViewById);
            }
        }
        // The sheet opens fully rather than at its peek height.
        this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final void show() {
        super.show();
        MiscUtils instance;
        // Both the null check and the creation happen under the class lock, so concurrent callers
        // create at most one instance.
        synchronized (MiscUtils.class) {
            if (MiscUtils.instance == null) {
                MiscUtils.instance = new MiscUtils(0);
            }
            instance = MiscUtils.instance;
        }
        instance.getClass();
        throw null;
    }

    /**
     * Protected, so only subclasses or classes in this package can create the panel.
     */
    protected AudioEffectPanel(Context context) {
        super(context);
    }
}
