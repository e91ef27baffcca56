/*
 * Warms Glide's caches with gift resource URLs fetched from GiftApi. Both methods run
 * fire-and-forget on MainScope and stop quietly when the list request throws or comes back
 * unsuccessful. preload fetches gift and other files without reporting anything. preloadMain
 * fetches purchase URLs as files and other URLs as drawables, and reports a resource_load event
 * with the elapsed time for each one.
 */
package com.galviza.gift.service

import android.content.Context
import android.graphics.drawable.Drawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galviza.audiolive.common.config.CodecInfo
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.NameHolder
import com.galviza.framework.base.FwApp
import app.api2.ServiceFactory
import app.gift.api.GiftApi
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

@Route(path = "/gift_func/PreloadServiceImpl")
class PreloadServiceImpl : PreloadService {
    override fun init(context: Context?) {}

    override fun preload() {
        MainScope().launch {
            // Any exception yields null, and the elvis then ends the coroutine before anything is
            // preloaded.
            val resLoad = try {
                ServiceFactory.createApi(GiftApi::class.java).getResources()
            } catch (e: Exception) {
                this.hashCode()
                e.toString()
                null
            } ?: return@launch
            if (!resLoad.isSuccess) return@launch
            // A null body or gifts list skips this loop. Each entry is downloaded as a file rather
            // than decoded into an image.
            resLoad.body?.gifts?.forEach {
                val cname = it

                var builder = Glide.with(FwApp.context)
                    .asFile()
                // Non-png resources are fetched at low priority
                if(!it.endsWith(".png")){
                    // The check is case-sensitive: "a.webp" and "a.PNG" drop to LOW, while "a.png"
                    // keeps Glide's default priority.
                    builder = builder.priority(Priority.LOW)
                }
                // The URL goes through CodecInfo.trimUrlForCodec and is wrapped in NameHolder
                // before loading. This differs from otherUrls in preloadMain, which loads the raw
                // string.
                builder
                    .load(
                        NameHolder(
                            CodecInfo.trimUrlForCodec(
                                cname
                            )
                        )
                    )
                    .preload()
            }
            // Other resources always get LOW priority, whatever their extension.
            resLoad.body?.others?.forEach {
                val cname = it
                (Glide.with(FwApp.context)
                    .asFile())
                    .priority(Priority.LOW)
                    .load(
                        NameHolder(
                            CodecInfo.trimUrlForCodec(
                                cname
                            )
                        )
                    )
                    .preload()
            }
        }
    }


    override fun preloadMain() {
        MainScope().launch {
            val data = try {
                ServiceFactory.createApi(GiftApi::class.java).getResourcesPriority()
            } catch (e: Exception) {
                this.hashCode()
                e.toString()
                null
            } ?: return@launch
                // An unsuccessful response ends the coroutine before any URL is requested.
                if (!data.isSuccess) return@launch
                // This is taken once, after the list arrives, so every reported duration is
                // measured from here. If the list lands at 1,000 ms and a file is ready at 1,450
                // ms, itemId is "450", which includes any time the file spent queued behind
                // earlier loads.
                val start=System.currentTimeMillis()
                data.body?.purchaseUrls?.forEach {
                    val cname = it
                    var builder = Glide.with(FwApp.context)
                        .asFile()
                    // Non-png resources are fetched at low priority
                    if(!it.endsWith(".png")){
                        builder = builder.priority(Priority.LOW)
                    }
                    builder
                        .addListener(object : RequestListener<File> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<File>,
                                isFirstResource: Boolean
                            ): Boolean {
                                val end=System.currentTimeMillis()
                                EventTracker.reportEventWithDefaults("resource_load",itemId = (end-start).toString(),
                                    refer =cname , actionParam = e?.message)
                                return true
                            }
                            override fun onResourceReady(
                                resource: File,
                                model: Any,
                                target: Target<File>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                            ): Boolean {
                                val end= System.currentTimeMillis()

                                EventTracker.reportEventWithDefaults("resource_load",itemId = (end-start).toString(),
                                    refer =cname , actionParam = "success",
                                    )
                                return true
                            }
                        })
                        .load(NameHolder(
                            CodecInfo.trimUrlForCodec(cname)
                        ))
                        .preload()
                }
                data.body?.otherUrls?.forEach {
                    // Catching each entry separately means an exception thrown while building one
                    // request does not stop the others. Load failures still arrive through
                    // onLoadFailed.
                    try {
                        // These entries are loaded as drawables at HIGH priority, so they go
                        // through image decoding, unlike the file-only loads above.
                        val cname = it
                        (Glide.with(FwApp.context)
                            .asDrawable())
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?, model: Any?,
                                    target: Target<Drawable>, isFirstResource: Boolean
                                ): Boolean {
                                    val end=System.currentTimeMillis()

                                    EventTracker.reportEventWithDefaults("resource_load",itemId = (end-start).toString(),
                                        refer =cname , actionParam = e?.message)

                                    // Returning false, unlike the purchaseUrls listener, lets
                                    // Glide pass failure and success on to the preload target as
                                    // usual.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable, model: Any,
                                    target: Target<Drawable>?, dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    val end=System.currentTimeMillis()

                                    EventTracker.reportEventWithDefaults("resource_load",itemId = (end-start).toString(),
                                        refer =cname , actionParam = "success")
                                    return false
                                }
                            })
                            .priority(Priority.HIGH)
                            .load(it)
                            .preload()
                    } catch (e: Exception) {
                    }
                }

        }
    }
}
