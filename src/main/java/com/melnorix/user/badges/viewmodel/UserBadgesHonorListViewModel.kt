/*
 * Loads a badge score ranking and the current user's own score and publishes both through
 * LiveData. loadData sends the full ranking to honorList and only the tail past the first three
 * entries to the paged list through postItems. loadUserScore runs on its own and does not depend
 * on loadData. A network exception becomes a null response, which then leads to an empty or null
 * post.
 */
package com.melnorix.user.badges.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api4.UserApi
import com.galviza.audiolive.common.data.badge.BadgeScoreRankingData
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import kotlinx.coroutines.launch

class UserBadgesHonorListViewModel: SweetBaseViewModel() {

    /**
     * Holds the whole ranking, top three included, and is set to an empty list whenever a response
     * is empty or fails.
     */
    val honorList = MutableLiveData<List<BadgeScoreRankingData>>()

    val userScore = MutableLiveData<BadgeScoreRankingData>()

    override fun loadData(data: Any?, isRefresh: Boolean) {
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(UserApi::class.java).getBadgeScoreRanking()
            } catch (e: Exception) {
                null
            }
            // A success with entries takes this branch, a success with a null or empty body takes
            // the next one, and a failure or exception takes the last.
            if (response?.isSuccess() == true && !response.body.isNullOrEmpty()) {
                // Any exception thrown inside the block is caught and dropped, so nothing more is
                // posted for that load.
                runCatching {
                    honorList.postValue(response.body)
                    // the paged list only gets the entries after the first three
                    val tempList = mutableListOf<BadgeScoreRankingData>()
                    // For 5 entries, subList(3, 5) keeps indexes 3 and 4; for 3 or fewer, an empty
                    // list is posted.
                    if (response.body?.size!! > 3) {
                        tempList.addAll(response.body?.subList(3, response.body?.size!!)!!)
                    }
                    postItems(tempList, isRefresh)
                }
            } else if (response?.isSuccess() == true) {
                honorList.postValue(emptyList())
                postItems(emptyList(), isRefresh)
            } else {
                honorList.postValue(emptyList())
                // Null rather than an empty list marks a failed request, which keeps it apart from
                // an empty successful result.
                postItems(null, isRefresh)
            }
        }
    }

    fun loadUserScore() {
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(UserApi::class.java).getUserBadgeScore(UserInfoService.getUserId().orEmpty())
            } catch (e: Exception) {
                null
            }
            if (response?.isSuccess() == true && response.body != null) {
                userScore.postValue(response.body)
            } else {
                // Null is posted on failure, so observers do not keep showing an earlier score.
                userScore.postValue(null)
            }
        }
    }


    /**
     * The factory ignores modelClass and always returns a new UserBadgesHonorListViewModel cast to
     * T.
     */
    class Factory: ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserBadgesHonorListViewModel() as T
        }
    }
}
