/*
 * A base fragment builds a collapsing-header page from one inflated layout that subclasses fill
 * in: a toolbar, a top area, an "absorb" area, an optional fixed-height bottom bar, and a pager of
 * fragments. When the view is created, initViewParent attaches every subclass view to its
 * container and wires the pager adapter, and only then does initView run. An app bar offset
 * listener turns the header's scroll position into a 0..1 fraction and passes it to the optional
 * scroll callback.
 */
package com.melnorix.user.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.melnorix.user.databinding.FragmentGradualBinding
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.widget.adapter.FmPagerAdapter

import kotlin.math.abs

import ui.fragment.GradualViews

/**
 * Subclasses supply the views and fragments through the abstract getters, which initViewParent
 * calls once each.
 */
abstract class GradualFragment : MultiFragment() {
    abstract fun getToolBarView(): View
    open fun getBottomBarView(): View = GradualViews.createEmptyView(this)
    /**
     * Zero means there is no bottom bar: the content fills the parent and getBottomBarView is
     * never called.
     */
    open fun getBottomBarHeight(): Int = 0
    open fun getOnScrollListener(): ((Float) -> Unit)? = null
    open fun getTabTitles(): Array<String> = arrayOf()
    abstract fun getAbsorbView(): View
    abstract fun getFragmentList(): ArrayList<Fragment>
    abstract fun getTopView(): View

    companion object {
        /** Layout params that fill the width and wrap the height. */
        @JvmStatic
        fun createDefaultLayoutParams(): ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        /** Clicks on the progress overlay are swallowed. */
        @JvmStatic
        fun handleActionClick(v: View?) {
        }
    }

    /**
     * Inflated on first access and then kept for the fragment's lifetime, so onCreateView returns
     * the same root view each time it is called.
     */
    val binding: FragmentGradualBinding by lazy {
        FragmentGradualBinding.inflate(layoutInflater)
    }
    val defaultLayoutParams: ViewGroup.LayoutParams by lazy {
        ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Subclasses can override this to size the absorb view differently; by default it fills the
     * width and wraps the height.
     */
    open fun absorbViewLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Containers are filled before initView runs, so subclass setup can rely on its views
        // already being attached.
        initViewParent()
        initView()
    }

    @ColorInt
    private fun changeAlpha(@ColorInt color: Int, fraction: Float): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }


    private fun initViewParent() = binding.run {
        // The listener reports nothing unless hideToolBarFirst is true, and the scroll callback
        // may be null.
        ablTop.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            if (!hideToolBarFirst()) return@OnOffsetChangedListener
            // The absolute offset is divided by the total scroll range; for example, an offset of
            // -150 with a range of 300 gives 0.5, and a fully collapsed header gives 1.
            val transparentAlpha =
                abs(verticalOffset * 1f) / layout!!.totalScrollRange
            getOnScrollListener()?.invoke(transparentAlpha)
        })
        // Without a bottom bar, the content layout is stretched to MATCH_PARENT; otherwise the
        // bar's container gets the fixed height and holds the subclass view.
        if (getBottomBarHeight() == 0) {
            cdlContent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            flBottomBar.layoutParams.height = getBottomBarHeight()
            flBottomBar.addView(getBottomBarView(), defaultLayoutParams)
        }
        // Swallow clicks on the progress bar
        progressBar.setOnClickListener { }
        // Disable nested scrolling on the pager's inner RecyclerView
        vpContent.children.find { it is RecyclerView }?.apply {
            (this as RecyclerView).isNestedScrollingEnabled = false
        }
        val pagerAdapter = FmPagerAdapter(this@GradualFragment)
        pagerAdapter.setFragments(getFragmentList())
        vpContent.adapter = pagerAdapter
        toolbar.addView(getToolBarView(), defaultLayoutParams)
        absorbContainer.addView(getAbsorbView(), absorbViewLayoutParams())
        topContainer.addView(getTopView(), defaultLayoutParams)
        vpContent.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
    }
    /**
     * Subclasses return false to stop the scroll fraction being reported.
     */
    open fun hideToolBarFirst(): Boolean {
        return true
    }
    abstract fun initView()
}
