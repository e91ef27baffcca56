/*
 * Hosts a single fragment under a shared title bar. onCreate sets the lazily built layout, styles
 * the status bar, fills the title bar from getTitleStr, then places the subclass's getFragment
 * result into the container. When showTopBgDecorate returns true, the status bar is made
 * translucent and the top background image is shown. The title bar then gets a top margin equal to
 * the status bar height, so the content drawn under the status bar does not cover it.
 */
package com.galviza.audiolive.common.activity

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.databinding.ActivityBaseTitleBinding
import com.galviza.audiolive.common.utils.StatusBarUtils
import titlebar.TitleBarHelper

abstract class BaseTitleActivity : BaseActivity() {
    /**
     * Built on first access, so onCreate and inflateBinding both return the same binding instance.
     */
    private val binding by lazy {
        ActivityBaseTitleBinding.inflate(
            layoutInflater
        )
    }

    abstract fun getFragment(): Fragment

    abstract fun getTitleStr(): String?
    open fun showTopBgDecorate(): Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        StatusBarUtils.setLightStatusBarIcons(this, true)
        StatusBarUtils.setStatusBarColorAlpha(this, Color.WHITE, 0)

        initToolBar()

        // replace removes whatever fragment is already in the container. getFragment is called
        // again on every onCreate, so a recreated activity gets a fresh fragment instead of
        // keeping the restored one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, getFragment()).commitAllowingStateLoss()

        if (showTopBgDecorate()) {
            StatusBarUtils.setTranslucentStatusBar(this, null)
            binding.ivBgTop.isVisible = true
            // Push the title bar below the status bar
            val params = binding.titleBar.root.layoutParams
            // The margin is set only when the params support margins. Otherwise the params are
            // reassigned unchanged.
            if (params is ViewGroup.MarginLayoutParams) {
                params.topMargin = StatusBarUtils.getStatusBarHeight(this)
            }
            binding.titleBar.root.layoutParams = params
        }
    }

    private fun initToolBar() {
        TitleBarHelper.initTitleBar(this, getTitleStr(), null)
    }

    companion object {
        @JvmStatic
        fun inflateBinding(a: BaseTitleActivity) = a.binding
    }
}
