/*
 * Removes every confidant slot whose userId matches the id, then repads the rest from the current
 * LiveData value. At least three slots remain, and an empty slot is added at the end if the last
 * one is filled.
 */
package com.melnorix.user.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.melnorix.user.model.IntimacyRankItem
import kotlinx.coroutines.launch

/**
 * 删除红颜知己
 * 从红颜位中移除目标后重新补位
 */
internal inline fun MyCpBaseViewModel.deleteConfidantById(deleteUserId: String) {
    viewModelScope.launch {
        val nowConfidants = confidantSlots.value

        // 遍历移除目标
        val plains = ArrayList<IntimacyRankItem>()
        nowConfidants?.forEach { item ->
            if (!TextUtils.equals(item.userId, deleteUserId)) plains.add(item)
        }

        // For example, deleting B from [A, B, C, empty] gives [A, C, empty]. Here need is 0 and
        // the last slot is already empty, so nothing is added.
        val need = 3 - plains.size
        if (need > 0) {
            repeat(need) { plains.add(IntimacyRankItem(null, 0)) }
        }

        // 最后一条不为空→追加一个空位
        if (plains.isNotEmpty() && plains[plains.size - 1].position != 0) {
            // Only reached when the last slot is filled, for example four filled slots with none
            // removed.
            plains.add(IntimacyRankItem(null, 0))
        }

        confidantSlots.postValue(plains)
    }
}
