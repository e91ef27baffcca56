/*
 * Async event listener that ignores both finish and progress callbacks.
 */
package com.galviza.audiolive

import org.spark.apkplug.service.AsyncEventListener

class NoopAsyncEventListener : AsyncEventListener {

    override fun onFinish(result: Int) { }

    override fun onProgress(current: Int, total: Int) { }

}
