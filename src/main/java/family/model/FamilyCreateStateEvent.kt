package family.model

import app.util2.RxBus

/**
 * Posted by the family level picker (BottomSheetFamilyLevelDialog) when a value is confirmed; the
 * create / edit family form takes it. [selectedFamilyType] says which requirement was picked
 * (1 user level, 2 VIP level), [selectedLevel] the level, [selectedFamilyTag] an optional label.
 */
class FamilyCreateStateEvent : RxBus.BusEvent() {
    var selectedFamilyType: Int? = null
    var selectedFamilyTag: String? = null
    var selectedLevel: Int = 0
}
