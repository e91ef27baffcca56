/*
 * The "me" tab. It picks between two routed profile screens using the remote-config flag
 * use_v3_me, which is read once in onCreate. That choice also decides how onHiddenChanged sets the
 * status bar icons. User info is reloaded whenever the tab is unhidden and on every resume after
 * the first. Visibility changes start the dialog queue for Scene.MAIN_TAB_4 or clear its current
 * scene.
 */
package com.galviza.audiolive.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.router.ServiceRouter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.base.navigateToFragment
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.dialog.Scene
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.databinding.FragmentMeBinding

class MeFragment : MultiFragment() {
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MeFragment().apply {
                // The instance is created with an empty arguments bundle.
                arguments = Bundle()
            }
    }

    /**
     * binding is inflated lazily, so when onCreate reads flContainer.id it inflates the layout
     * before onCreateView runs; onCreateView then returns that same root.
     */
    private val binding by lazy { FragmentMeBinding.inflate(layoutInflater) }

    private var isUseV3Me = true
    /**
     * This flag lets onResume tell the first resume apart from later ones.
     */
    private var isFirstResume = true

    override val pageName: String
        get() = "MEPage"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the flag once means the chosen child screen and the status-bar branch stay
        // consistent for the whole life of this fragment.
        isUseV3Me = FirebaseRemoteConfig.getInstance().getBoolean("use_v3_me")
        if (isUseV3Me) {
            addFragment(binding.flContainer.id, navigateToFragment("/user/HomePageMeV3Fragment"))
        } else {
            addFragment(binding.flContainer.id, navigateToFragment("/user/HomePageMeV2Fragment"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            EventTracker.reportEvent("me_tab_show")
            ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo()
        }
        // The two layouts use opposite status-bar treatments. V3 shows light icons while visible
        // and dark mode while hidden; V2 does the reverse.
        if (isUseV3Me) {
            if (!hidden) {
                StatusBarUtils.setLightStatusBarIcons(requireActivity(), true)
            } else {
                StatusBarUtils.setStatusBarDarkMode(activity)
            }
        } else {
            if (hidden) {
                StatusBarUtils.setLightStatusBarIcons(requireActivity(), true)
            } else {
                StatusBarUtils.setStatusBarDarkMode(activity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped. Every later resume reloads user info, and a reload also
        // happens in onHiddenChanged whenever the tab is unhidden.
        if (!isFirstResume) {
            ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo()
        }
        isFirstResume = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onVisibleToUserChanged(visibleToUser: Boolean) {
        super.onVisibleToUserChanged(visibleToUser)
        if (visibleToUser) {
            DialogQueue.start(Scene.MAIN_TAB_4)
        } else {
            // Clearing the scene when the tab loses visibility takes the queue out of this tab's
            // scene.
            DialogQueue.currentScene = null
        }
    }
}
