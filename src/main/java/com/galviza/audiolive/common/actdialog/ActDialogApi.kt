/*
 * Declares the Retrofit call that fetches the activity popup list, which
 * ActDialogUtils.loadActConfig uses.
 */
package com.galviza.audiolive.common.actdialog

import com.galviza.audiolive.common.data.ResponseEntity

import retrofit2.http.GET

interface ActDialogApi {
    @GET("content/activityPopup/getActivityPopupList")
    suspend fun fetchPopupList(): ResponseEntity<List<ActDialogModel>>
}
