/*
 * Mutable holder of a family's id, name and avatar, all nullable.
 */
package com.galviza.audiolive.common.data

data class TopFamily(
    var familyId: String? = null,
    var familyName: String? = null,
    var familyAvatar: String? = null,
) : IKeep
