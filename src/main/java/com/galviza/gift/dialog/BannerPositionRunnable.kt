/*
 * Runnable that a caller posts to a view's queue so it runs later on the UI thread and acts on a
 * BuffComboDialogFragment's views. With type 0 it reads a saved JSON position and shifts the
 * banner views by it. Any other type only starts the coming SVGA animation.
 */
package com.galviza.gift.dialog

import app.util2.SpKv
import com.galviza.audiolive.common.utils.StatusBarUtils
import org.json.JSONObject

class BannerPositionRunnable(
    private val fragment: BuffComboDialogFragment,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                fragment.apply {
                    try {
                        // A stored value that is not a JSON object makes JSONObject or the casts
                        // below throw. The catch then logs it and leaves the views where they
                        // were.
                        val position = SpKv.getInstance("sp_init").getString(
                            "sp_app_buff_combo_banner_location"
                        )
                        with(JSONObject(position)) {
                            // x and y must be JSON integers; a value such as 12.5 fails the Int
                            // cast and lands in the catch.
                            var x = get("x") as Int  // x坐标
                            var y = get("y") as Int  // y坐标
                            val offset = get("offset")  // 为 1 时减去状态栏高度
                            // offset is untyped, so only an integer 1 matches. For example, y =
                            // 300 with a 60 px status bar gives a shift of 240.
                            if (offset == 1) {
                                y -= StatusBarUtils.getStatusBarHeight(fragment.context)
                            }
                            binding.llComingRoot.translationX = x.toFloat()
                            binding.llComingRoot.translationY = y.toFloat()
                            // The boost icon shares the vertical shift but keeps its own
                            // horizontal place.
                            binding.ivBoostOngoing.translationY = y.toFloat()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                fragment.apply {
                    binding.svgaComing.startAnimation()
                }
            }
        }
    }
}
