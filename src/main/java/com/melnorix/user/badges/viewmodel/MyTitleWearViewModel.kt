/*
 * Loads the user's titles for a title-wearing screen, places worn ones into six fixed slots and
 * saves the chosen titles. loadData first resets the slots to six empty placeholders. Each title
 * with status 2 and an order from 1 to 6 is then put both into slots at order minus one and into
 * titlesByOrder. The slots go to titleListLiveData and the full list goes to postItems.
 * saveWearTitles sends titlesByOrder as a JSON array of titleId and order, and posts to
 * saveSuccess when the server accepts it.
 */
package com.melnorix.user.badges.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import kotlinx.coroutines.launch
import app.api2.ServiceFactory
import app.api4.UserApi

class MyTitleWearViewModel : SweetBaseViewModel() {
    /**
     * Holds six entries after resetSlots, with placeholders built with isEmpty = true in the empty
     * places.
     */
    val slots = arrayListOf<TitleDetailData>()
    /**
     * Keyed by order 1 to 6; a later title with the same order replaces the earlier one here and
     * in slots.
     */
    val titlesByOrder = hashMapOf<Int, TitleDetailData>()

    val titleListLiveData = MutableLiveData<List<TitleDetailData>>()
    val resultLiveData = MutableLiveData<Any>()
    val saveSuccess = MutableLiveData<Boolean>()

    override fun loadData(params: Any?, refresh: Boolean) {
        viewModelScope.launch {
            // Any exception becomes a null response, which is then handled like a failed one.
            val response = try {
                ServiceFactory.createApi(UserApi::class.java).getMyTitles()
            } catch (e: Exception) {
                null
            }
            if (response?.isSuccess() == true) {
                resetSlots()
                val data = response.body
                if (!data.isNullOrEmpty()) {
                    data.forEach {
                        if (it.status == 2) {
                            if (titlesByOrder.size > 6) return@forEach
                            val order = it.order!!
                            // E.g. order 4 goes to slots[3]; titles with orders outside 1 to 6 are
                            // skipped.
                            if (order in 1..6) {
                                titlesByOrder[order] = it
                                slots[order - 1] = it
                            }
                        }
                    }
                    titleListLiveData.postValue(slots)
                    postItems(data, refresh)
                } else {
                    titleListLiveData.postValue(slots)
                    postItems(emptyList(), refresh)
                }
            } else {
                // error response
                if (refresh) {
                    // On failure a refresh clears the slots while a load-more keeps them, and
                    // postItems receives null.
                    resetSlots()
                }
                titleListLiveData.postValue(slots)
                postItems(null, refresh)
            }
        }
    }

    fun saveWearTitles() {
        viewModelScope.launch {
            try {
                val array = JsonArray()
                titlesByOrder.values.forEach {
                    val obj = JsonObject().apply {
                        // titleSeriesId is what gets sent under the titleId key.
                        addProperty("titleId", it.titleSeriesId)
                        addProperty("order", it.order)
                    }
                    array.add(obj)
                }
                val response = ServiceFactory.createApi(UserApi::class.java).wearTitle(array)
                // A failed response or an exception gives no toast and no saveSuccess post.
                if (response.isSuccess()) {
                    ToastUtils2.showToastRes(R.string.toast_save_successfully)
                    saveSuccess.postValue(false)
                }
            } catch (e: Exception) {
                // 保存失败时静默忽略
            }
        }
    }

    companion object {
        /**
         * As an extension in the companion it can be called as resetSlots() inside the class;
         * slots must be refilled to six entries before loadData indexes into it.
         */
        fun MyTitleWearViewModel.resetSlots() {
            titlesByOrder.clear()
            slots.clear()
            repeat(6) {
                slots.add(TitleDetailData(isEmpty = true))
            }
        }
    }
}
