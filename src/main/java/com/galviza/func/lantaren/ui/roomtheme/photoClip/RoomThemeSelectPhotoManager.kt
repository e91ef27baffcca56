/*
 * Lets a RoomThemeCustomFragment pick a gallery image, take a camera photo or crop an image, and
 * delivers each outcome to resultListener as a Pair of request type and Uri. The constructor
 * registers the launchers on the fragment, so an instance must be created while the fragment can
 * still register for results. selectPhoto chooses between the system photo picker and the pair
 * launcher by API level and picker availability, asking for storage or camera permissions first
 * where needed. MyActivityResultContract turns each type into an Intent and keeps the type and
 * camera Uri until parseResult maps the result back.
 */
package com.galviza.func.lantaren.ui.roomtheme.photoClip

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.ContextCompat

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider

import com.blankj.utilcode.util.PermissionUtils
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.roomtheme.RoomThemeCustomFragment

import java.io.File

class RoomThemeSelectPhotoManager(
    fragment: RoomThemeCustomFragment,
    val resultListener: RoomThemeCustomFragment.ResultListener
) {
    /**
     * Launches the gallery, camera or crop intents built by MyActivityResultContract; it is set
     * once in init.
     */
    private var pairLauncher: ActivityResultLauncher<Pair<Int, Uri?>>? = null
    /**
     * Non-null only on API 30+ when the system photo picker is available; its results are always
     * reported as type 1.
     */
    private var photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    init {
        if (pairLauncher == null) {
            // Every result of the pair launcher, including cancellations with a null Uri, is
            // forwarded unchanged to resultListener.
            pairLauncher = fragment.registerForActivityResult(MyActivityResultContract()) { result ->
                resultListener.onResult(result)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(
                    FwApp.getContext()
                )
            ) {
                // The picker yields a null Uri when the user picks nothing, which is forwarded as
                // Pair(1, null).
                photoPickerLauncher = fragment.registerForActivityResult(
                    ActivityResultContracts.PickVisualMedia()
                ) { uri ->
                    resultListener.onResult(Pair(1, uri))
                }
            }
        }
    }

    /**
     * type:1本地相册  2 拍照
     */
    fun selectPhoto(uri: Uri?, type:Int) {
        // Types 1 and 2 ask for a permission before launching, while any other type, such as 3 for
        // cropping the given uri, launches the pair launcher directly. uri only matters on that
        // crop path, because createIntent ignores it for types 1 and 2.
        when(type) {
            1 -> {
                // On API 34+ with the picker available, the picker opens with no storage
                // permission request. On lower levels the storage permission is asked for first,
                // even if the picker is used afterwards.
                if (photoPickerLauncher != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(
                        FwApp.getContext()
                    )
                ) {
                    photoPickerLauncher?.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                } else {
                    PermissionRequest.Builder
                        .of(*PermissionRequest.storagePermissions)
                        .callback(object: PermissionUtils.FullCallback {
                            override fun onGranted(permissionsGranted: List<String>) {
                                try {
                                    // This check uses the API 30 level, so on API 30 to 33 a
                                    // granted permission still leads to the photo picker when it
                                    // was registered; otherwise the ACTION_PICK gallery intent is
                                    // used.
                                    if (photoPickerLauncher != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(
                                            FwApp.getContext()
                                        )
                                    ) {
                                        photoPickerLauncher?.launch(
                                            PickVisualMediaRequest(
                                                ActivityResultContracts.PickVisualMedia.ImageOnly
                                            )
                                        )
                                    } else {
                                        pairLauncher?.launch(Pair(type, uri))
                                    }
                                } catch (e: Exception) {
                                    // Launch failures, such as no activity handling the intent,
                                    // show a generic failure toast instead of crashing.
                                    ToastUtils2.showToastRes(R.string.operation_failed)

                                }
                            }

                            override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                                // On API 34+, picking still proceeds when partial (user-selected) media access is granted.
                                // Otherwise the user only sees the permission toast.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                    && ContextCompat.checkSelfPermission(FwApp.getContext(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED
                                ) {
                                    try {
                                        if (photoPickerLauncher != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(
                                                FwApp.getContext()
                                            )
                                        ) {
                                            photoPickerLauncher?.launch(
                                                PickVisualMediaRequest(
                                                    ActivityResultContracts.PickVisualMedia.ImageOnly
                                                )
                                            )
                                        } else {
                                            pairLauncher?.launch(Pair(type, uri))
                                        }
                                    } catch (e: Exception) {
                                        ToastUtils2.showToastRes(R.string.operation_failed)
                                    }
                                } else {
                                    ToastUtils2.showToastRes(R.string.permission_error_tips)
                                }
                            }
                        }).request()
                }
            }
            2 -> {
                // The capture intent needs camera permissions first; a denial only shows a toast
                // and reports nothing to resultListener.
                PermissionRequest.Builder
                        .of(*PermissionRequest.cameraPermissions)
                        .callback(object: PermissionUtils.FullCallback {
                            override fun onGranted(permissionsGranted: List<String>) {
                                try {
                                    pairLauncher?.launch(Pair(type, uri))
                                } catch (e: Exception) {
                                    ToastUtils2.showToastRes(R.string.operation_failed)

                                }
                            }

                            override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                                ToastUtils2.showToastRes(R.string.permission_error_tips)
                            }
                        }).request()
            }
            else -> {
                try {
                    // Failures on this path are caught without a toast, and resultListener is not
                    // called.
                    pairLauncher?.launch(Pair(type, uri))
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Remembers the request type and camera Uri from createIntent. parseResult receives only the
     * result code and Intent, so it needs them to tell which request finished and where the camera
     * wrote its photo.
     */
    inner class MyActivityResultContract : ActivityResultContract<Pair<Int, Uri?>, Pair<Int, Uri?>>() {

        private var requestType: Int? = null
        private var cameraUri: Uri? = null

        override fun createIntent(context: Context, input: Pair<Int, Uri?>): Intent {
            requestType = input.first
            return when (requestType) {
                1 -> {
                    // ACTION_PICK on the external images collection shows a gallery chooser, and
                    // the chosen Uri comes back as the result Intent's data.
                    val intent = Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*"
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent
                }

                2 -> {
                    val cameraIntent = Intent("android.media.action.IMAGE_CAPTURE")
                    // Photos go to a timestamped file under cacheDir/capture, such as
                    // room_theme_photo_<millis>.jpg, so each capture gets a new file.
                    val cropPath = File(context.cacheDir, "capture")
                    if (!cropPath.exists()) {
                        cropPath.mkdirs()
                    }
                    val cropFile = File(cropPath, "room_theme_photo_" + System.currentTimeMillis() + ".jpg")
                    cropFile.deleteOnExit()

                    // Below API 24 a file Uri is passed directly. From API 24 the file is shared
                    // through FileProvider with authority packageName + ".fileprovider", which has
                    // to be declared with a path covering cacheDir/capture.
                    cameraUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        Uri.fromFile(cropFile)
                    } else {
                        FileProvider.getUriForFile(
                            FwApp.getContext(),
                            FwApp.getContext().packageName + ".fileprovider",
                            cropFile,
                        )
                    }
                    // The camera writes the image to this Uri and may return no data, so
                    // parseResult answers with cameraUri rather than the result Intent.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    cameraIntent
                }

                else -> {
                    // Any other type opens RoomThemeClipActivity on input.second, whose result
                    // Intent carries the cropped output Uri as data.
                    Intent(context, RoomThemeClipActivity::class.java).setData(input.second)
                }
            }
        }

        /**
         * Types 1 and 2 keep their number in the reply, and any other or unset type is reported as
         * 3; when the result is not RESULT_OK the Uri is null. For example, a crop started as
         * Pair(5, uri) that succeeds comes back as Pair(3, croppedUri), and a cancelled camera
         * shot comes back as Pair(2, null).
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Uri?> {
            return if (resultCode == Activity.RESULT_OK) {
                when(requestType) {
                    1 -> Pair(1, intent?.data)
                    2 -> Pair(2, cameraUri)
                    else -> Pair(3, intent?.data)
                }
            } else {
                when(requestType) {
                    1 -> Pair(1, null)
                    2 -> Pair(2, null)
                    else -> Pair(3, null)
                }
            }
        }
    }
}
