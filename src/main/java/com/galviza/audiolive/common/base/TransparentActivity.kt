/*
 * Shows a short-lived screen picked by the "event" extra. "dialog" puts a routed fragment over a
 * translucent layout, and "share" passes the work to RoomPopService. Any other value finishes the
 * activity at once. The activity stays open only while its hosted UI needs it.
 */
package com.galviza.audiolive.common.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.ActivityTransparentBinding
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.utils.StatusBarUtils
import router.RouteNavigator
import app.router.ServiceRouter

/**
 *@desc: 透明Activity
 */
@Route(path = "/common/TransparentActivity")
class TransparentActivity : BaseActivity() {
    /**
     * Lazy, so the binding is inflated when setContentView first asks for it, and the same view is
     * reused after that.
     */
    val binding by lazy {
        ActivityTransparentBinding.inflate(layoutInflater)
    }

    /**
     * The routed fragment gets all of the intent's extras as its arguments. If routing gives no
     * Fragment, the activity finishes rather than stay blank.
     */
    private fun initFragment(intent: Intent) {
        val fragment = RouteNavigator.getInstance().navigate("/wallet/DialogPopFragment").navigation()
        val fragment1 = (fragment as? Fragment)
        if (fragment1 == null) {
            finish()
            return
        }
        fragment1.arguments = intent.extras
        // Attaches the fragment synchronously and does not throw when the state has already been
        // saved.
        supportFragmentManager.beginTransaction().add(R.id.fl_content, fragment1)
            .commitNowAllowingStateLoss()
    }


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The empty catch lets the screen keep opening if the platform rejects the orientation
        // request.
        try {
            //强制竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
        setContentView(binding.root)
        StatusBarUtils.setTranslucentStatusBar(this, null)
        // A null intent or a missing event goes to else, which finishes the activity.
        when (intent?.getStringExtra("event")) {
            "dialog" -> {
                initFragment(intent)
            }

            "share" -> {
                ServiceRouter.findService(RoomPopService::class.java)?.share(
                    supportFragmentManager, intent?.getStringExtra("text")
                ) {
                    finishIfFalse(this, it)
                }
            }

            else -> {
                finish()
            }
        }
    }

    companion object {
        /** The binding's lazy initializer. */
        @JvmStatic
        fun createBinding(a: TransparentActivity): ActivityTransparentBinding = a.binding

        /** The share callback: on false the activity closes; on true it stays open behind the share UI. */
        @JvmStatic
        fun finishIfFalse(a: TransparentActivity, shared: Boolean) {
            if (!shared) a.finish()
        }
    }
}
