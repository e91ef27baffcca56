/*
 * Bus event announcing a PK start with its info and both seat lists.
 */
package app.lantaren.event

import app.util2.RxBus
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity

/**
 * Only pkId and pkInfo may be null; both seat lists are required.
 */
class PkStartEvent(
    val pkId: Long?,
    val pkInfo: PkInfo?,
    val blueList: List<LantaRenSeatEntity>,
    val redList: List<LantaRenSeatEntity>,
) : RxBus.BusEvent()
