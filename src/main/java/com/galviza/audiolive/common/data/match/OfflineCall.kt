/*
 * Pairs an id with a JSON message that is parsed into CallMaterData each time it is requested.
 */
package com.galviza.audiolive.common.data.match

import android.text.TextUtils
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.data.IKeep
import app.util2.JsonUtils

data class OfflineCall(
       val id: String?,
       var message: String?
) : IKeep {

       fun getCallMaterData(): CallMaterData? {
              // A null or empty message gives null without parsing.
              return if (TextUtils.isEmpty(message)) null else JsonUtils.fromJson2(message, CallMaterData::class.java)
       }
}
