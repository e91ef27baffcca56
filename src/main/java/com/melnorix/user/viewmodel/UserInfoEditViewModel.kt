/*
 * Backs a profile edit screen: it keeps the edited avatar, gender and birthday, loads the photo
 * wall and profile tasks, and saves the profile as a multipart form. When an avatar was picked,
 * saving runs in two steps: the image is uploaded first, and the value it returns is sent as
 * headAvatar with the other fields. The loading flag stays true while a save is in flight.
 * saveSuccess turns true only once the update succeeds. A successful album load is posted on
 * RxBus, and this ViewModel's own subscription answers it by reloading tasks until onCleared
 * disposes it.
 */
package com.melnorix.user.viewmodel

import io.reactivex.disposables.Disposable
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api4.UserApi
import com.melnorix.user.model.PhotoListWrapper
import com.melnorix.user.model.PhotoModel
import com.melnorix.user.model.ProfileTaskModel
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import io.reactivex.internal.subscribers.LambdaSubscriber
import java.io.File
import java.net.URLEncoder
import java.util.Date
import kotlinx.coroutines.launch
import app.api2.AppApiService
import app.api2.ProgressListener
import app.api2.ProgressRequestBody
import app.api2.ServiceFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.router.ServiceRouter
import app.util2.FileUtils
import app.util2.RxBus

class UserInfoEditViewModel : ViewModel() {

    /**
     * All four keys hold the same value, so the save event reports every unchanged field with this
     * one placeholder instead of its field name.
     */
    companion object {
        private const val REPORT_EVENT_USER_EDIT_NICKNAME_KEY = "no"
        private const val REPORT_EVENT_USER_EDIT_HEAD_KEY = "no"
        private const val REPORT_EVENT_USER_EDIT_GENDER_KEY = "no"
        private const val REPORT_EVENT_USER_EDIT_INTRO_KEY = "no"
    }

    /**
     * Set true by saveProfile before any request and set false on every success, failure and
     * exception path.
     */
    val loading = MutableLiveData<Boolean>()

    val submitting = MutableLiveData<Boolean>()
    /**
     * When non-null, saveProfile uploads this image before sending the profile form.
     */
    var avatarUri: Uri? = null

    /**
     * -1 counts as "not chosen" for the event report, but the value is still put in the form as
     * is.
     */
    var gender = -1

    /**
     * Sent as epoch milliseconds through Date.time; when unset, the key maps to null and is left
     * out of the form.
     */
    val birthDay = MutableLiveData<Date>()


    /**
     * Starts false and is posted true only after modifyUserInfo succeeds.
     */
    val saveSuccess = MutableLiveData(false)


    /**
     * Turns each map entry into a form part by its runtime type. For example, {bio="hi", gender=1,
     * birthDay=null} yields a text/plain part for bio, a plain part "1" for gender and no part for
     * birthDay. Part order follows the map's iteration order.
     */
    fun buildMultipartBody(map: Map<String, Any?>): MultipartBody {
        val multipartBuilder = MultipartBody.Builder()
        multipartBuilder.setType(MultipartBody.FORM)
        val keys = map.keys.iterator()
        while (keys.hasNext()) {
            val key = keys.next()
            when (val value = map[key]) {
                is File -> {
                    multipartBuilder.addFormDataPart(
                        key,
                        URLEncoder.encode(value.name),
                        value.asRequestBody("multipart/form-data".toMediaType())
                    )
                }

                is String -> {
                    multipartBuilder.addFormDataPart(
                        key,
                        null,
                        value.toRequestBody("text/plain".toMediaType())
                    )
                }

                is Int -> multipartBuilder.addFormDataPart(key, value.toString())
                null -> {
                    // null values are left out of the form
                }

                else -> multipartBuilder.addFormDataPart(key, value.toString())
            }
        }
        return multipartBuilder.build()
    }

    val albumPhotos = MutableLiveData<List<PhotoModel>?>()
    /**
     * Any exception becomes null, so observers receive a null list on failure rather than an
     * error.
     */
    fun loadAlbum() {
        viewModelScope.launch {
            val dataEntity = try {
                ServiceFactory.createApi(UserApi::class.java).getPhotoWall("")
            } catch (ex: Exception) {
                null
            }

            if (dataEntity != null) {
                // Every RxBus subscriber receives this, including this ViewModel's own, which then
                // calls loadTasks.
                RxBus.instance.post(PhotoListWrapper(dataEntity.body))
            }

            albumPhotos.postValue(dataEntity?.body)
        }

    }

    val tasks = MutableLiveData<List<ProfileTaskModel>?>()
    /**
     * Failures are swallowed, and tasks is posted null.
     */
    fun loadTasks() {
        viewModelScope.launch {
            val dataEntity = try {
                ServiceFactory.createApi(UserApi::class.java).getProfileTaskList()
            } catch (ex: Exception) {
                null
            }

            tasks.postValue(dataEntity?.body)
        }
    }


