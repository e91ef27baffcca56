/*
 * Loads pages of guild applicants and submits a decision on one applicant. loadData posts each
 * page to the base list, or null on failure. On refresh it also stores the first item's id in
 * SpKv. applySubmit uses the submitting LiveData as a busy flag, so only one submission runs at a
 * time.
 */
package com.galviza.func.gonghui.ui.apply

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.func.gonghui.data.ApplyUserInfo
import guild.api.GuildApi
import kotlinx.coroutines.launch
import app.util2.SpKv

class GuildApplyListViewModel : SweetBaseViewModel() {

    /**
     * 重写方法：加载公会申请列表数据
     * @param last 上一次加载的数据列表中的最后一各item, 可以使用此item中的某个字段去进行翻页请求数据
     * @param isRefresh 如果为true则为刷新，false则为翻页
     */
    override fun loadData(last: Any?, isRefresh: Boolean) {
        // 在ViewModel的协程作用域中执行网络请求
        viewModelScope.launch {
            // 尝试请求申请人员列表
            val response = try {
                // The cursor is the previous page's last item id; it is null when last is null or
                // not an ApplyUserInfo.
                ServiceFactory.createApi(GuildApi::class.java).listApplyMembers((last as? ApplyUserInfo)?.id)
            } catch (e: Exception) {
                // Any failure turns into a null response, so postItems below still runs with a
                // null body.
                null
            }
            // 通知UI更新数据列表
            postItems(response?.body, isRefresh)

            // 如果是刷新，则记录最新申请id
            if (isRefresh) {
                // A null response or an empty body counts as size 0, so nothing is saved.
                if (response?.body?.size ?: 0 > 0) {
                    response?.body?.firstOrNull()?.id?.let {
                        // 保存最新申请id
                        SpKv.getInstance("sp_init").putLong2(
                            it, "guild_last_application_id", false
                        )
                    }
                }
            }
        }
    }

    /**
     * Only Factory sets this; an instance built another way throws when applySubmit reads it.
     */
    lateinit var submitting: MutableLiveData<Boolean>

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GuildApplyListViewModel().apply { submitting = MutableLiveData(false) } as T
        }
    }

    /**
     * 提交申请的处理结果
     * @param info 要提交的成员信息
     * @param submitType 提交类型
     * @param success 成功回调
     */
    fun applySubmit(info: ApplyUserInfo?, submitType: String, success: () -> Unit) {
        // A submission is already in flight, so this call is dropped.
        if (submitting.value == true) {
            return
        }
        // Setting the flag synchronously makes an immediate second call see true.
        submitting.value = true
        viewModelScope.launch {
            try {
                // A null info gives an id of the text "null" and an empty userId.
                val map = hashMapOf(
                    "id" to "${info?.id}",
                    "userId" to (info?.userId ?: ""),
                    "submitType" to submitType
                )
                val response =
                    ServiceFactory.createApi(GuildApi::class.java).submitApply(map)
                // success runs only on a successful response; otherwise the server's message is
                // toasted.
                if (response.isSuccess()) {
                    success.invoke()
                } else {
                    ToastUtils2.showToastMessage(response.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // In finally, the flag is cleared after success, failure or exception alike;
                // postValue applies it on a later main-thread pass.
                submitting.postValue(false)
            }
        }
    }
}
