/*
 * Plain user entry with id, avatar and nickname, all defaulting to null.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class Audience(var userId: String? = null,
                    var headAvatar: String? = null,
                    var nickName: String? = null):IKeep
