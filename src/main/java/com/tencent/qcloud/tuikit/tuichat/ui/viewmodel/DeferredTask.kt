/*
 * Packs the arguments for one of two deferred calls into a Runnable that can be run later. Each
 * constructor fixes type and stores its arguments in the shared untyped fields. run() switches on
 * type and casts the fields back to the types that constructor accepted.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel

import androidx.recyclerview.widget.RecyclerView
import top.leefeng.datepicker.DatePickerView

// 延迟任务
class DeferredTask : Runnable {
    /**
     * Only the constructors set this, to 0 or 1.
     */
    val type: Int
    val 事件ID: String
    val 事件描述: Any?
    val source: Any?
    val target: Any?
    // 类型0：交给 TUIC2CChatViewModel.insertCorpusRec 处理
    // 类型1：取 source 列表的 DateAdapter，连同 事件ID 和 target 的取值一起交给 DatePickerView
    constructor(事件ID: String, 事件描述: String, source: String, target: TUIC2CChatViewModel) {
        type = 0
        this.事件ID = 事件ID
        this.事件描述 = 事件描述
        this.source = source
        this.target = target
    }

    constructor(source: RecyclerView, target: RecyclerView, 事件ID: String, 事件描述: DatePickerView) {
        type = 1
        this.事件ID = 事件ID
        this.事件描述 = 事件描述
        this.source = source
        this.target = target
    }

    override fun run() {
        when(type) {
            0 -> TUIC2CChatViewModel.insertCorpusRec(
                this.事件ID,
                this.事件描述 as String,
                this.source as String,
                this.target as TUIC2CChatViewModel
            )
            else -> {
                // These casts hold because only the second constructor sets a type other than 0.
                val view = 事件描述 as DatePickerView
                val adapter = (source as RecyclerView).adapter as DatePickerView.DateAdapter
                view.a(adapter, listOf(事件ID, view.c(target as RecyclerView)))
            }
        }

    }
}
