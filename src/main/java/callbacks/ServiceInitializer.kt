package callbacks

import app.logging.AppLogger
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import org.spark.apkplug.service.AsyncEventListener

/**
 * Listener App gives GameBundleManagerService.init: the manager reports once, when the installed
 * game bundles have been loaded (STATUS_SCUCCESS) or could not be (a negative status); the result
 * is logged, progress is not reported for start-up.
 */
class ServiceInitializer : AsyncEventListener {

    override fun onFinish(result: Int) {
        if (result == GameBundleManagerService.STATUS_SCUCCESS) {
            AppLogger.info("GameBundleManagerService init done")
        } else {
            AppLogger.error(AppLogger.tag, "GameBundleManagerService init failed, status=$result", null)
        }
    }

    override fun onProgress(current: Int, total: Int) {
    }
}
