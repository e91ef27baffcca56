/*
 * Fetches a protection token from HTProtectHelper and stores it in the order's yiDunToken field.
 */
package com.galviza.wallet.viewmodel

import com.galviza.audiolive.common.helper.HTProtectHelper
import com.galviza.wallet.api.OrderInit

internal fun applyYiDunToken(orderInit: OrderInit) {
    orderInit.yiDunToken = HTProtectHelper.getToken("YOUR_YIDUN_BUSINESS_ID")
}
