/*
 * Supplies the empty-state view for a LoadSir-managed contact list by inflating its own layout;
 * attaching adds nothing beyond the base callback.
 */
package com.galviza.func.family.invite.list;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.soldaren.melnorix.R;

public class EmptyContactCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.loadsir_contact_empty;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }
}
