/*
 * Holds the callbacks that a netReq or netCommonReq block sets. By default, onError shows the
 * message as a toast unless it is replaced.
 */
package com.galviza.audiolive.common.utils

import com.galviza.audiolive.common.data.ResponseEntity

class NetReqDsl<T> {
    @PublishedApi internal var onStart: (suspend () -> Unit)? = null
    @PublishedApi internal var request: (suspend () -> ResponseEntity<T>?)? = null
    @PublishedApi internal var onSuccess: (suspend (T?) -> Unit)? = null
    @PublishedApi internal var onError: suspend (code: Int, message: String, response: T?) -> Unit = { code, message, response ->
        ToastUtils2.showToastText(message)
    }
    /**
     * Delegates to the current onError, so callers get the same handling, including the default
     * toast.
     */
    suspend fun onFail(code: Int, message: String, response: T?) = onError(code, message, response)
    @PublishedApi internal var onComplete: (suspend (ResponseEntity<T>?) -> Unit)? = null
}
