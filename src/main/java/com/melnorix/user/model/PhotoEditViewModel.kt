/*
 * Manages a user's photo wall: it loads the photo list, uploads a picked image and deletes entries
 * by id, all in coroutines on viewModelScope. After a successful upload-and-save or delete, the
 * action re-runs getPhotoList, which posts photoList and also broadcasts the list on RxBus. upload
 * and delete set loading to true before their request and back to false on every path they finish,
 * while getPhotoList leaves it alone. An upload turns the Uri into a local file, converts a GIF to
 * JPEG, compresses it, sends it as multipart and then saves the returned value to the wall.
 */
package com.melnorix.user.model

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory as ApiServiceFactory
import app.api2.AppApiService
import app.api2.ProgressListener
import app.api2.ProgressRequestBody
import app.api4.UserApi
import app.util2.FileUtils
import app.util2.RxBus
import com.blankj.utilcode.util.ImageUtils
import com.galviza.audiolive.common.luban.ImageCompressor
import com.galviza.audiolive.common.utils.MultipartUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class PhotoEditViewModel : ViewModel() {

    /**
     * Holds the latest photo wall, or null when the last fetch failed or returned no body.
     */
    val photoList = MutableLiveData<List<PhotoModel>?>()
    val loading = MutableLiveData<Boolean?>()

    /**
     * Starts the first fetch on construction, so observers get the list without any extra call.
     */
    init {
        getPhotoList()
    }

    fun upload(photo: Uri?, id: Long?) {
        photo ?: return
        loading.postValue(true)
        viewModelScope.launch {
            // Declared outside try so the catch block can delete whichever temporary file it holds
            // when a step fails.
            var fileTemp: File? = null
            try {
                fileTemp = FileUtils.getFileFromUri(FwApp.instance, photo)
                val file = withContext(Dispatchers.IO) {
                    val fileWrapper: File? = fileTemp
                    if (fileWrapper != null) {
                        // GIFs are converted to a JPEG copy before compression
                        if (fileWrapper.name.lowercase().endsWith(".gif")) {
                            val file = File(
                                FwApp.instance.getExternalFilesDir("image"),
                                "${System.currentTimeMillis()}_temp.jpg"
                            )
                            val bitmap = fileTemp?.let {
                                BitmapFactory.decodeFile(it.absolutePath)
                            }
                            // The source file is deleted once decoded and fileTemp is then pointed
                            // at the JPEG copy, so the later deletes remove the copy instead.
                            com.blankj.utilcode.util.FileUtils.delete(fileTemp)
                            ImageUtils.save(bitmap, file, android.graphics.Bitmap.CompressFormat.JPEG)
                            fileTemp = file
                        }
                    }
                    // Compresses the single file; getOrNull(0) gives null rather than throwing
                    // when no output is produced.
                    ImageCompressor.builder(FwApp.instance).apply {
                        quality = 500
                        add(fileTemp)
                    }.compressAll().getOrNull(0) as File?
                }
                val map = hashMapOf<String, Any?>("file" to file)
                val mediaRequestBody: RequestBody =
                    MultipartUtils.buildMultipartBody(map)

                // The cast needs buildMultipartBody to return a MultipartBody; if it does not, the
                // ClassCastException is handled by the catch below.
                val requestBody: RequestBody = ProgressRequestBody(
                    mediaRequestBody as okhttp3.MultipartBody,
                    object : ProgressListener() {
                        override fun onLoading(current: Long, total: Long) {
                            // Upload progress is not shown
                        }
                    })
                val res = ApiServiceFactory.createApi(AppApiService::class.java)
                    .uploadImage(requestBody)
                // Only a successful image upload goes on to save res.body as the photo's url under
                // the given id; a failed save shows nothing and skips the refresh.
                if (res.isSuccess) {
                    val updateRes = ApiServiceFactory.createApi(UserApi::class.java)
                        .savePhotoWall(
                            RequestUpdatePhoto(
                                id = id,
                                url = res.body
                            )
                        )
                    if (updateRes.isSuccess) {
                        getPhotoList()
                    }
                } else {
                    ToastUtils2.showToastMessage(res.message)
                }
                loading.postValue(false)
                // Both the source copy and the compressed output are removed once the requests
                // finish.
                com.blankj.utilcode.util.FileUtils.delete(fileTemp)
                com.blankj.utilcode.util.FileUtils.delete(file)
            } catch (e: Exception) {
                // Any failure clears loading, shows the error and removes the temporary file. A
                // cancelled upload (the screen closed) shows no error.
                loading.postValue(false)
                if (e !is CancellationException) ToastUtils2.showNetworkError()
                com.blankj.utilcode.util.FileUtils.delete(fileTemp)
            }
        }
    }

    fun delete(id: Long?) {
        if (id == null) {
            return
        }
        loading.postValue(true)
        viewModelScope.launch {
            // Any exception becomes a null result, which skips the toast and the refresh below.
            val res = try {
                ApiServiceFactory.createApi(UserApi::class.java)
                    .deletePhotoWall(hashMapOf("id" to id))
            } catch (e: Exception) {
                loading.postValue(false)
                null
            }
            loading.postValue(false)
            if(res!=null){
                // The server message is shown whether or not the delete succeeded.
                ToastUtils2.showToastText(res.message)
                if (res.isSuccess) {

                    getPhotoList()
                }
            }
        }
    }

    fun getPhotoList() {
        viewModelScope.launch {
            val res = try {
                ApiServiceFactory.createApi(UserApi::class.java)
                    .getPhotoWall("")
            } catch (e: Exception) {
                null
            }
            // The RxBus event is posted whenever a response arrives, even with a null body; a
            // failed request posts nothing but still sets photoList to null.
            res?.apply {
                RxBus.Holder.INSTANCE.post(PhotoListWrapper(res.body))
            }

            photoList.postValue(res?.body)
        }
    }


    /**
     * Ignores modelClass and always builds a PhotoEditViewModel, so it only fits requests for that
     * class.
     */
    class Factory(

    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PhotoEditViewModel() as T
        }
    }
}
