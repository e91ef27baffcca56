/*
 * Loads two paged lists of paid chat authors, "recommend" and "new", and publishes them and their
 * load states through LiveData. It also applies accost results to those lists and holds UI state
 * for the gender filter sheet and the screen mask. Each list has a private page counter, a public
 * backing ArrayList and a LiveData. Loads and accost updates run in viewModelScope coroutines that
 * change the backing list and then post a fresh copy. A refresh call has to come first, because
 * only a refresh resets the page to 0 and clears the backing list.
 */
package com.galviza.message.viewmodel

import android.graphics.Rect
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.dispatch2.AppUtils2
import app.dorlavan.MatchRecommendApi
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.PaidChatAuthorInfo
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.message.fragment.GenderFilterBottomSheetDialog
import kotlinx.coroutines.launch

/**
 * 排行
 */
class PaidAuthorRankViewModel : ViewModel() {
    /**
     * A refresh sets the counter to 0, and a load-more call raises it before its request. So after
     * a refresh, two load-more calls ask for pages 1 and 2.
     */
    private var recommendPage = 0
    private var newUserPage = 0
    /**
     * Loads post a new list with duplicate userIds removed, while accost updates post a copy of
     * the whole backing list, so observers never get the mutable backing list itself.
     */
    val recommendUserListData = MutableLiveData<List<PaidChatAuthorInfo>>()
    val newUserListData = MutableLiveData<List<PaidChatAuthorInfo>>()
    /**
     * The codes posted by the refresh methods are 0 when a refresh starts, 2 when a page has
     * items, 3 when a refresh request fails, 1 when a refresh returns an empty list, and 4 when a
     * load-more call gets nothing or fails.
     */
    val recommendLoadState = MutableLiveData<Int>(0) //loading，success,fail,null
    val newUserLoadState = MutableLiveData<Int>(0) //loading，success,fail,null
    //过滤性别
    val genderFilter = MutableLiveData<Int>(GenderFilterBottomSheetDialog.resolveDefaultGender())

    /**
     * leftType 0 asks the strategy endpoint for "recommend", and any other value asks for "new",
     * with 20 items per page. Returns null after showing a toast when the response is unsuccessful
     * or the call throws. Callers read null as a failure and an empty list as no data.
     */
    private suspend fun getPaidAuthorListData(leftType: Int, gender: Int, page: Int): List<PaidChatAuthorInfo>? {
        try {
            val response = ServiceFactory.createApi(MatchRecommendApi::class.java)
                .fetchListByStrategy(
                    if (leftType == 0) "recommend" else "new",
                    gender,
                    page,
                    20
                )
            if (response.isSuccess()) {
                return response.body
            } else {
                ToastUtils2.showToastOrDefault(response.message)
            }
        } catch (e: Exception) {
            ToastUtils2.showNetworkError()
        }
        return null
    }

