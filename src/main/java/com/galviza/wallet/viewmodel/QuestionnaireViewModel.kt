/*
 * Loads a feedback questionnaire and sends a filled-in one back, exposing results and progress
 * through LiveData. `loadQuestionnaire` wraps each entry of the response in a
 * FailQuestionnaireItemData and publishes the customer id. `commit` sets `committing` to true and
 * then false around the request. When the request succeeds, it stores the response body in the
 * user-scoped SpKv store.
 */
package com.galviza.wallet.viewmodel

import util.putString
import app.util2.SpKv
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory as ApiServiceFactory
import app.wallet.WalletApi
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.wallet.data.CommitData
import com.galviza.wallet.data.FailQuestionnaireItemData
import kotlinx.coroutines.launch

class QuestionnaireViewModel : ViewModel() {
    val questionItems = MutableLiveData<List<FailQuestionnaireItemData>?>()
    val customerId = MutableLiveData<String>()
    val committing = MutableLiveData<Boolean>()
    /** The page the questionnaire sheet opens once loading ends. */
    val jumpUrl = MutableLiveData<String>()

    fun commit(body: CommitData) {
        viewModelScope.launch {
            committing.postValue(true)
            // A thrown exception becomes a null response, so a failed send still clears
            // `committing` and stores nothing.
            val response = try {
                ApiServiceFactory.createApi(WalletApi::class.java).commitFeedback(body)
            } catch (e: Exception) {
                null
            }
            committing.postValue(false)
            if (response?.isSuccess == true) {
                // The key is "fail_questionnaire_msg" in the store named after the user id, or
                // with no prefix when no user is known.
                SpKv.getInstance("${UserInfoService.getUserInfo()?.userId?.toString() ?: ""}USER_INFO_SP").putString2("fail_questionnaire_msg", response.body, true)
            }
        }
    }

    fun loadQuestionnaire() {
        viewModelScope.launch {
            val response = try {
                ApiServiceFactory.createApi(WalletApi::class.java).getFeedbackQuestionnaire()
            } catch (e: Exception) {
                null
            }
            // A failed or thrown request leaves `body` null, so null is posted for both the items
            // and the customer id.
            val body = response?.body
            questionItems.postValue(body?.contents?.map {
                FailQuestionnaireItemData(it)
            })
            customerId.postValue(body?.customerId)
        }
    }
}
