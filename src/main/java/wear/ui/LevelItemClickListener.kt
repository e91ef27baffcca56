package wear.ui

import android.view.View
import com.melnorix.user.badges.adapter.BadgeDetailPreviewLevelAdapter

/**
 * A tap on a level of the badge detail preview selects that level.
 */
class LevelItemClickListener(
    private val adapter: BadgeDetailPreviewLevelAdapter,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectLevel(position)
    }
}