    fun saveProfile(nickname: String, intro: String) {
        val appendEventName = "me_proflie_edit_save"

        // Each field is reported by name when it differs from the cached user info or from its
        // default. If getUserInfo() is null, a nickname compares unequal and counts as changed.
        val avater = if (avatarUri != null) "avatar" else REPORT_EVENT_USER_EDIT_HEAD_KEY

        val nick =
            if (nickname != UserInfoService.getUserInfo()?.nickName) "name" else REPORT_EVENT_USER_EDIT_NICKNAME_KEY

        val gend = if (gender != -1) "gender" else REPORT_EVENT_USER_EDIT_GENDER_KEY

        val info = if (intro != UserInfoService.getUserInfo()?.bio) "bio" else REPORT_EVENT_USER_EDIT_INTRO_KEY

        EventTracker.reportEventWithDefaults(
            appendEventName,
            itemId = gend,
            refer = nick,
            actionParam = avater,
            label = info
        )

        // Holds the profile fields for modifyUserInfo.
        val map = HashMap<String, Any?>(4)
        map["userName"] = nickname
        map["gender"] = gender
        map["birthDay"] = birthDay.value?.time
        map["bio"] = intro
        avatarUri?.let {
            loading.postValue(true)
            // If no file can be resolved, the map entry is null and is skipped. OkHttp then
            // refuses to build a multipart body with no parts, and the catch clears loading.
            val imageFile: File? = FileUtils.getFileFromUri(FwApp.instance, it)
            viewModelScope.launch {
                try {
                    val imageMap = HashMap<String, Any?>(1)
                    imageMap["file"] = imageFile
                    val multipartBody =
                        buildMultipartBody(imageMap)
                    val request = ProgressRequestBody(multipartBody, object : ProgressListener() {
                        override fun onLoading(progress: Long, total: Long) {
                        }
                    })
                    val result = ServiceFactory.createApi(AppApiService::class.java)
                        .uploadImage(request)
                    if (result.isSuccess()) {
                        // The upload's returned body becomes headAvatar, so the profile update is
                        // sent only after the image upload succeeds.
                        map["headAvatar"] = result.body
                        val multipartBody2 =
                            buildMultipartBody(map)
                        val request2 =
                            ProgressRequestBody(multipartBody2, object : ProgressListener() {
                                override fun onLoading(progress: Long, total: Long) {
                                }
                            })
                        viewModelScope.launch {
                            try {
                                val result =
                                    ServiceFactory.createApi(UserApi::class.java)
                                        .modifyUserInfo(request2)
                                if (result.isSuccess()) {
                                    saveSuccess.postValue(true)
                                    ServiceRouter.findService(UserRouterService::class.java)
                                        ?.reloadUserInfo()
                                } else {
                                    ToastUtils2.showToastMessage(result.message)
                                }
                                // Cleared after either outcome, since a failed result only shows a
                                // toast.
                                loading.postValue(false)
                            } catch (ex: Exception) {
                                loading.postValue(false)
                            }
                        }
                    } else {
                        // A failed upload stops the save: the profile fields are not sent at all.
                        ToastUtils2.showToastMessage(result.message)
                        loading.postValue(false)
                    }
                } catch (ex: Exception) {
                    loading.postValue(false)
                }
            }
            // Returns so that the no-avatar path below does not also send the form.
            return
        }
        // No avatar was picked, so the form is sent in a single request.
        loading.postValue(true)
        val multipartBody2 =
            buildMultipartBody(map)
        val request2 = ProgressRequestBody(multipartBody2, object : ProgressListener() {
            override fun onLoading(progress: Long, total: Long) {
            }
        })
        viewModelScope.launch {
            try {
                val result =
                    ServiceFactory.createApi(UserApi::class.java).modifyUserInfo(request2)
                if (result.isSuccess()) {
                    saveSuccess.postValue(true)
                    ServiceRouter.findService(UserRouterService::class.java)
                        ?.reloadUserInfo()
                } else {
                    ToastUtils2.showToastMessage(result.message)
                }
                loading.postValue(false)
            } catch (ex: Exception) {
                loading.postValue(false)
            }

        }
    }

    private val subscription: Disposable
    init {
        // Any PhotoListWrapper posted on the bus, including the one from loadAlbum, triggers
        // loadTasks. Stream errors are only printed.
        subscription = RxBus.instance.toFlowable(PhotoListWrapper::class.java)
            .subscribe(
                { loadTasks() },
                { t -> t.printStackTrace() }
            )
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the subscription so the bus stops calling loadTasks on a cleared ViewModel.
        RxBus.disposeIfNotDisposed(subscription)
    }
}