    /**
     * 问候 单次发送
     *
     * 推荐列表修改成已问候的
     */
    fun oneAccostSuccess(userIdList: MutableList<String?>?){
        // A null or empty id list returns early, so no coroutine starts.
        if(userIdList.isNullOrEmpty()){
            return
        }
        viewModelScope.launch {
            var hasChangeRecommendData = false
            var hasChangeNewData = false
            // Each id is looked up in both lists, and only the first matching entry in each is
            // replaced. The entry is swapped for a copy marked accosted with its animation flag
            // on, at the same position.
            userIdList.forEach { userId ->
                val index = recommendUsers.indexOfFirst {
                    it.userId == userId
                }
                // indexOfFirst returns -1 when no entry matches, so the lower bound check skips
                // ids that are not in the list.
                if(index >= 0 && index < recommendUsers.size) {
                    hasChangeRecommendData = true
                    // Removing and then inserting at the same index keeps the list order, which
                    // the UI depends on when showing item positions.
                    val paidChatAuthorInfo = recommendUsers.removeAt(index)
                    val paidChatAuthorInfoNew = paidChatAuthorInfo.copy(
                        isAccost = true,
                        showAccostAnimator = true
                    )
                    recommendUsers.add(index, paidChatAuthorInfoNew)
                }
                val index2 = newUsers.indexOfFirst {
                    it.userId == userId
                }
                if(index2 >= 0 && index2 < newUsers.size) {
                    hasChangeNewData = true
                    val paidChatAuthorInfo = newUsers.removeAt(index2)
                    val paidChatAuthorInfoNew = paidChatAuthorInfo.copy(
                        isAccost = true,
                        showAccostAnimator = true
                    )
                    newUsers.add(index2, paidChatAuthorInfoNew)
                }
                Log.d("motao", "oneAccostSuccess uid="+userId+" index="+index + " index2="+index2)
            }
            // Each LiveData is posted only if at least one of its entries changed, so an id list
            // with no matches causes no update.
            if(hasChangeRecommendData){
                recommendUserListData.postValue(recommendUsers.toList())
            }
            if(hasChangeNewData){
                newUserListData.postValue(newUsers.toList())
            }
        }
    }

    /**
     * isRefresh true reloads page 0 and replaces the backing list, and false appends the next
     * page. When a refresh is not a pull-to-refresh, an empty list is posted first so the old
     * items disappear while loading.
     */
    fun refreshRecommendUserList(gender: Int, isRefresh: Boolean, pullRefresh: Boolean) {
        viewModelScope.launch {
            if (isRefresh) {
                if(!pullRefresh) {
                    recommendUserListData.postValue(listOf())
                }
                // 0: loading
                AppUtils2.postInt(0, recommendLoadState)
                recommendPage = 0
            } else {
                recommendPage += 1
            }
            val loadList = getPaidAuthorListData(0, gender, recommendPage)
            if (!loadList.isNullOrEmpty()) {
                if (isRefresh) {
                    recommendUsers.clear()
                }
                recommendUsers.addAll(loadList)
                // Keeps the first entry for each userId, with null counted as one key. For
                // example, backing [a,b] plus page [b,c] posts [a,b,c], while the backing list
                // keeps [a,b,b,c].
                val mutableSet = mutableSetOf<String?>()
                val newList = mutableListOf<PaidChatAuthorInfo>()
                recommendUsers.forEach {
                    if(!mutableSet.contains(it.userId)){
                        mutableSet.add(it.userId)
                        newList.add(it)
                    }
                }

                recommendUserListData.postValue(newList)
                //加载结束
                AppUtils2.postInt(2, recommendLoadState)
            } else {
                //没有数据
                if (isRefresh) {
                    // Only a refresh tells a failed request (null, code 3) from an empty result
                    // (code 1). On load-more, both cases post 4.
                    if(loadList == null){
                        AppUtils2.postInt(3, recommendLoadState)
                    }else {
                        AppUtils2.postInt(1, recommendLoadState)
                    }
                } else {
                    AppUtils2.postInt(4, recommendLoadState)
                }
            }
        }
    }

    /**
     * Works like refreshRecommendUserList but asks for the "new" list, with its own page counter,
     * backing list and load state.
     */
    fun refreshNewUserList(gender: Int, isRefresh: Boolean, pullRefresh: Boolean) {
        viewModelScope.launch {
            if (isRefresh) {
                if(!pullRefresh) {
                    newUserListData.postValue(listOf())
                }
                // 0: loading
                AppUtils2.postInt(0, newUserLoadState)
                newUserPage = 0
            } else {
                newUserPage += 1
            }
            val loadList = getPaidAuthorListData(1, gender, newUserPage)
            if (!loadList.isNullOrEmpty()) {
                if (isRefresh) {
                    newUsers.clear()
                }
                newUsers.addAll(loadList)
                val mutableSet = mutableSetOf<String?>()
                val newList = mutableListOf<PaidChatAuthorInfo>()
                newUsers.forEach {
                    if(!mutableSet.contains(it.userId)){
                        mutableSet.add(it.userId)
                        newList.add(it)
                    }
                }

                newUserListData.postValue(newList)
                AppUtils2.postInt(2, newUserLoadState)
            } else {
                if (isRefresh) {
                    if(loadList == null){
                        AppUtils2.postInt(3, newUserLoadState)
                    }else {
                        AppUtils2.postInt(1, newUserLoadState)
                    }
                } else {
                    AppUtils2.postInt(4, newUserLoadState)
                }
            }
        }
    }

