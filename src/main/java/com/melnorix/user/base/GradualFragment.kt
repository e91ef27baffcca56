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

abstract class GradualFragment : MultiFragment() {
    abstract val toolBarView: View
    open val bottomBarView: View
        get() = GradualViews.createEmptyView(this)
    open val bottomBarHeight: Int = 0
    open val onScrollListener: ((Float) -> Unit)? = null
    open val tabTitles: Array<String> = arrayOf()
    abstract val absorbView: View
    abstract val fragmentList: ArrayList<Fragment>
    abstract val topView: View

    companion object

    /**
     * Created once per fragment instance, so every onCreateView call returns this same root.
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
        ablTop.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            if (!hideToolBarFirst()) return@OnOffsetChangedListener
            // Fraction of the collapse range scrolled: 0 when fully expanded, 1 when fully
            // collapsed. For example, offset -150 with a range of 300 gives 0.5.
            val transparentAlpha =
                abs(verticalOffset * 1f) / layout!!.totalScrollRange
            onScrollListener?.invoke(transparentAlpha)
        })
        // With a zero height the bottom bar view is never added and the content fills the whole
        // parent.
        if (bottomBarHeight == 0) {
            cdlContent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            flBottomBar.layoutParams.height = bottomBarHeight
            flBottomBar.addView(bottomBarView, defaultLayoutParams)
        }
        // Swallow clicks on the progress bar
        progressBar.setOnClickListener { }
        // Disable nested scrolling on the pager's inner RecyclerView
        vpContent.children.find { it is RecyclerView }?.apply {
            (this as RecyclerView).isNestedScrollingEnabled = false
        }
        // The pager has no pages until the fragment list is handed to the adapter here.
        val pagerAdapter = FmPagerAdapter(this@GradualFragment)
        pagerAdapter.setFragments(fragmentList)
        vpContent.adapter = pagerAdapter
        toolbar.addView(toolBarView, defaultLayoutParams)
        absorbContainer.addView(absorbView, absorbViewLayoutParams())
        topContainer.addView(topView, defaultLayoutParams)
        vpContent.overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
    }
    open fun hideToolBarFirst(): Boolean {
        return true
    }
    abstract fun initView()
}
