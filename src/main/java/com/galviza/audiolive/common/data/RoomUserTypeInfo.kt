package com.galviza.audiolive.common.data

/**
 * Pairs a nullable user id with a user type number, which defaults to 3.
 */
data class RoomUserTypeInfo(@JvmField var userId: String?, @JvmField var userType: Int = 3) : IKeep
