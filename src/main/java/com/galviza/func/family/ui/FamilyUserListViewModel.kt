package com.galviza.func.family.ui

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner
import family.api.FamilyApi
import app.util2.RxBus
import com.google.gson.JsonObject
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.livedata.BusMutableLiveData
import com.galviza.func.family.data.FamilyUser
import com.galviza.ui_component.paging3.source.byItem.ItemKeyedPager
import family.model.UserIdEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

class FamilyUserListViewModel(
    private val familyId: String,
    val listType: String
) : ViewModel() {
    val actionEvent = BusMutableLiveData<Notify>()
    val pagingFlow: Flow<PagingData<FamilyUser>>

    init {
        val pager = ItemKeyedPager<FamilyUser>({ lastItem, _ ->
            if (listType == "TRANSFER") {
                ServiceFactory.createApi(FamilyApi::class.java).getDeputyFamilyHeadList(familyId).body
            } else {
                val entity = ServiceFactory.createApi(FamilyApi::class.java).getApplicationList(familyId, lastItem)
                val list = entity.body
                RxBus.instance.post(UserIdEvent(list.firstOrNull()?.id))
                list
            }
        }, { item -> item.id?.toString().orEmpty() })
        // every signal on the channel emits an empty page next to the cached pages
        pagingFlow = flowOf<Flow<PagingData<FamilyUser>>>(
            Channel<Unit>(Channel.CONFLATED).receiveAsFlow().map { PagingData.empty<FamilyUser>() },
            pager.pagingFlow(10).cachedIn(viewModelScope)
        ).flattenMerge()
    }

    fun onClick(type: Int, user: FamilyUser, position: Int) {
        viewModelScope.launch {
            val data: ResponseEntity<*>? = try {
                when (type) {
                    1 -> ServiceFactory.createApi(FamilyApi::class.java).joinRefuse(JsonObject().apply {
                        addProperty("familyId", familyId)
                        addProperty("personId", user.userId)
                    })
                    2 -> ServiceFactory.createApi(FamilyApi::class.java).joinPass(JsonObject().apply {
                        addProperty("familyId", familyId)
                        addProperty("personId", user.userId)
                    })
                    3 -> ServiceFactory.createApi(FamilyApi::class.java).transfer(JsonObject().apply {
                        addProperty("familyId", familyId)
                        addProperty("personId", user.userId)
                    })
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
            if (data?.isSuccess == true) {
                actionEvent.postValue(Notify(type, user, position))
            } else {
                ToastUtils2.showToastText(data?.message)
            }
        }
    }

    class Factory(
        private val familyId: String?,
        private val listType: String?,
        owner: SavedStateRegistryOwner
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return FamilyUserListViewModel(familyId ?: "", listType ?: "") as T
        }
    }
}
