package com.melnorix.user.viewmodel

/**
 * Receives one result of a user request (a response body or an event) as it arrives.
 */
fun interface UserResultCallback {
    fun invoke(result: Any?)
}
