/*
 * Loads one family's star ranking of a single type. On a refresh, up to three entries go to stars
 * for the top list and the rest go to postItems. Each entry that reaches postItems has its type
 * set to this model's type.
 */
package com.galviza.func.family.star

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.family.api.FamilyApi
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.func.family.data.FamilyStar
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

class FamilyStarListViewModel(private val familyId: String?, private val type: String?) :
    SweetBaseViewModel() {
    val stars = MutableLiveData<List<FamilyStar>>()
    override fun loadData(last: Any?, isRefresh: Boolean) {
        viewModelScope.launch {
            // A refresh requests page 1; otherwise the page number comes from last, or from the
            // last entry in stars when last is null.
            val pageNum = if (isRefresh) {
                1
            } else if (last == null) {
                stars.value?.lastOrNull()?.pageNum
            } else {
                (last as? FamilyStar)?.pageNum
            }
            // Any exception becomes a null response and takes the failure branch.
            val response: ResponseEntity<List<FamilyStar>?>? = try {
                ServiceFactory.create(FamilyApi::class.java).getFamilyStars(familyId, type, pageNum)
            } catch (e: Exception) {
                null
            }
            if (response?.isSuccess == true && isRefresh) {
                // The first three stars go to the top list, the rest to the paged list.
                val displayCount = minOf(3, response.body?.size ?: 0)
                stars.postValue(ArrayList<FamilyStar>().apply {
                    addAll(
                        response.body?.take(displayCount) ?: emptyList()
                    )
                })
                postItems(
                    response.body?.drop(displayCount)?.map { it.apply { this.type = this@FamilyStarListViewModel.type } },
                    isRefresh
                )
            } else {
                // While stars holds fewer than three entries, a load-more posts an empty list and
                // ignores the response.
                if (!isRefresh && (stars.value?.size ?: 0) < 3) {
                    postItems(emptyList(), isRefresh)
                } else {
                    postItems(response?.body?.map {
                        it.apply { this.type = this@FamilyStarListViewModel.type }
                    }, isRefresh)
                }
            }
        }
    }

    class Factory(private val familyId: String?, private val type: String?):ViewModelProvider.Factory{
        /**
         * Ignores modelClass and always builds a FamilyStarListViewModel with this factory's id
         * and type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FamilyStarListViewModel(familyId,type) as T
        }
    }
}
