/*
 * Packs two unrelated background tasks into one Runnable, where the meaning of each field depends
 * on kind. With kind 0, run casts the five stored values to their expected types and passes them
 * to FlutterLoader.a. With any other kind, it downloads a URL into memory over HttpURLConnection,
 * polling a shared cancel flag between reads. It then hands the bytes to a completion callback, or
 * the error to a failure handler. Callers must store values of the types named beside each field,
 * because every field is cast on use.
 */
package io.flutter.embedding.engine.loader

import android.content.Context
import android.net.http.HttpResponseCache
import android.os.Handler
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlin.jvm.internal.Ref
import com.opensource.svgaplayer.SvgaDownloadErrorHandler
import com.opensource.svgaplayer.SvgaStreamLoader

/**
 * Kind 0 runs a FlutterLoader initialization step; any other kind downloads an SVGA file.
 */
class LoaderRunnable:Runnable {
    @JvmField val kind: Int
    /**
     * owner is read only on the kind 0 path; the download path ignores it.
     */
    @JvmField val owner:Any?
    @JvmField val contextOrUrl:Any?//Context,URL
    @JvmField val pathsOrFailure:Any?//Array<out String>,SvgaDownloadErrorHandler
    @JvmField val handlerOrCancelled:Any?//Handler, Ref.BooleanRef
    @JvmField val callbackOrComplete:Any?//Runnable,SvgaStreamLoader

    constructor(
        owner: Any?,
        contextOrUrl: Any?,
        pathsOrFailure: Any?,
        handlerOrCancelled: Any?,
        callbackOrComplete: Any?,
        kind: Int
    ){
        this.kind=kind
        this.owner=owner
        this.contextOrUrl=contextOrUrl
        this.pathsOrFailure=pathsOrFailure
        this.handlerOrCancelled=handlerOrCancelled
        this.callbackOrComplete=callbackOrComplete
    }

    override fun run() {
        when {
            this.kind != 0 -> {
                try {
                    if (HttpResponseCache.getInstalled() == null) {
                        // Without an installed HttpResponseCache the download is not cached
                    }
                    val connection =  FirebasePerfUrlConnection.instrument((contextOrUrl as URL).openConnection()) as URLConnection
                    // A connection that is not HTTP ends the task without calling either callback.
                    val httpConnection = connection as? HttpURLConnection ?: return

                    httpConnection.connectTimeout = 20_000
                    httpConnection.requestMethod = "GET"
                    httpConnection.setRequestProperty("Connection", "close")
                    try {
                    httpConnection.connect()
                    httpConnection.inputStream.use { inputStream ->
                        val outputStream = ByteArrayOutputStream()
                        outputStream.use {
                            val buffer = ByteArray(4 * 1024)
                            var bytesRead = 0
                            while (true) {
                                // The cancel flag is checked before every 4 KB read and again
                                // after the loop. A cancelled download therefore never reaches the
                                // completion callback, and its partial bytes are dropped.
                                if ((handlerOrCancelled as Ref.BooleanRef).element) {
                                    break
                                }
                                bytesRead = inputStream.read(buffer, 0, buffer.size)
                                if (bytesRead == -1) {
                                    break
                                }
                                it.write(buffer, 0, bytesRead)
                            }
                            if ((handlerOrCancelled as Ref.BooleanRef).element) {
                                return
                            }
                            // The whole body is buffered in memory before the callback sees it,
                            // wrapped in a stream that is closed once the callback returns.
                            ByteArrayInputStream(outputStream.toByteArray()).use { data ->
                                (callbackOrComplete as SvgaStreamLoader).invoke(data)
                            }
                        }
                    }
                    } finally {
                        // This runs whether reading succeeded, returned early or threw, so the
                        // connection is released before the outer catch calls any failure handler.
                        httpConnection.errorStream?.close()
                        httpConnection.disconnect()
                    }
                } catch (exception2: Exception) {
                    // Any exception from connecting, reading or the completion callback, including
                    // a timeout after the 20 second connect limit, is passed to the failure
                    // handler stored in pathsOrFailure.
                    val message = "error: " + exception2.message
                    exception2.printStackTrace()
                    (pathsOrFailure as SvgaDownloadErrorHandler).invoke(exception2)
                    return
                }
            }
            else -> {//0
                FlutterLoader.a(
                                    this.owner as FlutterLoader,
                                    this.contextOrUrl as Context,
                                    this.pathsOrFailure as Array<out String>,
                                    this.handlerOrCancelled as Handler,
                                    this.callbackOrComplete as Runnable
                    )

            }
        }
    }
}
