/*
 * Loads a badge wall one page at a time with a cursor. A refresh requests with no cursor. Each
 * successful page with entries stores the response's lastId for the next call, and badgeType is
 * sent unchanged with every request. A failure or exception posts null to the paged list.
 */
package com.melnorix.user.badges.viewmodel

import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api4.UserApi
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import kotlinx.coroutines.launch

class UserBadgesListV2ViewModel: SweetBaseViewModel() {

    var badgeType: Int? = null
    /**
     * The cursor is left unchanged after an empty page, so the next non-refresh load asks for the
     * same cursor again.
     */
    var lastId: Int? = null

    override fun loadData(data: Any?, isRefresh: Boolean) {
        viewModelScope.launch {
            val response = try {
                val requestId = if (isRefresh) null else lastId
                ServiceFactory.createApi(UserApi::class.java).getBadgeWall(badgeType, requestId)
            } catch (e: Exception) {
                null
            }
            if (response?.isSuccess() == true) {
                if (!response.body?.details.isNullOrEmpty()) {
                    lastId = response.body?.lastId
                    postItems(response.body?.details, isRefresh)
                } else {
                    //empty result
                    postItems(emptyList(), isRefresh)
                }
            } else {
                postItems(null, isRefresh)
            }
        }
    }

}
