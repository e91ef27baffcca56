/*
 * One conversation entry: a user id and a nullable friend flag, default false.
 */
package com.galviza.audiolive.common.data

data class RequestUserInfo(
    var userId:String? = null,
    var friend:Boolean? = false
):IKeep
