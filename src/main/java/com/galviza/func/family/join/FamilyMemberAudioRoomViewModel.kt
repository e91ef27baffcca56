/*
 * Loads pages of family rooms for the current familyId into the shared list view model. Paging
 * follows the sortId of the last loaded item.
 */
package com.galviza.func.family.join

import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.family.api.FamilyApi
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.func.family.data.FamilyRoomInfo
import kotlinx.coroutines.launch

class FamilyMemberAudioRoomViewModel : SweetBaseViewModel() {
    var familyId = ""

    override fun loadData(last: Any?, isRefresh: Boolean) {
        viewModelScope.launch {
            // A refresh starts from an empty sortId. Otherwise paging goes on from the last item's
            // sortId, and falls back to empty when the last item is absent or not a
            // FamilyRoomInfo.
            val sortId = if(isRefresh){""}else{ (last as? FamilyRoomInfo)?.sortId ?: ""}
            try {
                val api = ServiceFactory.createApi(FamilyApi::class.java)
                val entity = api.getFamilyRooms("familyRank", familyId, sortId)
                // A failed response or a caught exception posts nothing.
                if(entity.isSuccess()){
                    postItems(entity.body, isRefresh)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }
}
