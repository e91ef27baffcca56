/*
 * Checks the bitmaps Glide delivers to views and reports any whose pixel memory is above a size
 * set in Firebase Remote Config. The on/off flag and the MB threshold are read once, when the
 * object is first used. The listener never changes how a load completes.
 */
package glide

import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.audiolive.common.report.ReportBuilder
import java.util.Locale

object GlideBitmapWatcher {

    val watchEnabled = FirebaseRemoteConfig.getInstance().getBoolean("glide_app_bitmap_watch_enable")

    val watchSizeMb: Double =
        FirebaseRemoteConfig.getInstance().getDouble("glide_app_bitmap_watch_size")

    /**
     * Both callbacks return false, so Glide still hands the result or the failure to the target as
     * usual.
     */
    val listener = object : RequestListener<Any> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Any>,
            isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Any,
            model: Any,
            target: Target<Any>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            val start = System.currentTimeMillis()
            if (target is ViewTarget<*, *>) {
                val bitmapEnable = watchEnabled
                val view = target.view
                if (watchEnabled) {
                    // 获取所在位置
                    val location = try {
                        // The view's resource entry name serves as its location; a view with no
                        // id, or a lookup that throws, gives null.
                        if (view != null && view.id != View.NO_ID) {
                            view.resources?.getResourceName(view.id)
                        } else {
                            null
                        }
                    } catch (e: java.lang.Exception) {
                        null
                    }

                    val isBitmapDrawable = resource is BitmapDrawable
                    val bitmapMemorySize = if (isBitmapDrawable) {
                        resource.bitmap.byteCount
                    } else {
                        0
                    }
                    val targetViewViewSize = "${view?.width}*${view?.height}"
                    val bitmapSize = if (isBitmapDrawable) {
                        "${resource.bitmap.width}*${resource.bitmap.height}"
                    } else {
                        null
                    }

                    // The byte count is divided by 1024 twice. A 1080*1920 ARGB_8888 bitmap has
                    // 8,294,400 bytes, which is about 7.91 MB. A resource that is not a bitmap
                    // counts as 0.
                    val sizeMb = bitmapMemorySize / 1024f / 1024f
                    model?.toString()
                    String.format(Locale.US, "%.2f MB", sizeMb)

                    // runCatching keeps any exception from the report or from the view checks out
                    // of Glide's callback.
                    runCatching {
                        if (sizeMb > watchSizeMb) {
                            // The report sends the model as the item id, the view class, the
                            // location, the view and bitmap sizes as "w*h", and the MB value to
                            // two decimals. Locale.US makes the decimal separator a dot.
                            ReportBuilder()
                                .eventName("glide bitmap performance warning")
                                .label("glide_big_bitmap")
                                .itemId(model?.toString())
                                .actionParam(view?.javaClass?.simpleName)
                                .extra(location)
                                .extra1(targetViewViewSize)
                                .extra2(bitmapSize)
                                .extra3(String.format(Locale.US, "%.2f", sizeMb))
                                .send()
                        } else if (view?.width!! > 0) {
                            view?.height!!
                        }
                    }
                }
            }
            return false
        }
    }
}
