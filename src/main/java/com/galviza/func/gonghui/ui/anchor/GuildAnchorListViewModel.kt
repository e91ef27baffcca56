/*
 * Loads anchor pages for one type and sends kick requests through GuildApi, both launched in
 * viewModelScope, and keeps a loading flag that blocks overlapping kicks.
 */
package com.galviza.func.gonghui.ui.anchor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.func.gonghui.data.AnchorInfo
import guild.api.GuildApi
import kotlinx.coroutines.launch

class GuildAnchorListViewModel(val type: String?) : SweetBaseViewModel() {
    val loading = MutableLiveData(false)
    /**
     * Pages by the id of the last loaded AnchorInfo, so a null or non-AnchorInfo last sends a null
     * id. A failed request becomes a null body passed to postItems.
     */
    override fun loadData(last: Any?, isRefresh: Boolean) {
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi<GuildApi>(GuildApi::class.java).listAnchorInfos(type, (last as? AnchorInfo)?.id)
            } catch (e: Exception) {
                null
            }
            postItems(response?.body, isRefresh)
        }
    }

    fun kickAnchor(anchorId: String, success: () -> Unit) {
        // Ignore while a kick is still running
        if (loading.value == true) {
            return
        }
        // The flag is set before the launch, so a second call made right after this one is already
        // turned away.
        loading.value = true
        viewModelScope.launch {
            try {
                val response = ServiceFactory.createApi<GuildApi>(GuildApi::class.java)
                    .outMember(hashMapOf("anchorId" to anchorId))
                if (response.isSuccess()) {
                    success()
                } else {
                    ToastUtils2.show(response.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils2.show(e.message ?: e.toString())
            } finally {
                // The flag is cleared after a success, an error toast or an exception alike.
                loading.postValue(false)
            }
        }
    }

    class Factory(val type: String?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds this view model whatever modelClass is asked for.
            return GuildAnchorListViewModel(type) as T
        }
    }
}
