package app.lantaren.event

import app.util2.RxBus
import com.galviza.func.lantaren.data.PkRule

/**
 * Bus event carrying the PK rule picked in CreatePkListFragment for the room pkId (-1 when the
 * room id was not known).
 */
class PkMemberResult(
    val pkId: Long?,
    val pkRule: PkRule,
) : RxBus.BusEvent()
