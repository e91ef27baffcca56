/*
 * Shows a fetched price body on the current call view when both are present.
 */
package com.galviza.func.match.response

import com.galviza.audiolive.common.data.ResponseEntity

fun applyAcceptPrice(res: ResponseEntity<String>) {
    CallInManager.callView?.apply {
        res.body?.let { setPrice(it) }
    }
}
