/*
 * Removes a user from the CP display. If the id matches the CP slot, the first filled cpSlots
 * entry is promoted to CP and the rest are repadded. Otherwise, matching entries are filtered out
 * of cpSlots.
 */
package com.melnorix.user.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.melnorix.user.model.IntimacyRankItem
import kotlinx.coroutines.launch

/**
 * 删除CP展示列表中的CP
 * 如果目标是CP位：列表中第一个CP补上CP位，其余留在列表
 * 否则直接从列表过滤
 */
internal inline fun MyCpViewModel.deleteCpById(deleteUserId: String) {
    viewModelScope.launch {
        val nowCp = cpSlots.value
        val tmp = ArrayList<IntimacyRankItem>()
        // 情况1：删除的是CP位，目标在cpSlot里
        if (cpSlot.value != null && TextUtils.equals(cpSlot.value?.userId, deleteUserId)) {
            // 列表中第一个CP→CP位，其余→普通展示
            if (nowCp.isNullOrEmpty()) {
                // With no list to promote from, the CP slot is cleared and three empty slots are
                // posted.
                cpSlot.postValue(null)
                repeat(3) { tmp.add(IntimacyRankItem(null, 0)) }
            } else {
                var tmpCp: IntimacyRankItem? = null
                // For example, [B, C, empty] makes B the CP and leaves [C, empty], which is padded
                // to [C, empty, empty]. If no entry is filled, tmpCp stays null and the CP slot is
                // cleared.
                nowCp.forEach { item ->
                    if (item.position == 1 && tmpCp == null) {
                        tmpCp = item
                    } else {
                        tmp.add(item)
                    }
                }
                cpSlot.postValue(tmpCp)
                MyCpViewModel.padSlots(this@deleteCpById, tmp)
            }
            cpSlots.postValue(tmp)
            // Returns here so the filter path below does not also run.
            return@launch
        }

        // 情况2：删除的是普通列表任意一项
        nowCp?.forEach { item ->
            if (!TextUtils.equals(item.userId, deleteUserId)) tmp.add(item)
        }
        // For example, deleting C from [B, C, empty] leaves [B, empty], which is padded to [B,
        // empty, empty].
        MyCpViewModel.padSlots(this@deleteCpById, tmp)
        cpSlots.postValue(tmp)
    }
}
