/*
 * Holds the remotely configured values for the quick message list and shows a one-time animated
 * tip above a tab on the main screen. A caller must set attachView before calling
 * showQuickMsgListTip, which clears it again. The tip is shown only while the main activity is
 * showing MAIN_TAB_3. It is placed in the activity's content view, positioned from the on-screen
 * coordinates of the tab and the content, and mirrored for Arabic.
 */
package com.galviza.audiolive.common.config

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.util.TypedValue
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.dialog.Scene
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.widget.TipView
import com.galviza.framework.base.FwApp
import app.display.TipTouchListener
import app.display.TipTranslateListener
import lifecycle.ActivityTracker
import app.logging.AppLogger
import app.util2.JsonUtils
import app.util2.SpKv
import app.util2.dpToPx

/**
 * 快捷发言列表配置类
 * 管理快捷发言功能的相关配置信息，包括奖励值、错误代码列表等
 */
@SuppressLint("StaticFieldLeak")
object QuickListConfig {

    /**
     * 快捷奖励值配置
     */
    var quickRewardValue = "5"

    /**
     * 是否禁用重置快捷功能
     */
    var disableResetQuick = false

    /**
     * 关联的附加视图
     */
    var attachView: View? = null

    /**
     * 快捷列表错误代码集合
     */
    var quickListErrorCodes = listOf<Int>(7011, 7012)

    /**
     * 加载远程配置
     * @param config 远程配置对象
     */
    fun loadRemoteConfig(config: FirebaseRemoteConfig) {
        // Any exception from reading or parsing is swallowed. disableResetQuick is assigned first,
        // so it still takes the new value when the later parse of the error codes fails.
        runCatching {
            disableResetQuick = config.getBoolean("disable_reset_quick")

            // The JSON result is cast as a list. A missing, null or empty list keeps the earlier
            // codes, which start as 7011 and 7012.
            val parsedCodes = JsonUtils.fromJson(
                config.getString("quickListErrorCodes"),
                JsonUtils.getListType(Int::class.java)
            ) as List<Int>?
            AppLogger.info("ConversationConfig.t=$quickRewardValue code=$parsedCodes disable_reset_quick=$disableResetQuick")

            // 只有当结果有效（非空）时，才用它来更新
            if (!parsedCodes.isNullOrEmpty()) {
                quickListErrorCodes = parsedCodes
            }
        }
    }

