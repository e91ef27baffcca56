/*
 * Picks a photo from the gallery, captures one with the camera, or crops a given image, for one
 * activity or fragment, and reports each result to a SelectPhotoCallback. The constructor
 * registers the result launchers, so an instance has to be created while the host can still call
 * registerForActivityResult, before it is started. requestPhoto chooses the path by request code:
 * 1 goes through a version-dependent photo picker or storage permission check, 2 goes through the
 * camera permission, and any other code launches PhotoClipActivity directly. Results come back
 * through the custom contract, whose parseResult tags each URI with the request code that decides
 * which callback method runs.
 */
package com.galviza.ui_component.photoClip

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galviza.framework.base.FwApp
import app.util2.PermissionRequester
import java.io.File

class SelectPhotoManager {

    /**
     * The activity wins when both are present: the fragment branch registers only while
     * contractLauncher is still null, which here means no activity was given.
     */
    private constructor(activity: ComponentActivity?, fragment: Fragment?, callback: SelectPhotoCallback?) {
        this.activity = activity
        this.fragment = fragment
        this.callback = callback
        if (activity != null) {
            // Crop results (code 3) are delivered through onClipPhoto.
            contractLauncher = activity.registerForActivityResult(MyActivityResultContract()) { result ->
                result?.run {
                    // first is the request code from parseResult, with any crop launch reported as
                    // 3, and second is the resulting URI, which is null when the user cancelled.
                    val uri = second
                    when (first) {
                        REQUEST_CODE_PHOTO_FOR_CROP -> this@SelectPhotoManager.callback?.onSelectPhoto(uri)
                        REQUEST_CODE_PHOTO_BY_CAMERA -> this@SelectPhotoManager.callback?.onCapturePhoto(uri)
                        REQUEST_CODE_PHOTO_FOR_CROP_RESULT -> this@SelectPhotoManager.callback?.onClipPhoto(uri)
                        else -> {}
                    }
                } ?: this@SelectPhotoManager.callback?.onSelectPhoto(null)
            }
            // The system photo picker is registered only on API 30 and above where it is
            // available; otherwise photoPickerLauncher stays null and gallery requests fall back
            // to the permission path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(activity)
            ) {
                photoPickerLauncher =
                    activity.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                        this@SelectPhotoManager.callback?.onSelectPhoto(uri)
                    }
            }
        }
        if (contractLauncher == null && fragment != null) {
            contractLauncher = fragment.registerForActivityResult(MyActivityResultContract()) { result ->
                result?.run {
                    val uri = second
                    when (first) {
                        REQUEST_CODE_PHOTO_FOR_CROP -> this@SelectPhotoManager.callback?.onSelectPhoto(uri)
                        REQUEST_CODE_PHOTO_BY_CAMERA -> this@SelectPhotoManager.callback?.onCapturePhoto(uri)
                        REQUEST_CODE_PHOTO_FOR_CROP_RESULT -> this@SelectPhotoManager.callback?.onClipPhoto(uri)
                        else -> {}
                    }
                } ?: this@SelectPhotoManager.callback?.onSelectPhoto(null)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(FwApp.getContext())
            ) {
                photoPickerLauncher =
                    fragment.registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                        this@SelectPhotoManager.callback?.onSelectPhoto(uri)
                    }
            }
        }
    }

    constructor(activity: FragmentActivity, callback: SelectPhotoCallback?) : this(activity, null, callback)

    constructor(fragment: Fragment, callback: SelectPhotoCallback?) : this(null, fragment, callback)

    private var activity: ComponentActivity?
    private var fragment: Fragment?
    var callback: SelectPhotoCallback?
    @JvmField
    var contractLauncher: ActivityResultLauncher<Pair<Int, Uri?>>? = null
    private var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    /**
     * Read by createIntent when the crop intent is built, so they must be set before calling
     * requestPhoto with a crop code; the defaults match PhotoClipActivity's own.
     */
    var ratioX = 1f
    var ratioY = 1f
    var maxSizeX = 720
    var maxSizeY = 720

    /**
     * For example, requestPhoto(uri, 3) skips any permission check, opens PhotoClipActivity on uri
     * and later calls onClipPhoto. For codes 1 and 2, the uri argument is passed along but is not
     * used by the intents that get built.
     */
    fun requestPhoto(uri: Uri?, requestCodeInput: Int) {
        when (requestCodeInput) {
            REQUEST_CODE_PHOTO_FOR_CROP -> {
                requestPhotoAIO(uri, requestCodeInput)
            }
            REQUEST_CODE_PHOTO_BY_CAMERA -> {
                // check permission for capture photo
                val requester = PermissionRequester.Builder.of(Manifest.permission.CAMERA)
                // The launch happens only inside this callback, after CAMERA is granted.
                requester.resultCallback = launchWhenGranted(requestCodeInput, uri)
                requester.request(activity?:fragment?.activity)
            }
            else -> {
                // launch failures are ignored
                try {
                    contractLauncher?.launch(Pair(requestCodeInput, uri))
                } catch (e: Exception) {
                }
            }
        }
    }


    /**
     * Permission result of the camera and gallery paths: once granted, the request goes on to the
     * contract launcher; a refusal or a failed launch starts nothing.
     */
    private fun launchWhenGranted(requestCodeInput: Int, uri: Uri?): (Boolean) -> Unit = { granted ->
        if (granted) {
            try {
                contractLauncher?.launch(Pair(requestCodeInput, uri))
            } catch (e: Exception) {
            }
        }
    }

    private fun requestPhotoAIO(uri: Uri?, requestCodeInput: Int) {
        // API 34 and above try the system picker first, API 33 exactly asks for the media read
        // permissions, and anything older asks for the legacy storage permissions; each permission
        // path then opens the gallery through the contract.
        when (Build.VERSION.SDK_INT) {
            in Build.VERSION_CODES.UPSIDE_DOWN_CAKE .. Int.MAX_VALUE -> {
                requestPhotoActual34(uri, requestCodeInput)
            }
            in Build.VERSION_CODES.TIRAMISU .. Build.VERSION_CODES.TIRAMISU -> {
                requestPhotoAfter33(uri, requestCodeInput)
            }
            else -> {
                requestPhotoBefore33(uri, requestCodeInput)
            }
        }
    }


    private fun requestPhotoActual34(uri: Uri?, requestCodeInput: Int) {
        val photoPickerLauncher = photoPickerLauncher
        if (photoPickerLauncher != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(FwApp.getContext())) {
                // The picker result goes straight to onSelectPhoto through its own launcher,
                // bypassing the custom contract and without any permission request.
                photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                return
            }
        }

        // Fallback for when the picker launcher is missing or unavailable;
        // READ_MEDIA_VISUAL_USER_SELECTED is the API 34 permission that grants access to only the
        // photos the user chose.
        val requester = PermissionRequester.Builder.of(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
        requester.resultCallback = launchWhenGranted(requestCodeInput, uri)
        requester.request(activity?:fragment?.activity)

    }

    private fun requestPhotoAfter33(uri: Uri?, requestCodeInput: Int) {
        val requester = PermissionRequester.Builder.of(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
        )
        requester.resultCallback = launchWhenGranted(requestCodeInput, uri)
        requester.request(activity?:fragment?.activity)

    }

    private fun requestPhotoBefore33(uri: Uri?, requestCodeInput: Int) {
        val requester = PermissionRequester.Builder.of(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        requester.resultCallback = launchWhenGranted(requestCodeInput, uri)
        requester.request(activity?:fragment?.activity)
    }



    private inner class MyActivityResultContract :
        ActivityResultContract<Pair<Int, Uri?>, Pair<Int, Uri?>?>() {
        /**
         * Set by createIntent and read back by parseResult, so a result is decoded with the state
         * of the most recent launch through this contract instance.
         */
        private var mode: Int? = null
        private var captureUri: Uri? = null

        override fun createIntent(context: Context, input: Pair<Int, Uri?>): Intent {
            mode = input.first
            val nextIntent = when (mode) {
                REQUEST_CODE_PHOTO_FOR_CROP -> {
                    // On this one device model at API 33 and above, the gallery is opened with the
                    // PICK_IMAGES action instead of ACTION_PICK.
                    if (TextUtils.equals(Build.BRAND, "TECNO")
                        && TextUtils.equals(Build.MODEL, "TECNO KI7")
                        && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ) {
                        Intent("android.provider.action.PICK_IMAGES", null).apply {
                            this.type = "image/*"
                        }
                    } else {
                        Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        ).apply {
                            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                    }
                }
                REQUEST_CODE_PHOTO_BY_CAMERA -> {
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                        val uri: Uri
                        // Each capture gets a new file named avatar_photo_<millis>.jpg under
                        // cacheDir/capture, and the folder is created first if needed.
                        val path = File(context.cacheDir, "capture").run {
                            if (!this.exists()) {
                                mkdirs()
                            }
                            File(this, "avatar_photo_${System.currentTimeMillis()}.jpg")
                        }.also {
                            it.deleteOnExit()
                            // Below API 24 a file URI is passed; from API 24 on, a content URI
                            // comes from FileProvider, whose authority packageName +
                            // ".fileprovider" must match a provider the app declares.
                            uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                Uri.fromFile(it)
                            } else {
                                FileProvider.getUriForFile(FwApp.getContext(),
                                    FwApp.getContext().packageName + ".fileprovider", it
                                )
                            }
                        }
                        // Remembered because the camera writes to EXTRA_OUTPUT, and parseResult
                        // reports this URI rather than the returned intent's data.
                        captureUri = uri
                        putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    }
                }
                else -> {
                    // Any code other than 1 or 2 opens the crop screen on input.second with the
                    // current ratio and size settings.
                    Intent(context, PhotoClipActivity::class.java)
                        .setData(input.second)
                        .putExtra("RatioX", ratioX)
                        .putExtra("RatioY", ratioY)
                        .putExtra("MaxSizeX", maxSizeX)
                        .putExtra("MaxSizeY", maxSizeY)
                }
            }
            return nextIntent
        }

        /**
         * Traced: mode 2 with RESULT_OK gives (2, captureUri), mode 2 cancelled gives (2, null),
         * and mode 7 with RESULT_OK gives (3, intent.data), because every other mode counts as a
         * crop; a null mode also lands in the crop branch.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Uri?>? {
            return if (resultCode == Activity.RESULT_OK) {
                when (mode) {
                    REQUEST_CODE_PHOTO_FOR_CROP ->  Pair(mode!!, intent?.data)
                    REQUEST_CODE_PHOTO_BY_CAMERA -> Pair(mode!!, captureUri)
                    else -> Pair(REQUEST_CODE_PHOTO_FOR_CROP_RESULT, intent?.data)
                }
            } else {
                when (mode) {
                    REQUEST_CODE_PHOTO_FOR_CROP ->  Pair(mode!!, null)
                    REQUEST_CODE_PHOTO_BY_CAMERA -> Pair(mode!!, null)
                    else -> Pair(REQUEST_CODE_PHOTO_FOR_CROP_RESULT, null)
                }
            }
        }
    }

    /**
     * onSelectPhoto receives the gallery or picker result, or null on cancel; onCapturePhoto
     * receives the capture file URI; onClipPhoto receives the URI that PhotoClipActivity returns
     * as its data.
     */
    interface SelectPhotoCallback {
        fun onSelectPhoto(uri: Uri?)
        fun onCapturePhoto(uri: Uri?)
        fun onClipPhoto(uri: Uri?)
    }

    companion object {
        /**
         * Code 3 labels crop results; passing it to requestPhoto, like any code other than 1 or 2,
         * launches the crop screen.
         */
        const val REQUEST_CODE_PHOTO_FOR_CROP = 1
        const val REQUEST_CODE_PHOTO_BY_CAMERA = 2
        const val REQUEST_CODE_PHOTO_FOR_CROP_RESULT = 3
    }

}
