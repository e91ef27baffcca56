/*
 * Shows the guild main screen, reached through the ARouter path below. onCreate sets the lazily
 * inflated layout as content and puts a new GuildMainTabFragment into its container.
 */
package com.galviza.func.gonghui.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.func.gonghui.databinding.ActivityGuildMainBinding
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment

@Route(path = "/guild_func/GuildMainActivity")
class GuildMainActivity: BaseActivity() {
    /**
     * Being lazy, inflation waits until onCreate first reads binding.
     */
    private val binding by lazy { inflateBinding(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Committing with state loss allowed avoids an exception when state is already saved, but
        // the change may be lost on restore.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            GuildMainTabFragment()
        ).commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun inflateBinding(activity: GuildMainActivity): ActivityGuildMainBinding {
            // The cast below needs the layout's root to be a FrameLayout.
            val view = activity.layoutInflater.inflate(R.layout.activity_guild_main, null, false)
                ?: throw NullPointerException("rootView")
            return ActivityGuildMainBinding(view as FrameLayout)
        }
    }
}
