/*
 * Resolves service interfaces to instances through RouteNavigator. A fixed set of interfaces maps
 * to route paths. Any other class is looked up with RouteNavigator.navigation(clazz), and the
 * result is cast to the requested type. get, getService and findService all return the same
 * lookup. An exception anywhere in the lookup prints its stack trace and yields null.
 */
package app.router

import router.RouteNavigator
import com.galviza.audiolive.common.service.AppRouteService
import com.galviza.audiolive.common.service.BadgePreviewService
import com.galviza.audiolive.common.service.CallService
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.galviza.audiolive.common.service.IMMessageSendService
import com.galviza.audiolive.common.service.MatchService
import com.galviza.audiolive.common.service.MateService
import com.galviza.audiolive.common.service.NewbieTaskService
import com.galviza.audiolive.common.service.NotEnoughService
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.service.RoomService
import com.galviza.audiolive.common.service.SailRouteService
import com.galviza.audiolive.common.service.TitledGiftSendDialogService
import com.galviza.audiolive.common.user.UserRouterService

object ServiceRouter {
    /** The same lookup under the names some callers use. */
    @JvmStatic
    fun <T> get(clazz: Class<T>): T? = findService(clazz)

    /**
     * Same lookup as get and findService.
     */
    @JvmStatic
    fun <T> getService(clazz: Class<T>): T? = findService(clazz)

    /**
     * 查找服务
     */
    @JvmStatic
    fun <T> findService(clazz: Class<T>): T? {
        // routePath stays empty when no branch matches, which selects the lookup by interface.
        var routePath = ""
        // Classes are compared for exact equality, so a subtype or implementation class matches
        // none of these branches and takes the empty-path route. For example, RoomService gives
        // /LantaRen/RoomServiceImpl.
        if (clazz == UserRouterService::class.java) {
            routePath = "/user/UserRouterService"
        } else if (clazz == EnterRoomService::class.java) {
            routePath = "/LantaRen/EnterRoomService"
        } else if (clazz == RoomService::class.java) {
            routePath = "/LantaRen/RoomServiceImpl"
        } else if (clazz == ChatService::class.java) {
            routePath = "/tuichat/ChatService"
        } else if (clazz == RoomPopService::class.java) {
            routePath = "/LantaRen/RoomPopService"
        }else if(clazz == EquipmentPreviewService::class.java) {
            routePath = "/mall_func/EquipmentPreviewService"
        } else if (clazz == NewbieTaskService::class.java) {
            routePath = "/LantaRen/NewbieTaskServiceImpl"
        } else if (clazz == AppRouteService::class.java) {
            routePath = "/app/AppRouterService"
        } else if (clazz == MateService::class.java) {
            routePath = "/user/MateServiceImpl"
        } else if (clazz == SailRouteService::class.java) {
            routePath = "/ngame/SailRouteServiceImpl"
        } else if (clazz == NotEnoughService::class.java) {
            routePath = "/app/NotEnoughService"
        }else if (clazz == CallService::class.java) {
            routePath = "/match/CallServiceImpl"
        } else if (clazz == MatchService::class.java) {
            routePath = "/app/MatchService"
        } else if (clazz == BadgePreviewService::class.java) {
            routePath = "/user/BadgePreviewService"
        }  else if (clazz == IMMessageSendService::class.java) {
            routePath = "/tuichat/IMMessageSendServiceImpl"
        } else if (clazz == TitledGiftSendDialogService::class.java) {
            routePath = "/gift/TitledGiftSendDialogServiceImpl"
        }
        // An exception from either navigation call or from the cast is printed and becomes null.
        return try {
            RouteNavigator.getInstance()
            // A service without a path of its own here is looked up by its interface in the provider index.
            val service = if (routePath.isEmpty()) RouteNavigator.navigation(clazz)
            else RouteNavigator.build(routePath).navigation()
            // Class.cast returns null for a null service and throws ClassCastException for an
            // object of another type, which the catch turns into null.
            clazz.cast(service)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
