/*
 * A click listener holding a fragment, a serializable and one more object, dispatching on the
 * constructor's int. Value 0 passes them with the view to PhotoEditFragment.onPreviewClicked. Any
 * other value treats them as a PK seat list fragment, a string and a main seat layout binding for
 * RoomPKSeatListFragment.onMainSeatClick.
 */
package com.melnorix.user.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.melnorix.user.model.PhotoModel;
import com.galviza.func.lantaren.databinding.TrtcvoiceroomItemPkSeatLayoutMainBinding;
import com.galviza.func.lantaren.ui.room.fragment.RoomPKSeatListFragment;

import java.io.Serializable;

public final class PhotoEditClickHandler implements View.OnClickListener {
    public final int switching_field;
    public final Fragment f$0;
    public final Serializable f$1;
    public final Object f$2;

    public PhotoEditClickHandler(Fragment fragment, Serializable serializable, Object obj, int i) {
        this.switching_field = i;
        this.f$0 = fragment;
        this.f$1 = serializable;
        this.f$2 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                // f$0 is declared as Fragment but must hold a BottomMenuNewFragment in this case,
                // or the cast throws.
                PhotoEditFragment.onPreviewClicked((BottomMenuNewFragment) this.f$0, (PhotoEditFragment) this.f$1, (PhotoModel) this.f$2, view);
                return;
            default:
                RoomPKSeatListFragment.onMainSeatClick((RoomPKSeatListFragment) this.f$0, (String) this.f$1, (TrtcvoiceroomItemPkSeatLayoutMainBinding) this.f$2, view);
                return;
        }
    }
}
