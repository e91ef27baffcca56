/*
 * Loads one image with Glide off the main thread, then on the main thread puts it into the shown
 * DelegateBitmapDrawable and refreshes the TextView.
 */
package com.galviza.audiolive.common.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

class ImageLoadTask(
    drawable: DelegateBitmapDrawable,
    containerRef: WeakReference<TextView>,
) : AsyncTask<String?, Void?, Drawable?>() {
    @JvmField
    val drawable: DelegateBitmapDrawable
    @JvmField
    val containerRef: WeakReference<TextView>

    init {
        this.drawable = drawable
        this.containerRef = containerRef
    }

    /**
     * Blocks on Glide until the image arrives; a null URL, a cleared TextView or any load failure
     * yields null.
     */
    override fun doInBackground(vararg params: String?): Drawable? {
        try {
            val url = params.get(0)
                ?: throw RuntimeException("URL is null")
            val ctx = (this.containerRef.get() as View?)?.context ?: throw RuntimeException("Fetch context failed from container")
            return Glide.with(ctx).asDrawable().load(url).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun onPostExecute(result: Drawable?) {
        val d = result
        val ctx = (this.containerRef.get() as View?)?.context
        (ctx as? Activity)?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }?.let {
            this.containerRef.get()?.let { tv ->
                val dgBm = this.drawable
                d?.let {
                    dgBm.drawable = it
                    // Both drawables take the image's intrinsic size, so the empty placeholder
                    // grows to fit it.
                    it.setBounds(0, 0, it.getIntrinsicWidth(), it.getIntrinsicHeight())
                    dgBm.setBounds(0, 0, it.getIntrinsicWidth(), it.getIntrinsicHeight())
                }
                tv.invalidate()
                // Re-setting the text re-measures the image span; it runs even when the load
                // failed.
                tv.text = tv.text
            }

        }
    }
}
