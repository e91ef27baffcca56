package router

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's one entry to the router: a thin facade over ARouter. Pages are opened with
 * `RouteNavigator.build(path).navigation()`, services (IProvider) are found by interface with
 * `navigation(Class)` / `getService(Class)`.
 *
 * Members are reachable both statically (`RouteNavigator.build(..)`) and through the shared instance
 * (`RouteNavigator.getInstance().build(..)`), as callers use both forms.
 */
object RouteNavigator {

    /** Package that holds the generated route index classes. */
    private const val ROUTES_PACKAGE = "com.alibaba.android.arouter.routes"

    /**
     * Modules whose route index classes (ARouter$$Root$$<module>, ARouter$$Providers$$<module>,
     * ARouter$$Interceptors$$<module>) may be in the app. "arouterapi" is ARouter's own module
     * (the interceptor and autowired services).
     */
    private val MODULES = arrayOf(
        "arouterapi",
        "LantaRen", "actcenter", "app", "backpack", "chat", "common", "family", "family_func",
        "flutter", "friends", "game", "game_func", "gift", "gift_func", "gonghui", "group",
        "guild_func", "login", "login_func", "mall_func", "match", "mate", "message", "ngame",
        "pay", "plugin_analytics", "room_group", "server_group", "tuiKit", "tuichat",
        "tuiconversation", "user", "user_func", "voice_mate", "voice_room", "wallet", "wallet_func"
    )

    private val INDEX_KINDS = arrayOf("Root", "Providers", "Interceptors")

    // Keys of ARouter's own cache of the route index (LogisticsCenter / PackageUtils).
    private const val AROUTER_CACHE = "SP_AROUTER_CACHE"
    private const val AROUTER_CACHE_MAP = "ROUTER_MAP"
    private const val AROUTER_CACHE_VERSION_NAME = "LAST_VERSION_NAME"
    private const val AROUTER_CACHE_VERSION_CODE = "LAST_VERSION_CODE"

    @Volatile
    private var initialized = false

    @JvmStatic
    fun getInstance(): RouteNavigator = this

    @JvmStatic
    fun get(): RouteNavigator = this

    @JvmStatic
    fun instance(): RouteNavigator = this

    /**
     * Settings applied before [init]: router logging.
     */
    @JvmStatic
    fun configure() {
        ARouter.openLog()
    }

    /**
     * Starts the router once per process. The route index classes are handed to ARouter as its route
     * map, so they load without scanning the installed dex files (which do not exist when the app
     * runs on the JVM).
     */
    @JvmStatic
    @Synchronized
    fun init(application: Application) {
        if (initialized) return
        writeRouteIndex(application)
        ARouter.init(application)
        initialized = true
    }

    /**
     * Stores the names of the route index classes present in this build where ARouter keeps its
     * route map, marked as belonging to the installed version, so that ARouter.init loads them
     * instead of rescanning the dex files.
     */
    private fun writeRouteIndex(context: Context) {
        val names = HashSet<String>()
        for (module in MODULES) {
            for (kind in INDEX_KINDS) {
                val name = "$ROUTES_PACKAGE.ARouter\$\$$kind\$\$$module"
                if (classExists(name)) {
                    names.add(name)
                }
            }
        }
        val editor = context.getSharedPreferences(AROUTER_CACHE, Context.MODE_PRIVATE).edit()
            .putStringSet(AROUTER_CACHE_MAP, names)
        try {
            @Suppress("DEPRECATION")
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            @Suppress("DEPRECATION")
            editor.putString(AROUTER_CACHE_VERSION_NAME, info.versionName ?: "")
                .putInt(AROUTER_CACHE_VERSION_CODE, info.versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            // Without package info ARouter treats every start as a new install.
        }
        editor.commit()
    }

    private fun classExists(name: String): Boolean = try {
        Class.forName(name, false, RouteNavigator::class.java.classLoader)
        true
    } catch (e: ClassNotFoundException) {
        false
    } catch (e: LinkageError) {
        false
    }

    @JvmStatic
    fun build(path: String?): Postcard = ARouter.getInstance().build(path)

    @JvmStatic
    fun build(uri: Uri?): Postcard = ARouter.getInstance().build(uri)

    /** Same as [build]. */
    @JvmStatic
    fun navigate(path: String?): Postcard = build(path)

    /** Same as [build]. */
    @JvmStatic
    fun route(path: String?): Postcard = build(path)

    /** The service (IProvider) registered for the given interface, or null. */
    @JvmStatic
    fun <T> navigation(service: Class<out T>): T? = ARouter.getInstance().navigation(service)

    @JvmStatic
    fun <T> getNavigation(service: Class<out T>): T? = navigation(service)

    @JvmStatic
    fun <T> getService(service: Class<out T>): T? = navigation(service)

    /**
     * The default group of a route path: its first segment ("/user/X" -> "user"); null when the
     * path has no second segment.
     */
    @JvmStatic
    fun extractGroup(path: String?): String? {
        if (path.isNullOrEmpty() || !path.startsWith("/")) {
            throw HandlerException("ARouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!")
        }
        val end = path.indexOf('/', 1)
        if (end <= 1) return null
        return path.substring(1, end)
    }

    /** Fills the @Autowired fields of the given page from its intent extras / arguments. */
    @JvmStatic
    fun inject(target: Any?) {
        ARouter.getInstance().inject(target)
    }
}
