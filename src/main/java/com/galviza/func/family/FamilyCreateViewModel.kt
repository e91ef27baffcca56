/*
 * Backs a screen that either creates a family or edits an existing one, depending on the action
 * string. On construction it loads the creation conditions, and in edit mode it also loads the
 * current family info; both feed the canSubmit flag. confirm can first upload a chosen image, then
 * sends the form to the create or update endpoint. It reports results through one-shot bus live
 * data or through toasts. The loading flag blocks overlapping submissions, so every exit path must
 * clear it.
 */
package com.galviza.func.family

import android.net.Uri
import android.text.Editable
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory as ApiServiceFactory
import app.api2.AppApiService
import app.api2.ProgressListener
import app.api2.ProgressRequestBody
import app.util2.FileUtils
import app.util2.RxBus
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.luban.ImageCompressor
import com.galviza.audiolive.common.utils.MultipartUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.framework.livedata.BusMutableLiveData
import event.CodeMessageEvent
import family.api.FamilyApi
import family.model.CreateCondition
import family.model.CreateParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FamilyCreateViewModel(
    private val familyId: String,
    val action: String
) : ViewModel() {

    /**
     * Posted with the current time after a successful update, so each success is a distinct value.
     */
    val createSuccess = BusMutableLiveData<Long>()
    /**
     * Receives the id that a successful create returns.
     */
    val createdId = BusMutableLiveData<Long>()
    val createCondition = MutableLiveData<CreateCondition>()
    val info = MutableLiveData<CreateParam>()
    /**
     * Posted with a timestamp when create fails with the server code checked in confirm, so the
     * screen can react differently than to a generic error toast.
     */
    val conflictEvent = BusMutableLiveData<Long>()

    /**
     * Both sources write to the same flag, so the latest emission wins. For example, if conditions
     * arrive that allow creation and then edit info arrives with a blank avatar, the flag ends as
     * false. In create mode info is never loaded, so only the condition decides, and a null
     * condition from a failed load gives false.
     */
    val canSubmit = MediatorLiveData<Boolean>().apply {
        addSource(createCondition) { condition ->
            postValue(condition != null && condition.canCreate())
        }
        addSource(info) { param ->
            postValue(!param?.headAvatar.isNullOrBlank())
        }
    }

    val loading = MutableLiveData<Boolean>()

    init {
        // The loads start as soon as the view model is built, so the familyId and action passed to
        // the factory are what decide which requests run.
        init()
    }


    fun confirm(
        uri: Uri?,
        name: Editable?,
        tag: Editable?,
        announcement: Editable?,
        userLevel: Int,
        vipLevel: Int,
        reviewMethod: Int
    ) {
        // viewModelScope starts on the main dispatcher immediately, so loading becomes true before
        // the first suspension and a second tap returns here.
        if (loading.value == true) return
        viewModelScope.launch {
            loading.value = true
            try {
                // url stays null when no new image was picked, because the upload path runs only
                // for a non-null uri.
                val url = uri?.let {
                    val response = try {
                        // File lookup, compression and upload run on the IO dispatcher, and the
                        // block's value is the upload response.
                        withContext(Dispatchers.IO) {
                            val file = FileUtils.getFileByUri(FwApp.context, it)
                            val file2 = ImageCompressor.builder(FwApp.context).apply {
                                quality = 800
                                add(file)
                            }.compressAll().getOrNull(0) as java.io.File?
                            val body = MultipartUtils.buildMultipartBody(
                                hashMapOf("file" to file2)
                            )
                            // The progress callback is empty, so wrapping the body adds no
                            // progress reporting here.
                            val progressBody =
                                ProgressRequestBody(body, object : ProgressListener() {
                                    override fun onLoading(bytesWritten: Long, contentLength: Long) {

                                    }
                                })
                            ApiServiceFactory.createApi(AppApiService::class.java).uploadImage(progressBody).apply {
                                // Both the source file and the compressed copy are deleted once
                                // the upload call returns, whatever the response says.
                                com.blankj.utilcode.util.FileUtils.delete(file)
                                com.blankj.utilcode.util.FileUtils.delete(file2)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils2.showToastRes(com.soldaren.melnorix.R.string.operation_failed)
                        null
                    }
                    // A failed or thrown upload stops the whole submission. loading is cleared
                    // here because return@launch skips the reset at the end.
                    if (response?.isSuccess != true) {
                        ToastUtils2.showToastText(response?.message)
                        loading.value = false
                        return@launch
                    }
                    response?.body
                }
                // Any action other than create is sent as an update.
                if (action == "create") {
                    val param = CreateParam(
                        familyId = familyId,
                        headAvatar = url,
                        name = name?.toString()?.trim(),
                        tag = tag?.toString()?.trim(),
                        announcement = announcement?.toString()?.trim(),
                        requireUserLevel = userLevel,
                        requireVipLevel = vipLevel,
                        reviewMethod = reviewMethod,
                    )
                    val response = ApiServiceFactory.createApi(FamilyApi::class.java).create(param)
                    if (response.isSuccess) {
                        createdId.postValue(response.body)
                        RxBus.getDefault().post(
                            CodeMessageEvent(
                                2,
                                familyId
                            )
                        )
                    } else {
                        // This one server code goes to conflictEvent instead of a toast.
                        if (response.code == 121044) {
                            conflictEvent.postValue(System.currentTimeMillis())
                        } else {
                            ToastUtils2.showToastText(response.message)
                        }
                    }
                } else {
                    // When no new image was uploaded, the avatar loaded by init is reused, so an
                    // edit keeps its existing picture.
                    val param = CreateParam(
                        familyId = familyId,
                        headAvatar = url ?: info.value?.headAvatar,
                        name = name?.toString()?.trim(),
                        tag = tag?.toString()?.trim(),
                        announcement = announcement?.toString()?.trim(),
                        requireUserLevel = userLevel,
                        requireVipLevel = vipLevel,
                        reviewMethod = reviewMethod,
                    )
                    val response = ApiServiceFactory.createApi(FamilyApi::class.java).update(param)
                    if (response.isSuccess) {
                        createSuccess.postValue(System.currentTimeMillis())
                    } else {
                        ToastUtils2.showToastText(response.message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils2.showToastRes(com.soldaren.melnorix.R.string.operation_failed)
            }
            // Reached after success and after failures handled by the catch above, so the button
            // is always released.
            loading.value = false
        }
    }

    /**
     * Each request runs in its own coroutine. Any exception turns into a null body, which is still
     * posted, so observers also see a failed load.
     */
    fun init() {
        viewModelScope.launch {
            val response: ResponseEntity<CreateCondition>? = try {
                ApiServiceFactory.createApi(FamilyApi::class.java).getCreateCondition()
            } catch (e: Exception) {
                null
            }
            createCondition.postValue(response?.body)
        }
        // Existing info is fetched only in edit mode, which matches the update branch of confirm.
        if (action == "edit") {
            viewModelScope.launch {
                val response: ResponseEntity<CreateParam>? = try {
                    ApiServiceFactory.createApi(FamilyApi::class.java).getCreateInfo(familyId)
                } catch (e: Exception) {
                    null
                }
                info.postValue(response?.body)
            }
        }
    }

    /**
     * Ignores modelClass and always builds a FamilyCreateViewModel with the given id and action.
     */
    class Factory(private val familyId: String, private val action: String) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FamilyCreateViewModel(familyId, action) as T
        }
    }
}
