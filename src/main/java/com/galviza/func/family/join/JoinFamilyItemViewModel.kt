/*
 * Loads pages of recommended families of the chosen type into the shared list view model. It pages
 * by the last item's pageNum and shows a toast when the request does not succeed.
 */
package com.galviza.func.family.join

import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.data.model.FamilyInfoX
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.func.family.helper.FamilyApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class JoinFamilyItemViewModel : SweetBaseViewModel() {

    /**
     * Sent as the "type" parameter, but only when a page number is sent as well.
     */
    var type = 1

    override fun loadData(last: Any?, isRefresh: Boolean) {
        viewModelScope.launch {
            // A refresh asks for page 1. Otherwise it uses the last item's pageNum, or 0 when that
            // is missing. A value of 0 sends an empty map, so neither pageNum nor type is sent.
            val pageNum = if(isRefresh){1}else{ (last as? FamilyInfoX)?.pageNum ?: 0 }
            val entity = try {
                val api = ServiceFactory.createApi(FamilyApi::class.java)
                if (pageNum>0){
                    api.getRecommendList(mapOf("pageNum" to pageNum,"type" to type))
                }else{
                    api.getRecommendList(emptyMap())
                }

            }catch (e:Exception){
                // Cancellation is rethrown so the coroutine still stops when the scope is
                // cancelled. Any other exception turns into a null entity.
                if (e is CancellationException) throw e
                e.printStackTrace()
                null
            }
            if (entity!=null&&entity.isSuccess()){
                postItems(entity?.body, isRefresh)
            }else{
                postItems(entity?.body, isRefresh)
                ToastUtils2.showToastOrDefault(entity?.message)
            }
        }
    }
}
