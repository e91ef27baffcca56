/*
 * Shows recommended users to follow inside the titled-activity shell, with the page name
 * RegSucFollowPage. Its content is one RecommendUserFragment, created lazily. Back leaves by
 * routing to the main screen instead of simply closing this one.
 */
package com.melnorix.user.ui.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.melnorix.user.ui.searchFriend.RecommendUserFragment
import com.galviza.audiolive.common.activity.BaseTitleActivity
import com.galviza.audiolive.common.report.ReportBuilder

@Route(path = "/user_func/RecommendUserActivity")
class RecommendUserActivity : BaseTitleActivity() {

    override fun getTitleStr() = getString(R.string.user_recommend_user)

    override fun getPageName() = "RegSucFollowPage"

    private val userFragment: Fragment by lazy {
        RecommendUserFragment()
    }

    override fun getFragment(): Fragment {
        return userFragment
    }

    /**
     * Back does not call super. It routes to /app/main with show_new_user_reward set to true and
     * then finishes this screen, so every back press here opens the main screen.
     */
    override fun onBackPressed() {
        ARouter.getInstance().build("/app/main").withBoolean(
                "show_new_user_reward",true
        ).navigation()
        finish()
    }

    companion object {

        @JvmStatic
        fun start(context: Context?) {
            ReportBuilder().eventName("RecommendUserActivity_show").send()
            context?.startActivity(
                Intent(
                    context,
                    RecommendUserActivity::class.java
                )
            )
        }
    }

}
