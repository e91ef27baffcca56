/*
 * Loads the reward groups for the list, and only when refresh is true. It fetches them from
 * FamilyApi, marks each group's first and last entries, flattens all groups into one list and
 * posts it.
 */
package com.galviza.func.family.reward

import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.func.family.helper.FamilyApi
import kotlinx.coroutines.launch

class RewardViewModel : SweetBaseViewModel() {
    override fun loadData(callArg: Any?, refresh: Boolean) {
        if (refresh) {
            viewModelScope.launch {
                // A thrown exception becomes null, so a failed request takes the same path as an
                // unsuccessful response.
                val body = try {
                    ServiceFactory.createApi(FamilyApi::class.java).getExperienceExplain()
                } catch (e: Exception) {
                    null
                }
                val list = ArrayList<RewardRank.RewardRankEntry>()
                if (body?.isSuccess == true) {
                    body.body?.forEach {
                        // A group with a single entry gets both marks: it is selected, carries the
                        // rankName and is expanded.
                        it.rewardList?.firstOrNull()?.apply {
                            selected = true
                            rankName = it.rankName
                        }
                        it.rewardList?.lastOrNull()?.apply {
                            expanded = true
                        }
                        it.rewardList?.let { rewards -> list.addAll(rewards) }
                    }
                    postItems(list, refresh)
                    postItems(emptyList(), false)
                } else {
                    // On failure, null is posted in place of a list.
                    postItems(null, refresh)
                }
            }
        }
    }

}
