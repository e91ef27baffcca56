/*
 * LoadSir callback whose view is the loadsir_equipment_empty layout, which onCreateView returns as
 * a layout resource id.
 */
package com.galviza.func.backpack.list;

import com.kingja.loadsir.callback.Callback;
import com.soldaren.melnorix.R;

public class EquipmentEmptyCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.loadsir_equipment_empty;
    }

}
