package com.galviza.audiolive.common.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.framework.base.FwApp
import lifecycle.ActivityTracker

/**
 * One runtime-permission request: the permissions, the callback(s) and request(). Permissions that
 * are all held already are reported granted at once; otherwise the system dialog is asked for
 * through a headless fragment on the resumed activity, and the answer goes to the callbacks: all
 * granted -> onGranted, else onDenied with the ones denied for good ("don't ask again") apart.
 */
/** The request under the name the mate dialog's invite-accepted callback uses. */
typealias PendingTaskRunner = PermissionRequest

class PermissionRequest private constructor(vararg permissions: String) {

    val requested: Array<String> = arrayOf(*permissions)

    var fullCallback: PermissionUtils.FullCallback? = null
    var simpleCallback: PermissionUtils.SimpleCallback? = null

    /** The callback as a property: `request.callback = listener`. */
    var callback: PermissionUtils.FullCallback?
        get() = fullCallback
        set(value) {
            fullCallback = value
        }

    fun callback(callback: PermissionUtils.FullCallback?): PermissionRequest {
        fullCallback = callback
        return this
    }

    fun callback(callback: PermissionUtils.SimpleCallback?): PermissionRequest {
        simpleCallback = callback
        return this
    }

    fun setCallback(callback: PermissionUtils.FullCallback?): PermissionRequest = callback(callback)

    fun start() = request()

    fun request() {
        val context = FwApp.app
        val missing = requested.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            onResult(requested.toList(), emptyList(), emptyList())
            return
        }
        val activity = ActivityTracker.getInstance().getTopActivity() as? FragmentActivity
        if (activity == null || activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            onResult(requested.filter { it !in missing }, emptyList(), missing)
            return
        }
        val host = RequestFragment()
        host.request = this
        activity.supportFragmentManager.beginTransaction().add(host, RequestFragment.TAG).commitAllowingStateLoss()
    }

    internal fun onResult(granted: List<String>, deniedForever: List<String>, denied: List<String>) {
        if (denied.isEmpty() && deniedForever.isEmpty()) {
            fullCallback?.onGranted(granted.toMutableList())
            simpleCallback?.onGranted()
        } else {
            fullCallback?.onDenied(deniedForever.toMutableList(), denied.toMutableList())
            simpleCallback?.onDenied()
        }
    }

    /** Asks for the permissions when added and removes itself with the answer. */
    class RequestFragment : Fragment() {
        var request: PermissionRequest? = null
        private var launcher: ActivityResultLauncher<Array<String>>? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                val req = request
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                if (req == null) return@registerForActivityResult
                val granted = req.requested.filter {
                    result[it] == true || ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
                }
                val refused = req.requested.filter { it !in granted }
                val activity: Activity = requireActivity()
                val forever = refused.filter { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                req.onResult(granted, forever, refused.filter { it !in forever })
            }
            val req = request
            if (req == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            } else {
                launcher?.launch(req.requested)
            }
        }

        companion object {
            const val TAG = "PermissionRequest"
        }
    }

    /** The same factories, for callers that spell them as a builder. */
    object Builder {
        @JvmStatic fun of(vararg permissions: String) = PermissionRequest(*permissions)
        @JvmStatic fun create(vararg permissions: String) = PermissionRequest(*permissions)
        @JvmStatic fun permissions(vararg permissions: String) = PermissionRequest(*permissions)
    }

    companion object {
        @JvmField val MICROPHONE = arrayOf(Manifest.permission.RECORD_AUDIO)
        @JvmField val MICROPHONE_PERMISSIONS = MICROPHONE
        @JvmField val AUDIO = MICROPHONE
        @JvmField val AUDIO_PERMISSIONS = MICROPHONE
        @JvmField val RECORD_AUDIO_PERMISSIONS = MICROPHONE
        /** A call needs the microphone only. */
        @JvmField val CALL_PERMISSIONS = MICROPHONE
        @JvmField val PERMISSIONS = MICROPHONE
        /** The voice features' set (battles, voice tag guide). */
        @JvmField val permissions = MICROPHONE
        @JvmField val CAMERA = arrayOf(Manifest.permission.CAMERA)
        @JvmField val cameraPermissions = CAMERA
        @JvmField val CONTACT = arrayOf(Manifest.permission.READ_CONTACTS)
        /** Reading pictures and music: per media type from Android 13, the storage read before. */
        @JvmField val STORAGE_PERMISSIONS: Array<String> =
            if (Build.VERSION.SDK_INT >= 33) arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO")
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        @JvmField val storagePermissions = STORAGE_PERMISSIONS

        @JvmStatic fun of(vararg permissions: String) = PermissionRequest(*permissions)
        @JvmStatic fun create(vararg permissions: String) = PermissionRequest(*permissions)
        @JvmStatic fun with(vararg permissions: String) = PermissionRequest(*permissions)
        @JvmStatic fun permission(vararg permissions: String) = PermissionRequest(*permissions)
        @JvmStatic fun permissions(vararg permissions: String) = PermissionRequest(*permissions)
    }
}
