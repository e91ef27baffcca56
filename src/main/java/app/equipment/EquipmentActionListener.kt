package app.equipment

import android.view.View
import com.galviza.func.backpack.data.Equipment

/**
 * What a backpack list row reports to its host (BackpackListFragment): a tap on an item selects
 * it, and the row's own tap lands in the same place.
 */
interface EquipmentActionListener {

    /** An item was tapped; null clears the selection. */
    fun onEquipmentClick(equipment: Equipment?)

    /** The row view [v] of [equipment] was tapped. */
    fun onEquipmentActionClicked(equipment: Equipment, v: View?) {
        onEquipmentClick(equipment)
    }
}
