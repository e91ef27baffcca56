/*
 * Styles the children of a FlowLayout by level: each child is dimmed or shown fully by comparing
 * its String tag with the given level. Each child also gets one of four icons, picked from the
 * item at the same position in the list by the band the level falls in.
 */
package app.flow

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.wallet.billing.DeepLinkData
import app.util2.ImageLoader.loadImage
import com.soldaren.melnorix.R
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.galviza.ui_component.widget.FlowLayout

object FlowLayoutBinder {

    /** Width of one rights item: three to a row across the screen, less the page's side margins. */
    val itemWidth: Int by lazy { (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)) / 3 }

    /**
     * Dims the children whose tag level is above [num] and loads the icon matching [num] for each item.
     */
    @JvmStatic
    fun bindTagIcons(flowLayout: FlowLayout, num: Int?, list: List<DeepLinkData.DeepLinkItem>?) {
        // Nothing is changed when the level is null or the layout has no children.
        if (num != null && flowLayout.childCount > 0) {
            val childCount = flowLayout.childCount
            for (i in 0 until childCount) {
                val childAt = flowLayout.getChildAt(i)
                if (childAt.tag != null) {
                    // A child's tag must be a String holding an integer. An empty tag counts as
                    // level 0.
                    var str = childAt.tag as String
                    if (TextUtils.isEmpty(str)) {
                        str = "0"
                    }
                    // Example: with num 5, a tag "7" gives alpha 0.5 and a tag "3" gives 1.0.
                    if (Integer.parseInt(str) <= num) {
                        childAt.setAlpha(1.0f)
                    } else {
                        childAt.setAlpha(0.5f)
                    }
                }
                // The list is indexed by child position, so once icons are used it needs at least
                // as many items as the layout has children.
                if (list != null && list.size > 0 && list[i].icons != null && list[i].icons!!.size > 0) {
                    val imageView = childAt.findViewById<View>(R.id.iv_icon) as ImageView
                    val intValue: Int = num
                    val icons = list[i].icons
                    loadImage(
                        imageView,
                        if (icons != null && icons.size >= 4) {
                            // Bands: 0–6 picks icons[0], 7–9 icons[1], 10–13 icons[2], and
                            // anything else (negative or 14 and up) icons[3]. Example: num 12
                            // loads icons[2]. With fewer than four icons an empty string is passed
                            // instead.
                            if (intValue >= 0 && intValue < 7) {
                                icons[0]
                            } else if (7 <= intValue && intValue < 10) {
                                icons[1]
                            } else if (10 <= intValue && intValue < 14) {
                                icons[2]
                            } else {
                                icons[3]
                            }
                        } else {
                            ""
                        }
                    )
                }
            }
        }
    }
}
