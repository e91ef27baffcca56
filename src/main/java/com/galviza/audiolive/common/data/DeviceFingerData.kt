/*
 * Wraps one nullable device fingerprint id string.
 */
package com.galviza.audiolive.common.data

data class DeviceFingerData (
    val deviceFingerId: String?
) : IKeep