    /**
     * 显示快捷消息列表提示
     */
    fun showQuickMsgListTip() {
        // The field is copied to a local so the null check and later use see the same view.
        val tabView = attachView
        val activity = ActivityTracker.getInstance().getTopActivity()
        // All four conditions must hold; otherwise the method does nothing and attachView is left
        // set.
        if (tabView != null && activity != null && ActivityTracker.getInstance().isMainActivityShowing && Scene.MAIN_TAB_3 == ActivityTracker.getInstance().currentScene) {
            val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
            // An unattached tab has no meaningful screen location, so the tip is skipped without
            // clearing attachView.
            if (null == contentView || !tabView.isAttachedToWindow()) {
                return
            }
            val tipView = TipView(activity, null)
            // The tip's text is hidden after 2000 ms, while the tip view itself stays in the
            // content view.
            tipView.postDelayed({
                tipView.hideTxt()
            }, 2000L)
            tipView.container = contentView
            tipView.setOnTouchListener(TipTouchListener(tipView))
            // Both positions are screen coordinates, so their difference gives the tab's offset
            // inside the content view.
            val attachPos = IntArray(2)
            tabView.getLocationOnScreen(attachPos)
            val parentPos = IntArray(2)
            contentView.getLocationOnScreen(parentPos)
            // The message is formatted with quickRewardValue, which loadRemoteConfig never
            // changes.
            val content = FwApp.instance.getResources().getString(R.string.quick_reward_msg_tip, quickRewardValue)
            val textView = TextView(tipView.getContext())
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
            textView.setTextColor(ViewUtils2.getColor2(R.color.white))
            textView.setPaddingRelative(11.dpToPx(), 8.dpToPx(), 11.dpToPx(), 17.dpToPx())
            textView.setMaxWidth(ScreenUtils.floatDipToPx(textView.getContext(), 239.0f))
            textView.setText(content)
            // For Arabic the background is mirrored. A bitmap is flipped as is, while a nine-patch
            // is rebuilt at the measured text width plus 5dp. Any failure keeps the unflipped
            // drawable.
            var bgDrawable: Drawable = FwApp.instance.getResources().getDrawable(R.drawable.bg_tip)
            if (AppHelper.isArabic()) {
                try {
                    if (bgDrawable is BitmapDrawable) {
                        bgDrawable = ViewUtils2.flipBitmap(
                            tipView.getContext(),
                            bgDrawable
                        )
                    } else if (bgDrawable is NinePatchDrawable) {
                        val content2 =
                            (ScreenUtils.measureTextWidth(textView) + ScreenUtils.floatDipToPx(tipView.getContext(), 5.0f)).toInt()
                        bgDrawable = ViewUtils2.flipNinePatch(
                            tipView.getContext(),
                            bgDrawable,
                            content2
                        )
                    }
                } catch (e2: Throwable) {
                }
            }
            textView.setBackground(bgDrawable)
            // The tip starts 2dp left of the tab. For example, a tab at x=300, content at x=0 and
            // a density of 3 give 300 - 0 - 6 = 294.
            val offsetX = attachPos[0] - parentPos[0] - ScreenUtils.dipToPx(tabView.getContext(), 2)
            val offsetY = attachPos[1] - parentPos[1]
            Log.i(
                "showQuickMsgListTip",
                "attachPos:${attachPos.contentToString()},parentPos:${parentPos.contentToString()}${offsetX}${offsetY}"
            )
            // The frame's height is the tab's top offset plus 5dp, so the text, with its 5dp
            // bottom margin, ends near the tab's top.
            val bLayoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dipToPx(tipView.getContext(), 5) + offsetY)
            bLayoutParams.setMargins(0, 0, 0, 0)
            val frameLayout = FrameLayout(tipView.getContext())
            tipView.addView(frameLayout, bLayoutParams)
            val contentLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            contentLayoutParams.gravity = 8388691
            // The right margin is the screen width minus offsetX, the tab width and 5dp. For
            // example, 1080 - 294 - 200 - 15 = 571.
            if (AppHelper.isArabic()) {
                contentLayoutParams.setMargins(
                    ScreenUtils.dipToPx(
                        tipView.getContext(),
                        5
                    ), 0, ScreenUtils.getScreenWidth(tipView.getContext()) - offsetX - tabView.getWidth() - ScreenUtils.dipToPx(
                        tipView.getContext(),
                        5
                    ), ScreenUtils.dipToPx(tipView.getContext(), 5)
                )
            } else {
                contentLayoutParams.setMargins(
                    offsetX,
                    0,
                    0,
                    ScreenUtils.dipToPx(tipView.getContext(), 5)
                )
            }
            frameLayout.addView(textView, contentLayoutParams)
            // Listeners are removed and any earlier animator is cancelled before it is replaced,
            // so a previous bounce stops updating views.
            val valueAnimatorRemoveAllUpdateListeners = tipView.animator
            if ((valueAnimatorRemoveAllUpdateListeners != null)) {
                valueAnimatorRemoveAllUpdateListeners.removeAllUpdateListeners()
            }
            val valueAnimatorCancel = tipView.animator
            if (valueAnimatorCancel != null) {
                valueAnimatorCancel.cancel()
            }
            tipView.animator = null as ValueAnimator?
            val dpToPx = ScreenUtils.dipToPx(tipView.getContext(), 5)
            // The keyframes swing back and forth with shrinking amplitude. The animator runs 2200
            // ms per cycle and repeats without end.
            val valueAnimatorOfFloat: ValueAnimator? = ValueAnimator.ofFloat(
                0.0f,
                0.5f,
                1.0f,
                -0.5f,
                0.5f,
                -0.25f,
                0.125f,
                0.0f
            )
            tipView.animator = valueAnimatorOfFloat
            if (valueAnimatorOfFloat != null) {
                valueAnimatorOfFloat.setInterpolator(AccelerateDecelerateInterpolator())
            }
            val valueAnimatorSetDuration = tipView.animator
            if (valueAnimatorSetDuration != null) {
                valueAnimatorSetDuration.setDuration(2200L)
            }
            val valueAnimatorAddUpdateListener = tipView.animator
            if (valueAnimatorAddUpdateListener != null) {
                // The listener gets the text view and the 5dp value that it uses for the movement.
                valueAnimatorAddUpdateListener.addUpdateListener(
                    TipTranslateListener(
                        textView,
                        dpToPx
                    )
                )
            }
            val valueAnimatorSetRepeatCount = tipView.animator
            if (valueAnimatorSetRepeatCount != null) {
                valueAnimatorSetRepeatCount.setRepeatCount(ValueAnimator.INFINITE)
            }
            val valueAnimatorStart = tipView.animator
            if (valueAnimatorStart != null) {
                valueAnimatorStart.start()
            }
            // The tip covers the whole content view, where its touch listener receives the
            // touches.
            contentView.addView(tipView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // The tip is recorded in user_info_sp by writing false to quick_msg_list_tip.
            SpKv.getInstance("user_info_sp").putBoolean2("quick_msg_list_tip", false, false)
            // Clearing the reference means later calls do nothing until a tab is attached again,
            // and this object no longer holds the view.
            attachView = null
        }
    }
}
