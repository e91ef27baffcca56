package device

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util2.SpKv
import com.galviza.framework.base.FwApp
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The device id the app sends with its requests and reports: the advertising id when Play
 * services give one, otherwise a random id starting with "R", kept in the "device_info" store so
 * that it stays the same across launches. The id is worked out once per process on a background
 * thread; observers registered meanwhile are called on the main thread with (old id, new id).
 */
object DeviceInfoProvider {

    private const val KEY_DEVICE_ID = "device_id"

    @JvmField
    val storage: SpKv = SpKv.getInstance("device_info")

    /** The advertising id, cached by AnalyticsConfigServiceImpl.getGaid. */
    @JvmField
    var gaid: String? = null

    /** Set once the emulator check has been started in this process. */
    @JvmField
    var sHasCheckDeviceEmulator = false

    @JvmField
    var sDeviceModelName: String? = Build.MODEL

    @Volatile
    private var deviceId: String? = storage.preferences.getString(KEY_DEVICE_ID, null)

    private val observers = CopyOnWriteArrayList<(String?, String?) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        if (deviceId == null) {
            Thread({ resolveDeviceId() }, "device-id").start()
        }
    }

    @JvmStatic
    fun getDeviceId(): String? = deviceId

    /** The id sent as the first-check id of the new-device report and copied by the debug screen. */
    @JvmStatic
    fun deviceInfo(): String = deviceId ?: ""

    @JvmStatic
    fun isValidGaid(gaid: String?): Boolean {
        // Play services give an all-zero id when the user limited ad tracking.
        return !TextUtils.isEmpty(gaid) && gaid!!.replace("0", "").replace("-", "").isNotEmpty()
    }

    /**
     * Calls [callback] once the id is known (at once when it already is); the callback is dropped
     * when [owner] is destroyed.
     */
    fun observeDeviceId(owner: LifecycleOwner, callback: (String?, String?) -> Unit) {
        if (deviceId != null) {
            callback(null, deviceId)
            return
        }
        observers.add(callback)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observers.remove(callback)
        })
        // The id may have arrived between the check above and the registration.
        if (deviceId != null && observers.remove(callback)) {
            callback(null, deviceId)
        }
    }

    private fun resolveDeviceId() {
        var id: String? = null
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(FwApp.getContext())
            if (isValidGaid(info.id)) {
                id = info.id
                gaid = info.id
            }
        } catch (e: Exception) {
            // No Play services: a random id is used instead.
        }
        if (id == null) {
            id = "R" + UUID.randomUUID().toString().replace("-", "")
        }
        storage.preferences.edit().putString(KEY_DEVICE_ID, id).apply()
        val old = deviceId
        deviceId = id
        mainHandler.post {
            for (observer in observers) {
                observers.remove(observer)
                observer(old, id)
            }
        }
    }
}
