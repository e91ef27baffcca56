/*
 * Holds a mate list built from one remote list call, showing the female, male or full list by the
 * current mateType. The constructor starts a first load and subscribes to MateSubscriber bus
 * events; an event naming a different selection updates mateType and reloads. Each load publishes
 * the loading flag, load state, chosen list, lastId and totalPages. The bus subscription is kept
 * in disposables and released in onCleared.
 */
package com.galviza.func.lantaren.ui.mate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.framework.livedata.BusMutableLiveData
import com.galviza.func.lantaren.data.RecommendMater
import app.api2.ServiceFactory
import app.api3.MaterApi
import app.music.model.MaterListRes
import app.util2.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class MateViewModel: ViewModel() {
    val callbackState = MutableLiveData<Class<out Callback?>>()
    val totalPages = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>(false)
    val mates = MutableLiveData<List<RecommendMater>>()
    val lastId = MutableLiveData<Long>()
    /**
     * Posted with the current time when a load succeeds but returns no mates.
     */
    val refreshTime = BusMutableLiveData<Long>()
    //当前请求的查询参数
    val mateType = MutableLiveData<Int>(3)
    var disposables: CompositeDisposable? = null
    var response: MaterListRes? = null
    init {
        loadList()
        // Event type 0 selects 0, 1 selects 1 and 2 selects 3; other types are ignored, and an
        // event for the current selection does not reload.
        val disposable = RxBus.instance.toFlowable(MateSubscriber::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                when(event.type){
                    0 -> {
                        if (mateType.value != 0){
                            mateType.postValue(0)
                            loadList()
                        }
                    }
                    1 -> {
                        if (mateType.value != 1){
                            mateType.postValue(1)
                            loadList()
                        }
                    }
                    2 -> {
                        if (mateType.value != 3){
                            mateType.postValue(3)
                            loadList()
                        }
                    }
                }
            }
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }
    /**
     * Publishes a copy in which only entries whose voiceIntroduction equals the argument are
     * flagged playing; null clears every flag. Does nothing before a list has been published.
     */
    fun markSelected(selectedVoiceIntroduction:String?){
        mates.value?.let { current ->
            val newList = current.map {
                it.copy(isPlaying=(selectedVoiceIntroduction!= null && (it.voiceIntroduction == selectedVoiceIntroduction)))
            }
            mates.postValue(newList)
        }
    }
    fun refresh() = loadList()

    fun loadList(){
        viewModelScope.launch {
            loading.postValue(true)
            val result = try {
                // The request always asks for type "2"; mateType only picks which part of the
                // response is shown, and it is read after the request returns.
                ServiceFactory.createApi(MaterApi::class.java).getMaterList(materType = "2")
            }catch (e: CancellationException){
                throw e
            }catch (e:Exception){
                null
            }
            loading.postValue(false)
            // A thrown exception leaves result null, so the toast gets a null message.
            if (result == null || !result.isSuccess){
                callbackState.value = ErrorCallback::class.java
                ToastUtils2.showToastText(result?.message)
                return@launch
            }
            response = result.body
            // Checks the full mates list whatever the selection, and returns without changing
            // callbackState.
            if (result.body.mates.isNullOrEmpty()){
                ToastUtils2.showToastText(FwApp.getApplication().getString(R.string.no_mater_try_later))
                refreshTime.postValue(System.currentTimeMillis())
                return@launch
            }

            if (mateType.value == 0){
                callbackState.value = SuccessCallback::class.java
                result.body.females?.let { mates.postValue(it) }
            }else if (mateType.value == 1){
                callbackState.value = SuccessCallback::class.java
                result.body.males?.let { mates.postValue(it) }
            }else if (mateType.value == 3){
                callbackState.value = SuccessCallback::class.java
                result.body.mates?.let {
                    // One timestamp is shared by every entry of this load, so each reload yields
                    // entries unequal to the previous list even for the same server data.
                    val timestamp = System.currentTimeMillis()
                    mates.postValue(it.map { mate -> mate.copy(requestId = timestamp) })
                }
            }
            // Taken from the first entry of the full list whatever the selection; a missing price
            // is posted as 0.
            response?.mates?.firstOrNull()?.let {
                lastId.postValue(it.price ?: 0L)
            }
            totalPages.postValue(response?.freeDuration)
        }
    }
    override fun onCleared() {
        super.onCleared()
        RxBus.disposeIfNotDone(disposables)
    }
    /**
     * Ignores modelClass and always builds a MateViewModel.
     */
    class Factory: ViewModelProvider.Factory{
        override fun <T:ViewModel> create(modelClass:Class<T>):T{
            return MateViewModel() as T
        }
    }
}
