package com.galviza.func.lantaren.ui.popwidget.valrilor.view

import com.galviza.audiolive.common.data.custommsg.ValriLorModel

import app.util2.RxBus

/**
 * Bus event that carries a ValriLorModel to its subscribers.
 */
class ValriLorEvent(@JvmField val valriLorModel: ValriLorModel) : RxBus.BusEvent()
