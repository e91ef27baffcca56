/*
 * Loads a family's members in one request of up to 1000 items and marks the preselected ones
 * before passing them to the list. loadData runs in viewModelScope. It sets each member's checked
 * flag from defaultSelectedIds, works out whether all members are checked, and posts that flag to
 * selectAllState. It then posts the member items.
 */
package com.galviza.func.family.member

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.func.family.helper.FamilyApi
import kotlinx.coroutines.launch

class MemberSelectModel : SweetBaseViewModel() {
    /**
     * Overwritten by the fragment before the first load, possibly with null.
     */
    var familyId: String? = ""
    var defaultSelectedIds: ArrayList<String>? = null
    val selectAllState: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * When loadFlag is a FamilyMemberInfo, its id is sent as the request's position. Any other
     * value sends null.
     */
    override fun loadData(loadFlag: Any?, refresh: Boolean) {
        viewModelScope.launch {
            val memberEntity: ResponseEntity<List<FamilyMemberInfo>>? = try {
                ServiceFactory.createApi(FamilyApi::class.java)
                    .getMembersByIdentity(familyId, (loadFlag as? FamilyMemberInfo)?.id, pageSize = "1000")
            } catch (e: Exception) {
                // Any exception leaves the response null, so later steps see no members.
                null
            }
            defaultSelectedIds?.let { ids ->
                memberEntity?.body?.forEach {
                    // Every member's flag is overwritten. With ids ["7","9"], the member with
                    // userId "7" becomes checked, and a member with "8" becomes unchecked even if
                    // the server had marked it.
                    it.checked = ids.contains(it.userId)
                }
            }
            val dataList: ArrayList<FamilyMemberInfo> = arrayListOf()
            // With no members, or after a failed request, select-all starts and stays false.
            var allChecked = !memberEntity?.body.isNullOrEmpty()
            memberEntity?.body?.forEach {
                if (!it.checked) {
                    allChecked = false
                }
            }
            memberEntity?.body?.forEach {
                dataList.add(it)
            }
            selectAllState.postValue(allChecked)
            // A failed request posts null, which the list shows as its error state.
            postItems(memberEntity?.let { dataList }, refresh)
        }
    }


}
