/*
 * Loads the recommended-users list for a paged list view model, choosing between two user API
 * calls by sourceType. The sourceType and thirdUserIds fields must be set before loadData runs,
 * either by the Factory, by initFromFacebook or by direct assignment. A sourceType of "contact"
 * sends the third-party ids as an address-book channel request, and every other value asks for the
 * general recommendations. Each load runs in viewModelScope and hands its rows to postItems.
 */
package com.melnorix.user.ui.friends

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api4.UserApi
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

class RecDetailListViewModel : SweetBaseViewModel() {
    /**
     * Read first by every loadData call, so reading it before any assignment throws
     * UninitializedPropertyAccessException; the Factory sets it to an empty string for that
     * reason.
     */
    lateinit var sourceType: String
    /**
     * Sent only by the "contact" branch of loadData; the other branch never reads it.
     */
    lateinit var thirdUserIds: ArrayList<String>

    /** The Facebook authorisation code the page was opened with; kept for the channel request. */
    var fbCode: String? = null

    /** Facebook friends: the list loads the general recommendations, with no third-party ids. */
    fun initFromFacebook(code: String?) {
        // Any value other than "contact" takes the general recommendation request in loadData.
        sourceType = "facebook"
        thirdUserIds = ArrayList()
        fbCode = code
    }
    override fun loadData(any: Any?, isRefresh: Boolean) {
        if (sourceType == "contact") {
            viewModelScope.launch {
                var result: ResponseEntity<*>? = null
                try {
                    result =
                        ServiceFactory.createApi(UserApi::class.java).recommendChannelUsers(
                            mapOf(
                                "channelType" to "ADDRESSBOOK",
                                "thirdUserIds" to thirdUserIds,
                            )
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This first post happens whether the request worked or not: a thrown request
                // leaves result null, so postItems gets a null list with the caller's refresh
                // flag.
                postItems(
                    items = result?.body as List<Any>?,
                    isRefresh = isRefresh
                )
                // Only a successful response adds a second, empty post marked as not a refresh; a
                // failed or thrown request stops after the first post.
                if (result?.isSuccess() == true) {
                    postItems(emptyList(), false)
                }
            }
        } else {
            viewModelScope.launch {
                var result: ResponseEntity<*>? = null
                try {
                    result =
                        ServiceFactory.createApi(UserApi::class.java).getRecommendUsers()
                } catch (e: Exception) {
                    // a failed request is posted as a missing result
                }
                postItems(
                    items = result?.body as List<Any>?, isRefresh = isRefresh
                )
                if (result?.isSuccess() == true) {
                    postItems(emptyList(), false)
                }
            }
        }
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RecDetailListViewModel().apply {
                // An empty sourceType falls into the else branch of loadData, so a model from this
                // factory loads the general recommendations until a caller changes the field.
                sourceType = ""
                thirdUserIds = arrayListOf()
            } as T
        }
    }

}
