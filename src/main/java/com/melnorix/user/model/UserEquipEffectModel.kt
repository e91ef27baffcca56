/*
 * Mutable, nullable pair of an effect id and its effect URL.
 */
package com.melnorix.user.model

import com.galviza.audiolive.common.data.IKeep

data class UserEquipEffectModel(var id: String? = null, var effectUrl: String? = null) : IKeep
