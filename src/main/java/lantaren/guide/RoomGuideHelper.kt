/*
 * Shows a one-time highlight guide over a target view on the room screen, with a bubble view from
 * a layout binding placed next to it. showGuide stops early when the remote switch is off, the
 * user is a guest, userNewUrl is missing, or the stored shown flag is true. Only currentStep 1
 * builds a guide, which is then kept in guide. When that guide is dismissed, a() is called on the
 * Guide held in dismissListener.
 */
package lantaren.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.binioter.guideview.Component
import com.binioter.guideview.Guide
import com.binioter.guideview.GuideBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.R
import com.galviza.func.lantaren.databinding.LayoutRoomGuideMicBinding
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import app.util2.AccountState
import app.util2.SpKv
import app.util2.dpToPx

class RoomGuideHelper(
    activity: LantaRenActivity,
    rootView: ConstraintLayout?,
) {

    private val activity: AppCompatActivity = activity

    /** The room screen the guide shows over. */
    val context: Context get() = activity

    private val rootView: ViewGroup? = rootView

    companion object {
        const val SP_KEY_ROOM_GUIDE_SHOWED = "room_guide_showed"
    }

    private var guide: Guide? = null

    /**
     * The binding is inflated on first access, and every guide built later reuses the same root
     * view.
     */
    private val binding: LayoutRoomGuideMicBinding by lazy {
        LayoutRoomGuideMicBinding.inflate(activity.layoutInflater)
    }


    var dismissListener: Guide? = null

    /**
     * Passes fixed placement values to the library's Component interface, with gravity as the
     * anchor and shape as the fit position.
     */
    class RoomGuideItem(
        private val guideView: View,
        private val gravity: Int,
        private val shape: Int,
        private val xOffset: Int,
        private val yOffset: Int,
    ) : Component {

        override fun getAnchor(): Int {
            return gravity
        }

        override fun getFitPosition(): Int {
            return shape
        }

        override fun getXOffset(): Int {
            return xOffset
        }

        override fun getYOffset(): Int {
            return yOffset
        }

        /**
         * The inflater is ignored and the prebuilt view is returned.
         */
        override fun getView(inflater: LayoutInflater): View {
            return guideView
        }
    }

    /**
     * Read once at construction, so a later remote-config change does not affect this instance.
     */
    private val guideEnabled: Boolean = FirebaseRemoteConfig.getInstance().getBoolean("room_guide_enable")

    private val fragment by lazy {
        activity.supportFragmentManager.findFragmentById(R.id.userListPanel) }

    /**
     * The default -1 matches no branch, so nothing shows until a caller sets this to 1.
     */
    var currentStep: Int = -1

    fun showGuide(guideTarget: View) {
        if (!guideEnabled) {
            return
        }
        // The guest check is skipped for test accounts in the test environment
        val isGuest = if (AccountState.isTestAccount() && AppUrls.isTestEnv) {
            false
        } else {
            // With no user info the comparison is false, so that case is not a guest here, but the
            // userNewUrl check below stops it.
            UserInfoService.getUserInfo()?.userType == "GUEST"
        }
        if (isGuest) {
            return
        }
        if (UserInfoService.getUserInfo()?.userNewUrl.isNullOrEmpty()) {
            return
        }
        val sp = SpKv.getInstance("sp_init")
        // A missing entry reads as false, so the guide may still show.
        if (sp.prefs.getBoolean(SP_KEY_ROOM_GUIDE_SHOWED, false)) {
            return
        }

        when (currentStep) {
            1 -> {
                val builder = GuideBuilder()
                builder.setTargetView(guideTarget)
                builder.c(0)
                builder.d(23.dpToPx())
                builder.e()
                builder.addComponent(
                    RoomGuideItem(
                        guideView = binding.root,
                        gravity = 4,
                        shape = 16,
                        xOffset = 0,
                        yOffset = -46
                    )
                )
                builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onDismiss() {
                        // Exceptions from the dismiss callback are caught here and do not reach
                        // the guide library.
                        try {
                            dismissListener?.a()
                        } catch (ex: Exception) {
                        }
                    }

                    override fun onShown() {
                    }
                })
                try {
                    // If createGuide throws, the assignment never happens and guide keeps its
                    // previous value.
                    guide = builder.createGuide()
                    guide?.show(activity, rootView)
                } catch (ex: Exception) {
                }
            }
        }

    }
}
