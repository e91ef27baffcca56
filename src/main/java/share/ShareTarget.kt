package share

import android.content.pm.ResolveInfo

/**
 * One entry of the share sheet: a preset entry (type "chat" or "copy", with its own icon and
 * label) or an installed app that can receive shared text (resolveInfo).
 */
class ShareTarget {
    var type: String? = null
    var iconRes: Int = 0
    var label: String? = null
    var resolveInfo: ResolveInfo? = null
}
