/*
 * A subclass that turns the non-CP intimacy entries into cpSlots, using the same padding as the
 * confidant slots. It also provides padSlots so the delete extension can repad a list after
 * editing it.
 */
package com.melnorix.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.melnorix.user.model.IntimacyRankItem
import com.galviza.audiolive.common.data.IntimacyListRp

/**
 * 我的CP专属实现
 * cpSlots 存放除CP位外的其余CP展示列表
 */
class MyCpViewModel : MyCpBaseViewModel() {

    val cpSlots = MutableLiveData<List<IntimacyRankItem>>()

    // 子类小需求：补位逻辑
    override fun onConfidantsLoaded(plainList: ArrayList<IntimacyListRp.IntimacyItemRp>) {
        // For example, [B] becomes [B, empty, empty] and [B, C, D] becomes [B, C, D, empty], while
        // an empty list becomes three empties.
        val tmp = ArrayList<IntimacyRankItem>()
        if (plainList.isEmpty()) {
            repeat(3) { tmp.add(IntimacyRankItem(null, 0)) }
        } else {
            plainList.forEach { tmp.add(IntimacyRankItem(it, 1)) }
            val need = 3 - tmp.size
            if (need > 0) {
                repeat(need) { tmp.add(IntimacyRankItem(null, 0)) }
            } else {
                tmp.add(IntimacyRankItem(null, 0))
            }
        }
        cpSlots.postValue(tmp)
    }

    companion object {
        /**
         * CP列表补位规则：不足3条补空；最后一条非空则追加空槽
         */
        @JvmStatic
        fun padSlots(
            vm: MyCpViewModel,
            tmp: ArrayList<IntimacyRankItem>,
        ) {
            // Edits tmp in place and does not post it. An empty slot is appended only after a
            // filled last entry, so [A, empty] becomes [A, empty, empty].
            val need = 3 - tmp.size
            if (need > 0) {
                repeat(need) { tmp.add(IntimacyRankItem(null, 0)) }
            }
            // 最后一条不为空→追加一个补位
            if (tmp.isNotEmpty() && tmp[tmp.size - 1].position != 0) {
                tmp.add(IntimacyRankItem(null, 0))
            }
        }
    }
}
