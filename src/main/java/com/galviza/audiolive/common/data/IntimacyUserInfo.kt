/*
 * Holds a user's id, name, avatar and effects URL, all nullable.
 */
package com.galviza.audiolive.common.data

data class IntimacyUserInfo(
    var userId: String? = null,
    var effectsUrl: String? = null,
    var headAvatar: String? = null,
    var nickName: String? = null,
    ): IKeep
