/*
 * Loads one kind of selectable room setting, marks the option that matches the room's current
 * value and publishes the list through itemsLiveData. The kind is chosen by dataType: 1 is
 * languages, 2 is tags, 3 is room types and 4 is mic permissions. loadData builds the list,
 * fetching it from RoomService2 for kinds 1 and 2, and passes it to updateItems, which stores it
 * in items and posts copies. selectItem then reassigns isSelected across items by settingId and
 * republishes through updateItems. loadState reports progress as 0 to 3.
 */
package com.galviza.func.lantaren.ui.setting.viewmoel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api3.RoomService2
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomLanguage
import com.galviza.func.lantaren.data.RoomMicPermission
import com.galviza.func.lantaren.data.RoomTag
import com.galviza.func.lantaren.data.RoomType
import java.util.Objects
import kotlinx.coroutines.launch
import app.data.model.SelectableSetting
import app.api2.ServiceFactory

class EditRoomListModel : EditRoomViewModel() {
    // 0 initial, 1 loading, 2 loaded, 3 failed
    val loadState = MutableLiveData(0)
    /**
     * Working list that selectItem changes in place; updateItems replaces it with a new ArrayList
     * each time it is called.
     */
    var items = ArrayList<SelectableSetting>()
    val itemsLiveData = MutableLiveData<List<SelectableSetting>>(items)

    /**
     * Returns without touching loadState when either argument is null; a dataType outside 1 to 4
     * matches no branch, so loadState stays at 1.
     */
    fun loadData(roomInfo: RoomInfo? , dataType: Int?) {
        if(roomInfo == null || dataType == null){
            return
        }
        viewModelScope.launch {
            loadState.value = 1
            try {
                when(dataType){
                    1->{
                        val res = ServiceFactory.createApi(RoomService2::class.java)
                            .getAllLanguages()
                        // A failed response or a null body shows the response message and sets
                        // loadState to 3.
                        if (res.isSuccess() && res.body != null) {
                            val list = ArrayList<SelectableSetting>()
                            list.addAll(res.body!!)
                            if (!roomInfo.language.isNullOrEmpty()) {
                                // Only the first entry of the room's language list is matched.
                                // Each body element is cast to RoomLanguage, and a failed cast
                                // lands in the catch below.
                                val selectedCode = roomInfo.language?.get(0)
                                for (lang in list) {
                                    (lang as RoomLanguage).apply {
                                        if (this.code == selectedCode) {
                                            this.isSelected = true
                                        }
                                    }
                                }
                            }
                            updateItems(list)
                            loadState.postValue(2)
                        } else {
                            ToastUtils2.showToastMessage(res.message)
                            loadState.postValue(3)
                        }
                    }

                    2 ->{
                        val res = ServiceFactory.createApi(RoomService2::class.java)
                            .getRoomTags()
                        if (res.isSuccess() && res.body != null) {
                            // A "None" tag with id -1 heads the list and is selected only when no
                            // real tag matches.
                            val none = RoomTag(
                                -1,
                                FwApp.instance.getString(R.string.None),
                                FwApp.instance.getString(
                                    R.string.None
                                )
                            )
                            val list = arrayListOf<SelectableSetting>(none)
                            list.addAll(res.body!!)
                            var hasSelected = false
                            if (!roomInfo.tag.isNullOrEmpty()) {
                                // Only the room's first tag id is checked. For example, a first
                                // tag id of 7 selects the tag with id 7 and leaves None
                                // unselected, while no tags or no id 7 selects None.
                                val checkId = roomInfo.tag?.get(0)?.id
                                for (lang in list) {
                                    (lang as RoomTag).apply {
                                        if (this.id == checkId) {
                                            this.isSelected = true
                                            hasSelected = true
                                        }
                                    }
                                }
                            }
                            if (!hasSelected) {
                                none.isSelected = true
                            }
                            updateItems(list)
                            loadState.postValue(2)
                        } else {
                            ToastUtils2.showToastMessage(res.message)
                            loadState.postValue(3)
                        }
                    }

                    3->{
                        // Room types are built locally, with no request and no failure path. A
                        // roomInfo.type that matches none of the options leaves every item
                        // unselected.
                        val type1 = RoomType(
                            1, FwApp.instance.getString(R.string.room_type1), null, null, null,
                            isSelected = roomInfo.type == 1
                        )
                        val type2 = RoomType(
                            2, FwApp.instance.getString(R.string.room_type2), null, null, null,
                            isSelected = roomInfo.type == 2
                        )
                        val type3 = RoomType(
                            3, FwApp.instance.getString(R.string.room_type3), null, null, null,
                            isSelected = roomInfo.type == 3
                        )
                        val type4 = RoomType(
                            4, FwApp.instance.getString(R.string.room_type_live), null, null, null,
                            isSelected = roomInfo.type == 4
                        )
                        //Ludo房间类型5和6都对应此项
                        val type5 = RoomType(
                            5, FwApp.instance.getString(R.string.room_type_ludo), null, null, null,
                            isSelected = roomInfo.type == 5 || roomInfo.type == 6
                        )
                        updateItems(
                            arrayListOf(type1,type2,type3,type4,type5)
                        )
                        loadState.postValue(2)
                    }

                    4->{
                        // Ids 1 to 3 are compared with roomInfo.takeMicPermission; any other value
                        // leaves all three options unselected.
                        val type1 = RoomMicPermission(
                            1, FwApp.instance.getString(R.string.everyone),
                            isSelected = roomInfo.takeMicPermission == 1
                        )
                        val type2 = RoomMicPermission(
                            2, FwApp.instance.getString(R.string.member),
                            isSelected = roomInfo.takeMicPermission == 2
                        )
                        val type3 = RoomMicPermission(
                            3, FwApp.instance.getString(R.string.only_invitation),
                            isSelected = roomInfo.takeMicPermission == 3
                        )
                        updateItems(
                            arrayListOf(type1,type2,type3)
                        )
                        loadState.postValue(2)
                    }
                }
            } catch (ex: Exception) {
                // Any exception from the request, a cast or the list building lands here and sets
                // state 3 without a toast, unlike an unsuccessful response.
                loadState.value = 3
            }
        }
    }

