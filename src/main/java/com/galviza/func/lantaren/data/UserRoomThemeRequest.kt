/*
 * Groups a room id, purchase id and theme type, each nullable, into one request.
 */
package com.galviza.func.lantaren.data

import com.galviza.audiolive.common.data.IKeep

data class UserRoomThemeRequest(
        var roomId: String? = null,
        var purchaseId: String? = null,
        var themeType: String? = null,
) : IKeep
