/*
 * Runs three corpus calls on ChatApi inside viewModelScope coroutines. Add-or-update and delete
 * report a Boolean through a callback, while the full-list fetch posts its result into a LiveData.
 * A call succeeds only when a response exists, isSuccess is true and the body is true or non-null.
 * On other failures, add-or-update and the list fetch show the server's message as a toast when
 * one is present. init must run before getCorpusListAll, because the LiveData starts null and
 * every post goes through a safe call.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel
import com.tencent.qcloud.tuikit.tuichat.net.ChatApi
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.launch

class CorpusSetViewModel:ViewModel() {
    /**
     * Stays null until init(), so results posted before then are dropped by the safe calls.
     */
    var corpusListAllLiveData: MutableLiveData<CorpusListAllModel>? = null

    /**
     * 语料更新或添加
     */
    fun corpusAddOrUpdate(type:Int, url:String?, text:String?, id:String? = null,
                          cb:(isSuccess:Boolean)->Unit){
        viewModelScope.launch {
            try {
                // Only non-null arguments become keys. For example, type 0 with text "hi" and no
                // url or id sends {type=0, text=hi}.
                val param = HashMap<String, String>()
                param["type"] = type.toString()
                url?.let {
                    param["url"] = it
                }
                text?.let {
                    param["text"] = it
                }
                id?.let {
                    param["id"] = it
                }

                val response = ServiceFactory.createApi(ChatApi::class.java)
                        .corpusAdd(param)
                // Success needs a response, isSuccess, and a body equal to true. A false or null
                // body falls through to the failure path below.
                if(response != null && response.isSuccess){
                    response.body?.let {
                        if(it){
                            cb.invoke(true)
                            return@launch
                        }
                    }
                }
                // Every non-exception failure reaches here, so the callback gets false once. The
                // toast appears only when the server sent a message.
                response?.message?.let { msg->
                    ToastUtils2.showToastText(msg)
                }
                cb.invoke(false)
            } catch (e: Exception) {
                // Network or parsing errors also end in cb(false), so the caller still hears back.
                e.printStackTrace()
                cb.invoke(false)
            }
        }
    }

    /**
     * 删除
     */
    fun corpusDel(id:String?, cb: (isSuccess: Boolean) -> Unit){
        // A null or empty id returns without invoking cb, so a caller waiting on the callback gets
        // nothing.
        if(id.isNullOrEmpty()){
            return
        }
        viewModelScope.launch {
            try{
                val res = ServiceFactory.createApi(ChatApi::class.java).corpusDel(id)
                if(res!=null && res.isSuccess){
                    res.body?.let {
                        if(it){
                            cb.invoke(true)
                            return@launch
                        }
                    }
                }
                cb.invoke(false)
            }catch (e:Exception){
                e.printStackTrace()
                cb.invoke(false)
            }
        }
    }

    /**
     * 获取所有语料
     */
    fun getCorpusListAll() {
        viewModelScope.launch {
            try{
                val res = ServiceFactory.createApi(ChatApi::class.java).corpusListAll()
                if(res!=null && res.isSuccess && res.body!=null){
                    corpusListAllLiveData?.postValue(res.body)
                    return@launch
                }
                res?.message?.let{msg->
                    ToastUtils2.showToastText(msg)
                }
            }catch (e:Exception){
                // On an exception, observers receive null, while the non-exception failure path
                // above posts nothing.
                corpusListAllLiveData?.postValue(null)
                e.printStackTrace()
            }
        }
    }

    fun init() {
        corpusListAllLiveData = MutableLiveData()
    }

    override fun onCleared() {
        super.onCleared()
    }
}
