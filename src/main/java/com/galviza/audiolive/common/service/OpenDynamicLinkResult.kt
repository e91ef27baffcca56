/*
 * Passes the response body to the UI bus service as a URI to open. Nothing happens when no such
 * service is available.
 */
package com.galviza.audiolive.common.service

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.utils.AppHelper

internal fun openDynamicLinkResult(response: ResponseEntity<String>) {
    AppHelper.getUIBusService()?.openUri(response.body, null)
}
