/*
 * Loads the current user's intimacy list and CP task list, then splits the result into LiveData
 * for one CP slot, a padded list of confidant slots and the task data. loadIntimacyList moves
 * status from 0 to 3 on any failure, or to 2 on success. refresh reloads only the intimacy list
 * and leaves status untouched. The first cpList entry becomes the CP slot, and the remaining
 * entries go to onConfidantsLoaded, which subclasses override to build their own slot lists. Every
 * value is published with postValue, so observers receive it on the main thread.
 */
package com.melnorix.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api4.UserApi
import app.dispatch2.AppUtils2
import com.melnorix.user.model.IntimacyRankItem
import com.melnorix.user.net.model.rp.CpTaskListItemRp
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.user.UserInfoService
import kotlinx.coroutines.launch

/**
 * 我的CP / 我的红颜知己共用基类
 * 父类统一封装：
 * status 网络请求状态、intimacyData 亲密度任务、cpSlot CP位、confidantSlots 红颜位
 */
abstract class MyCpBaseViewModel : ViewModel() {

    // 页面加载状态 0加载中 2成功 3错误
    val status = MutableLiveData(0)

    // ========== 公共数据 ==========
    // CP位
    val cpSlot = MutableLiveData<IntimacyRankItem?>()

    // 红颜知己位 不足3个用空位补齐，否则末尾追加一个空位
    val confidantSlots = MutableLiveData<List<IntimacyRankItem>>()

    // 亲密度等级任务数据
    val intimacyData = MutableLiveData<List<CpTaskListItemRp>>()

    /**
     * 拉取亲密度列表接口
     */
    fun loadIntimacyList() {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a pending
        // request posts nothing afterwards.
        viewModelScope.launch {
            AppUtils2.postInt(0, status)
            try {
                // A missing user id is sent as an empty string rather than null.
                val entity = ServiceFactory.createApi(UserApi::class.java).getIntimacyList(UserInfoService.getUserId().orEmpty())
                if (entity == null|| !entity.isSuccess()) {
                    status.postValue(3)
                    return@launch
                }
                // The task list is requested only after the intimacy list succeeds. If either
                // request fails, status becomes 3 and the slot and task data keep their old
                // values.
                val taskEntity = ServiceFactory.createApi(UserApi::class.java).getCpTaskList()
                if (taskEntity == null || !taskEntity.isSuccess()) {
                    status.postValue(3)
                    return@launch
                }
                // If body is null, both lists are null, which yields no CP and three empty
                // confidant slots.
                val rp = entity.body
                // 分发数据到对应位
                applyIntimacyList(rp?.cpList)
                buildSlotList(rp?.confidantList)
                status.postValue(2)
                intimacyData.postValue(taskEntity.body)
            } catch (e: Exception) {
                // Exceptions from either request or from the slot builders all end here.
                AppUtils2.postInt(3, status)
            }
        }
    }

    /**
     * 列表第一项为CP，其余交给子类处理
     * list 原始接口数据
     */
    fun applyIntimacyList(list: List<IntimacyListRp.IntimacyItemRp>?) {
        var tmpCp: IntimacyListRp.IntimacyItemRp? = null
        // 红颜/普通列表，下标1开始，跳过CP
        val tmpPlain = ArrayList<IntimacyListRp.IntimacyItemRp>()

        // Index 0 is taken as the CP, so [A, B, C] gives CP A and the plain list [B, C]. A null or
        // empty list gives no CP and an empty plain list.
        list?.forEachIndexed { index, item ->
            if (index == 0) tmpCp = item
            else tmpPlain.add(item)
        }
        // 给CP对应 position 赋值
        cpSlot.postValue(tmpCp?.let { IntimacyRankItem(it, 1) } ?: null)
        onConfidantsLoaded(tmpPlain)
    }

    /**
     * The result always has at least three entries and always ends with an empty slot. For
     * example, none gives three empties, [A] gives [A, empty, empty], and [A, B, C] gives [A, B,
     * C, empty].
     */
    private fun buildSlotList(ms: List<IntimacyListRp.IntimacyItemRp>?) {
        val result = ArrayList<IntimacyRankItem>()
        if (ms.isNullOrEmpty()) {
            repeat(3) {
                result.add(IntimacyRankItem(null, 0))
            }
        } else {
            ms.forEach {
                result.add(IntimacyRankItem(it, 1))
            }
            val need = 3 - result.size
            if (need > 0) {
                repeat(need) { result.add(IntimacyRankItem(null, 0)) }
            } else {
                result.add(IntimacyRankItem(null, 0))
            }
        }
        confidantSlots.postValue(result)
    }

    /**
     * 子类实现：接收除CP外的普通列表，自行补位
     * plainList 拆分后的剩余rows
     */
    open fun onConfidantsLoaded(plainList: ArrayList<IntimacyListRp.IntimacyItemRp>) {
        // 子类重写实现
    }

    /**
     * 刷新CP位和红颜位数据
     */
    fun refresh() {
        // Failures and exceptions are dropped here without touching status, so the current slots
        // stay on screen.
        viewModelScope.launch {
            try {
                val userApi = ServiceFactory.createApi(UserApi::class.java)
                val entity = userApi.getIntimacyList(UserInfoService.getUserId().orEmpty())
                if (entity == null|| !entity.isSuccess()) {
                    return@launch
                }
                // 分发数据到对应位
                val rp = entity.body
                applyIntimacyList(rp?.cpList)
                buildSlotList(rp?.confidantList)
            } catch (e: Exception) {
                // 刷新失败时忽略
            }
        }
    }
}
