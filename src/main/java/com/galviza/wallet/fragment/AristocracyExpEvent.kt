package com.galviza.wallet.fragment

/** Aristocracy experience gained (as by a purchase); the aristocracy screen shows it in a dialog. */
data class AristocracyExpEvent(val exp: Int? = null)
