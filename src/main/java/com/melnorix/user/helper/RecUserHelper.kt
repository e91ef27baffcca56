/*
 * Requests the recommended users on an IO coroutine in GlobalScope, so the request is not tied to
 * any screen lifecycle. Any exception is swallowed as null, and nothing from the response is
 * returned to the caller.
 */
package com.melnorix.user.helper

import app.api4.UserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

object RecUserHelper {
    fun preReqRecData() {
        GlobalScope.launch(Dispatchers.IO) {
            val entity = try {
                val apiObj = ServiceFactory.createApi(UserApi::class.java)
                apiObj.getRecommendUsers()
            } catch (ex : Exception){
                null
            }
            entity?.body?.size
        }
    }
}
