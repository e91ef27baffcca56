/*
 * Bus event pairing a ValriLorModel with a result string.
 */
package app.valrilor

import app.util2.RxBus
import com.galviza.audiolive.common.data.custommsg.ValriLorModel

class ValriLorResultEvent(val valriLorModel: ValriLorModel, val resStr: String) : RxBus.BusEvent()
