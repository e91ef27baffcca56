/*
 * Runs one step of a ChainTrigger sequence that may show the mate recommendation dialog. Each
 * failed guard calls chain.advance() so the sequence moves on. The guards check, in order, user
 * state, time since start, deep link, a remotely set show limit and show interval, and then a
 * network fetch of a random list. When they all pass, the dialog is shown, the chain is armed with
 * it, and the show count and time in sp_init are updated.
 */
package com.galviza.audiolive.utils

import com.galviza.audiolive.common.report.ReportBuilder
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.api2.ServiceFactory
import app.api3.MaterApi
import app.chain2.ChainTrigger
import app.util2.SpKv
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.LiveMiscUtils
import com.galviza.func.lantaren.ui.mate.MateDialogFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker

/**
 * 召唤推荐弹窗
 */
object RecommendMateUtils {

    fun showRecommendMate(chain: ChainTrigger) {
        val u = UserInfoService.getUserInfo()
        // at least 3 minutes since the app started
        val time = System.currentTimeMillis() - ActivityTracker.getInstance().startWallClock
        // Proceeds only when there is no user info or isMater is not 1.
        if (!((u == null || u.isMater != 1) && time >= 180000L))
            return chain.advance()
        val deep = LiveMiscUtils.getDeepLink()
        if (TextUtils.isEmpty(deep))
            return chain.advance()
        // The deep link must be exactly noinvite or start with promotion. For example, promotion_x
        // passes and invite advances.
        if (!("noinvite" == deep || deep?.startsWith("promotion") == true))
            return chain.advance()

        val sp = SpKv.getInstance("sp_init")
        val total = sp.preferences.getInt("mate_recommend_total", 0)
        // With a remote limit of 3, the dialog stops once the stored count reaches 3. A limit of 0
        // blocks it from the start.
        if (total >= FirebaseRemoteConfig.getInstance().getLong("mate_recommend_total"))
            return chain.advance()

        val showTime = sp.preferences.getLong("mate_recommend_show_time", 0L)
        val internalHour =
            FirebaseRemoteConfig.getInstance().getLong("mate_recommend_internal_hour")
        // With an interval of 24 hours the gap must reach 86,400,000 ms. Because of abs, a stored
        // time later than the clock also blocks.
        if (Math.abs(System.currentTimeMillis() - showTime) < internalHour * 60 * 60 * 1000)
            return chain.advance()

        MainScope().launch {
            val random =
                try {
                    ServiceFactory.createApi(MaterApi::class.java).getRandomMaterList("1", -1)
                } catch (e: Exception) {
                    ReportBuilder().eventName("mate_recommend_error_net")
                        .actionParam(e.message).send()
                    null
                }
            val randomList = if (random != null && random.isSuccess) random.body as Collection<*>? else null
            // An unsuccessful response, a null body or an empty list each advance the chain.
            if (random == null || randomList.isNullOrEmpty())
                return@launch chain.advance()
            try {
                val activity = ActivityTracker.getInstance().currentActivity as? AppCompatActivity

                val fm = activity?.run {
                    supportFragmentManager.findFragmentByTag("recommend_mate")
                }
                // Skips the dialog when there is no AppCompatActivity, one is already shown under
                // recommend_mate, the chain's fragment is not visible, or the update activity is
                // in front.
                if (activity == null || fm != null || !chain.isFragmentVisible
                    || TextUtils.equals(
                        activity.javaClass.simpleName,
                        "UpdateVersionTransparentActivity"
                    )
                ) {
                    chain.advance()
                } else {
                    val mateDialogFragment = MateDialogFragment()
                    val bundle = Bundle()
                    bundle.putString("type", "2")
                    bundle.putString("materType", "1")
                    bundle.putString("from", "recommend")
                    bundle.putString("randomList", Gson().toJson(random.body))
                    mateDialogFragment.arguments = bundle
                    mateDialogFragment.show(activity.supportFragmentManager, "recommend_mate")
                    // Ties the chain to the dialog instead of advancing here.
                    ChainTrigger.arm(chain, mateDialogFragment)
                    sp.putInt2(sp.preferences.getInt("mate_recommend_total", 0) + 1, "mate_recommend_total", false)
                    sp.putLong2(System.currentTimeMillis(), "mate_recommend_show_time", false)
                }
            } catch (e: Exception) {
                ReportBuilder().eventName("mate_recommend_error")
                    .actionParam(e.message).send()
                chain.advance()
            }
        }
    }
}