    /**
     * Every item's isSelected is reassigned, using Objects.equals so that two null ids count as
     * equal. For example, with ids 1, 2 and 3 and curItem id 2, only the second item ends up
     * selected. Items that share an id would all be selected together.
     */
    fun selectItem(curItem: SelectableSetting?){
        if(curItem == null){
            return
        }
        val list = items
        list.forEach {
            val isSelected = Objects.equals(it.settingId,curItem.settingId)
            it.isSelected = isSelected
        }
        updateItems(list)
    }

    fun updateItems(list: ArrayList<out SelectableSetting>){
        // Copying into a new ArrayList keeps items separate from the caller's list; the out
        // projection lets lists of any SelectableSetting subtype be passed.
        items = ArrayList(list)
        // Known item types are copied with copy(), so the posted list holds different objects from
        // items. Later changes made in place by selectItem therefore don't reach objects an
        // observer already holds; other types are passed through as the same instance.
        val uiItems = items.map {
            when(it){
                is RoomTag ->{
                    it.copy()
                }
                is RoomMicPermission ->{
                    it.copy()
                }
                is RoomType ->{
                    it.copy()
                }
                is RoomLanguage ->{
                    it.copy()
                }
                else -> {it}
            }
        }
        // postValue delivers on the main thread later, so two quick calls may reach observers only
        // as the last list.
        itemsLiveData.postValue(uiItems)
    }

    class Factory: ViewModelProvider.Factory{
        /**
         * Always returns EditRoomListModel whatever modelClass is requested; the cast to T is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EditRoomListModel() as T
        }
    }
}
