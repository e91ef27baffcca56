/*
 * Bus event carrying a PK's duration, with a possibly null PK id.
 */
package app.lantaren.event

import app.util2.RxBus
import com.galviza.func.lantaren.data.PkDuration

class PkDurationEvent(
    val pkId: Long?,
    val pkDuration: PkDuration,
) : RxBus.BusEvent()
