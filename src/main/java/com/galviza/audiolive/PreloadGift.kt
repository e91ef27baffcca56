/*
 * Waits fifteen seconds, fetches the gift preload service by router path and starts preloading;
 * the cast throws if the route gives no PreloadService.
 */
package com.galviza.audiolive

import com.galviza.gift.service.PreloadService
import kotlinx.coroutines.delay
import router.RouteNavigator

//预加载
suspend fun preloadGift() {
    delay(15000)

    RouteNavigator.getInstance()
    val preloadService =
        RouteNavigator
            .build("/gift_func/PreloadServiceImpl").navigation() as PreloadService

    preloadService.preload()
}
