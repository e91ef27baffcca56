/*
 * Fetches a family ranking from FamilyApi on refresh and splits it. Up to three leading entries go
 * to rankItems, and the rest go through the base class's postItems.
 */
package com.galviza.func.family.rank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.data.model.FamilyInfo3
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.func.family.helper.FamilyApi
import kotlinx.coroutines.launch
import kotlin.math.min

class FamilyRankViewModel: SweetBaseViewModel() {
    /**
     * Both are set by the owner before loadData; rankType "1" sends an empty refer instead.
     */
    var refer:String?=null
    var rankType: String? = null
    val rankItems = MutableLiveData<MutableList<FamilyInfo3>>()

    override fun loadData(targetId: Any?, isRefresh: Boolean) {
        // Non-refresh calls load nothing.
        if (isRefresh){
            viewModelScope.launch {
                // Any exception becomes null and falls into the else branch.
                val rsp = try {
                    ServiceFactory.createApi(FamilyApi::class.java)
                        .getRank(rankType, if (rankType == "1") "" else refer)
                } catch (ex: Exception) {
                    null
                }
                if (rsp != null && rsp.isSuccess()) {
                    // The first three entries are posted separately; the rest feed the list.
                    val topSize = min(3, rsp.body?.size ?: 0)
                    // Example: 10 entries give topSize 3, so rankItems gets 3 and postItems gets
                    // 7; a null body gives 0 and an empty list.
                    rankItems.postValue(rsp.body?.take(topSize).orEmpty().toMutableList())
                    postItems(
                        rsp.body?.drop(topSize),
                        isRefresh
                    )
                    // An empty non-refresh page follows the refresh page.
                    postItems(emptyList(), isRefresh = false)
                } else {
                    // Posts a failed response's body too, which may be null.
                    postItems(rsp?.body, isRefresh)
                }
            }
        }
    }
}
