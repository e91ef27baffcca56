/*
 * Downloads remote audio and images into the app cache, times recordings once per second, and
 * uploads a recorded audio file or a picked photo. Each save records the position and URL in a
 * concurrent map first, so a repeated request for the same position and URL is dropped while the
 * first one runs. Each upload is guarded by a busy flag that is set and cleared inside
 * viewModelScope. Results go back through the caller's callback. Recording time is published
 * through LiveData.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.tencent.mars.xlog.Log
import com.tencent.qcloud.tuikit.tuichat.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.luban.ImageCompressor
import com.galviza.audiolive.common.utils.MultipartUtils
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import app.api2.AppApiService
import app.api2.ProgressListener
import app.api2.ProgressRequestBody
import app.api2.ServiceFactory
import app.util2.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

class CorpusCommonViewModel : ViewModel() {

   /**
    * Maps a list position to the URL being fetched for it. The entry is cleared when the fetch
    * ends, which allows a retry. A different URL for the same position overwrites the entry and is
    * not blocked.
    */
   internal val audioBlockMap = java.util.concurrent.ConcurrentHashMap<Int, String>()
   internal val photoBlockMap = java.util.concurrent.ConcurrentHashMap<Int, String>()

   /**
    * Holds the count of seconds since startRecordTimer. stopRecordTimer leaves the count
    * unchanged, so setting it back to 0 is up to the caller.
    */
   var recordTimeLiveData = MutableLiveData<Int>()
   var recordTimeAtomic = AtomicInteger(0)

   private var recordTimer: Timer? = null

   /**
    * While a flag is true, a new upload call of that kind returns at once and never invokes its
    * callback.
    */
   private var audioUploading = false
   private var photoUploading = false


   /**
    * 保存音频
    */
   fun saveAudio(context: Context, url: String?, position: Int, callback: (filePath: String?, duration : Int?) -> Unit) {
      // Another request for this position and URL is already running, so this one returns without
      // a callback.
      if (audioBlockMap.containsKey(position) && audioBlockMap[position] == url) return
      if (url.isNullOrEmpty()) {
         // A null or empty URL is answered at once on the caller's thread, with a duration of 0.
         callback.invoke(null, 0)
         return
      }

      audioBlockMap[position] = url
      viewModelScope.launch{
         withContext(Dispatchers.IO) {

            val fil2Directory = context.cacheDir.toString() + "/audio/"
            // Encoding the URL as URL-safe Base64 without padding or line wraps gives one stable
            // cache name per URL. The name contains no '/' characters.
            val filName = Base64.encodeToString(url.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".m4a"

            DownloadUtils.download(
               url,
               fil2Directory,
               filName,
               object : OnDownloadListener {
                  override fun onDownloadSuccess(file: File?) {
                     Log.d("--34--", " downAudio success thread main: ${Looper.getMainLooper() == Looper.myLooper()}")
                     if (file != null && file.exists()) {
                        var player: MediaPlayer? = null
                        // If preparing the file or reading the duration throws, time stays 0 and
                        // the callback still fires with the file path.
                        var time = 0
                        try {
                           // prepare() is synchronous and can throw, which is acceptable here
                           // because the listener runs inside the IO block.
                           player = MediaPlayer().apply {
                              setDataSource(file.canonicalPath)
                              prepare()
                           }
                           // MediaPlayer reports the duration in milliseconds.
                           time = player.duration
                        } catch (e: Exception) {
                           e.printStackTrace()
                        } finally {
                           // The callback is posted to the main thread. The player is released
                           // straight after that, which is fine because the callback only receives
                           // the path and the time.
                           viewModelScope.launch(context = Dispatchers.Main) {
                              callback(file.absolutePath, time)
                           }
                           player?.release()
                        }
                     }

                     // The block entry is cleared even when the file is missing. In that case the
                     // callback is never invoked.
                     if (audioBlockMap.containsKey(position)) {
                        audioBlockMap.remove(position)
                     }
                  }

                  // A failed download only clears the block entry and never calls the callback, so
                  // the caller gets no result.
                  override fun onDownloadFailed(e: Exception) {
                     if (audioBlockMap.containsKey(position)) {
                        audioBlockMap.remove(position)
                     }
                  }

                  override fun onDownloadProgress(progress: Int) {
                     Log.d("--45--","下载进度 ： $progress")
                  }
               })
         }
      }

   }

   /**
    * 保存图片
    */
   fun savePhoto(context: Context, url: String?, position: Int, callback: (filePath: String?) -> Unit) {
      if (photoBlockMap.containsKey(position) && photoBlockMap[position] == url) return
      if (url.isNullOrEmpty()) {
         callback.invoke(null)
         return
      }

      photoBlockMap[position] = url
      viewModelScope.launch {
         withContext(Dispatchers.IO) {
            var outputStream: BufferedOutputStream? = null
            try {
               // submit().get() blocks until Glide has the bitmap, which is why this runs on
               // Dispatchers.IO.
               val fileBitmap = Glide.with(context).asBitmap()
                  .load(url).submit().get()

               val filepath = context.cacheDir.toString() + "/picture/"
               val filName = filepath + Base64.encodeToString(
                  url.toByteArray(),
                  Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
               ) + ".jpg"

               val photoDir = File(filepath)
               if (!photoDir.exists()) {
                  photoDir.mkdirs()
               }

               val photoFile = File(filName)
               // An already cached file is returned as is. The return still runs the finally
               // block, which clears the block entry.
               if (photoFile.exists()) {
                  withContext(Dispatchers.Main) {
                     callback(filName)
                  }
                  return@withContext
               }

               outputStream = BufferedOutputStream(FileOutputStream(photoFile))
               // The image is re-encoded as JPEG at quality 100, whatever its source format.
               fileBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
               outputStream.flush()
               outputStream.close()
               withContext(Dispatchers.Main) {
                  callback(filName)
               }
            } catch (e: Exception) {
               e.printStackTrace()
               withContext(Dispatchers.Main) {
                  callback(null)
               }
               try {
                  outputStream?.close()
               } catch (closeException: Exception) {
                  closeException.printStackTrace()
               }
            } finally {
               if (photoBlockMap.containsKey(position)) {
                  photoBlockMap.remove(position)
               }
            }
         }
      }
   }

   /**
    *  录音计时器
    */
   fun startRecordTimer() {
      // The null check stops a second call from starting a second timer that would double the
      // count.
      if (recordTimer == null) {
         recordTimer = Timer().apply {
            // The first tick comes after one second and the next ones every second after that, on
            // the Timer's own thread.
            schedule(object : TimerTask() {
               override fun run() {
                  recordTimeAtomic.incrementAndGet()
                  // postValue is used because this runs off the main thread. For example, three
                  // ticks post 1, 2 and 3.
                  recordTimeLiveData.postValue(recordTimeAtomic.get())
               }
            }, 1000, 1000)
         }
      }
   }

   /**
    * 关闭录音计时器
    */
   fun stopRecordTimer() {
      // Cancelling and nulling the timer lets startRecordTimer create a fresh one later.
      recordTimer?.cancel()
      recordTimer = null
   }


   fun uploadAudio(audioUrl: String?, callback: (url: String?) -> Unit) {
      if (audioUploading) return

      viewModelScope.launch {
         try {
            // The flag is set inside the coroutine, so two calls made back to back before it
            // starts can both get past the check above.
            audioUploading = true

            // For a blank path the callback gets null, and the finally block clears the flag.
            if (audioUrl.isNullOrBlank()) {
               callback.invoke(null)
               return@launch
            }

            var responseEntity : ResponseEntity<String>? = null
            try {
               responseEntity = withContext(Dispatchers.IO) {
                  // audioUrl is treated as a local file path, not a remote URL.
                  val fileReal = File(audioUrl)

                  val paramsMap = HashMap<String, Any?>(1).apply {
                     put("file", fileReal)
                  }

                  val multipartBody = MultipartUtils.buildMultipartBody(paramsMap)
                  // The progress listener does nothing, so upload progress is not reported.
                  val requestBody = ProgressRequestBody(multipartBody, object : ProgressListener() {
                     override fun onLoading(bytesWrite: Long, contentLength: Long) {
                     }
                  })

                  ServiceFactory.createApi(AppApiService::class.java)
                     .uploadVoice(requestBody)
               }
            } catch (e: Exception) {
               e.printStackTrace()
               audioUploading = false
               ToastUtils2.showToastRes(R.string.operation_failed)
            }

            // Success needs an OK response and a non-empty body. Otherwise only the server message
            // is shown, and the callback is not called.
            if (responseEntity != null && responseEntity.isSuccess() &&
               responseEntity.body.isNotEmpty()) {
               callback.invoke(responseEntity.body)
            } else {
               ToastUtils2.showToastText(responseEntity?.message)
               /*fail*/
            }
         } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(null)
         } finally {
            audioUploading = false
         }
      }

   }

   fun uploadPhoto(uri: Uri?, callback: (url: String?) -> Unit) {
      if (photoUploading) return

      viewModelScope.launch {
         try {
            photoUploading = true
            // A missing Uri is reported as null at once.
            if (uri == null) {
               photoUploading = false
               callback.invoke(null)
               return@launch
            }

            var responseEntity : ResponseEntity<String?>? = null
            try {
               responseEntity = withContext(Dispatchers.IO) {
                  // The Uri is first turned into a temporary file, then run through
                  // ImageCompressor. Only the first compressed output is uploaded. If there is
                  // none, a null file goes into the multipart map.
                  val fileTemp = FileUtils.getFileFromUri(FwApp.instance, uri)
                  val file = ImageCompressor.builder(FwApp.instance).apply {
                     quality = 800
                     add(fileTemp)
                  }.compressAll().getOrNull(0) as File?

                  val paramsMap = HashMap<String, Any?>(1).apply {
                     put("file", file)
                  }
                  val multipartBody = MultipartUtils.buildMultipartBody(paramsMap)

                  val requestBody = ProgressRequestBody(multipartBody, object : ProgressListener() {
                     override fun onLoading(bytesWrite: Long, contentLength: Long) {
                     }
                  })

                  // The finally block deletes both the temporary file and the compressed file,
                  // whether uploadImage returns or throws.
                  val response = try {
                     ServiceFactory.createApi(AppApiService::class.java)
                        .uploadImage(requestBody)
                  } finally {
                     fileTemp?.let { com.blankj.utilcode.util.FileUtils.delete(it) }
                     file?.let { com.blankj.utilcode.util.FileUtils.delete(it) }
                  }
                  response
               }
            } catch (e: Exception) {
               photoUploading = false
               e.printStackTrace()
               ToastUtils2.showToastRes(R.string.operation_failed)
            }

            // Unlike the audio upload, the body is not checked here and may be passed to the
            // callback as null.
            if (responseEntity != null && responseEntity.isSuccess()) {
               photoUploading = false
               callback.invoke(responseEntity.body)
            } else { /*fail*/
               ToastUtils2.showToastText(responseEntity?.message)
               photoUploading = false
            }

         } catch (e: Exception) {
            photoUploading = false
            callback.invoke(null)
         }
      }
   }
}