    /**
     * 改变
     *  type:0 标识推荐列表   1:新人列表
     */
    fun changeUserAccostToSuccess(type: Int, userIdList: ArrayList<String>) {
        // Unlike oneAccostSuccess, this changes only the list chosen by type, 0 for recommend and
        // any other value for new. It turns the animation flag off, and it posts that list even
        // when no id matched. Any throwable is caught and printed.
        if(userIdList.isNullOrEmpty()){
            return
        }
        viewModelScope.launch {
            try{
                userIdList.forEach { userId ->
                    if(type == 0) {
                        val index = recommendUsers.indexOfFirst {
                            it.userId == userId
                        }
                        if (index >= 0 && index < recommendUsers.size) {
                            val paidChatAuthorInfo = recommendUsers.removeAt(index)
                            val paidChatAuthorInfoNew = paidChatAuthorInfo.copy(
                                isAccost = true,
                                showAccostAnimator = false
                            )
                            recommendUsers.add(index, paidChatAuthorInfoNew)
                        }
                    }else{
                        val index = newUsers.indexOfFirst {
                            it.userId == userId
                        }
                        if (index >= 0 && index < newUsers.size) {
                            val paidChatAuthorInfo = newUsers.removeAt(index)
                            val paidChatAuthorInfoNew = paidChatAuthorInfo.copy(
                                isAccost = true,
                                showAccostAnimator = false
                            )
                            newUsers.add(index, paidChatAuthorInfoNew)
                        }
                    }
                }
                if(type == 0) {
                    recommendUserListData.postValue(recommendUsers.toList())
                }else{
                    newUserListData.postValue(newUsers.toList())
                }
            }catch (throwable: Throwable){
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Backing lists that hold every loaded page in order, possibly with repeated userIds. Inside
     * this class they change only in viewModelScope coroutines, which run on the main dispatcher.
     */
    val recommendUsers = arrayListOf<PaidChatAuthorInfo>()
    val newUsers = arrayListOf<PaidChatAuthorInfo>()

    // ------------------ 以下是和筛选底部弹窗相关的属性 ---------------------------------
    //延迟获取动画起始点
    val anchorRect = MutableLiveData<Rect>()
    //筛选按钮是否选中
    val filterVisible = MutableLiveData<Boolean>()
    //筛选按钮是否能点击，滑动时在inactive状态
    val filterEnabled = MediatorLiveData<Boolean>().apply {
        // Whichever source emitted last decides the value. An empty anchorRect enables the button,
        // and a visible filter disables it. Null emissions are ignored, and there is no value
        // until a source emits.
        addSource(anchorRect){
            value = (it ?: return@addSource).isEmpty
        }
        addSource(filterVisible){
            value = (it ?: return@addSource).not()
        }
    }

    //    用于列表自动刷新数据的时间
    val lastRefreshTime = MutableLiveData<Long>()
    // Accost mask over the main screen (MainActivity), the list's empty area and the matching page's top view height.
    val showMask = MutableLiveData<Boolean>()
    val emptyAreaRect = MutableLiveData<Rect>()
    val topViewHeight = MutableLiveData<Int>()
    val visibleToUser = MutableLiveData<Boolean>()
    // ------------------ 以上是和筛选底部弹窗相关的属性 ---------------------------------
}
