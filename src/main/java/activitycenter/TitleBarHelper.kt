package activitycenter

/**
 * Whether the activity center is open and which version of it to show, as the last activity
 * fetch reported (null until a fetch has succeeded). The room and discover screens fetch it once;
 * the discover entry opens the activity center with this version.
 */
object TitleBarHelper {

    @JvmStatic
    var isActivityCenterOpen: Boolean? = null

    @JvmStatic
    var activityCenterVersion: Int? = null

    /** The version to open the activity center with. */
    @JvmStatic
    val version: Int?
        get() = activityCenterVersion
}
