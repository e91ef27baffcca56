/*
 * Bus event carrying one ValriLorModel, which ValriLorDispatcher queues on arrival.
 */
package app.valrilor

import app.util2.RxBus
import com.galviza.audiolive.common.data.custommsg.ValriLorModel

class ValriLorModelEvent(val model: ValriLorModel) : RxBus.BusEvent()
