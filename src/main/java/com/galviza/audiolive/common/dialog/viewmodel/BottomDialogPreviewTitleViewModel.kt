/*
 * Fetches one page of worn titles for tabId and pageNum through BadgeApi and hands titleList to
 * postItems; both fields must be set before loadData runs, and its data argument is not used.
 */
package com.galviza.audiolive.common.dialog.viewmodel

import androidx.lifecycle.viewModelScope
import app.api2.BadgeApi
import app.api2.ServiceFactory
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.badge.BadgeOrTitleWearingResponse
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import kotlinx.coroutines.launch

class BottomDialogPreviewTitleViewModel: SweetBaseViewModel() {
    var pageNum = 0
    lateinit var tabId:String
    override fun loadData(data: Any?, isRefresh: Boolean) {
        viewModelScope.launch {
            var result: ResponseEntity<BadgeOrTitleWearingResponse>? = null
            try {
                result = ServiceFactory.createApi(BadgeApi::class.java).getTitleWearing(tabId,pageNum)
            } catch (e: java.lang.Exception) {
                result = null
            }
            if (result != null && result.isSuccess) {
                result.body?.titleList?.let {
                    if (it.size>0){
                        postItems(result?.body?.titleList, isRefresh)
                        return@launch
                    }
                }
            }
            // An exception, an unsuccessful response, a null body or an empty titleList all reach
            // this line, so the view always gets a list, empty in those cases.
            postItems(emptyList(), isRefresh)
        }
    }
}
