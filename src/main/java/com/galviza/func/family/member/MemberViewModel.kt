/*
 * Loads family member pages for a list screen and tags every loaded member with the current status
 * before handing the list to postItems. It picks one of three endpoints from status and
 * searchMode. The caller sets familyId, status, keyword and searchMode before loadData runs,
 * because each request reads them at call time. The not_active branch also broadcasts the list's
 * inactivity settings on RxBus. sendTaskInvitations passes the reminder request on to
 * runSendTaskInvitations.
 */
package com.galviza.func.family.member

import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.util2.RxBus
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.func.family.helper.FamilyApi
import family.model.NoActivityInfo
import kotlinx.coroutines.launch

class MemberViewModel : SweetBaseViewModel() {
    var searchMode = false
    var keyword = ""
    var familyId: String? = ""

    var status: String? = ""

    override fun loadData(last: Any?, isRefresh: Boolean) {
        // The return at the end of this branch keeps the regular member request below from also
        // running.
        if (status == "not_active") {
            viewModelScope.launch {
                try {
                    val familyApi = ServiceFactory.createApi(FamilyApi::class.java)
                    // Pages are fetched by number. A refresh asks for page 1; otherwise the last
                    // item's pageNum is sent, which is null when last is not a FamilyMemberInfo.
                    val entity =
                        familyApi.getNotActiveList(
                            familyId,
                            if (isRefresh) 1 else (last as? FamilyMemberInfo)?.pageNum
                        )
                    if (entity.isSuccess) {
                        entity.body?.familyUsers?.forEach {
                            it.tag = status
                        }
                        postItems(entity.body?.familyUsers, isRefresh)
                        // The inactivity day and exp values go out only after a successful
                        // response, alongside the posted list.
                        RxBus.getInstance().post(NoActivityInfo().apply {
                            this.noActivityDay = entity.body?.noActivityDay
                            this.noActivityExp = entity.body?.noActivityExp
                        })
                    }
                } catch (e: Exception) {
                    // A thrown request still posts null rather than ending without any result.
                    postItems(null, isRefresh)
                }
            }
            return
        }
        viewModelScope.launch {
            var entity: ResponseEntity<List<FamilyMemberInfo>>? = null
            try {
                val familyApi = ServiceFactory.createApi(FamilyApi::class.java)
                entity = if (searchMode) {
                    familyApi.getMembersByExp(
                        familyId,
                        if (isRefresh) 1 else (last as? FamilyMemberInfo)?.pageNum,
                        keyword,
                    )
                } else {
                    // Outside search, paging uses a cursor: the last item's id is passed whatever
                    // isRefresh is.
                    familyApi.getMembersByIdentity(familyId, (last as? FamilyMemberInfo)?.id, null)
                }
            } catch (e: Exception) {

            }
            // A thrown request leaves entity null, so postItems receives null here.
            entity?.body?.forEach {
                it.tag = status
            }
            postItems(entity?.body, isRefresh)
        }
    }

    /** Sends the family-task reminder to the not-active members (the invite bar's button). */
    fun sendTaskInvitations(familyId: String?) {
        // A null familyId ends the call without a request.
        val id = familyId ?: return
        viewModelScope.launch { runSendTaskInvitations(id) }
    }
}
