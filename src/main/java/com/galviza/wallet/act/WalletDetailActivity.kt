/*
 * Shows a wallet record history screen with four tabs, each holding a RecordListFragment for one
 * record type, in a pager bound to a tab layout. Callers open it through start with a tab index.
 * onCreate maps that index through indexMap to a pager position and selects it.
 */
package com.galviza.wallet.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.ui_component.adapter.FragmentsAdapter
import com.galviza.wallet.databinding.ActivityWalletDetailBinding
import com.galviza.wallet.fragment.RecordListFragment
import com.galviza.wallet.viewmodel.WalletViewModel
import com.galviza.framework.base.FwApp
import titlebar.TitleBarHelper

@Route(path = "/wallet/WalletDetailActivity")
class WalletDetailActivity : BaseActivity() {
    private var param1: String? = null
    /**
     * The factory is built on first access, using this page's name as its tag.
     */
    private val viewModel: WalletViewModel by viewModels { createViewModelFactory() }
    /**
     * Inflated on first use, which is setContentView in onCreate.
     */
    private val binding by lazy { ActivityWalletDetailBinding.inflate(layoutInflater) }
    // Maps the requested tab index to the pager position
    private val indexMap = hashMapOf(0 to 0, 1 to 2, 2 to 3, 3 to 1)

    companion object {
        /** The wallet view model's factory, for this page. */
        @JvmStatic
        fun createViewModelFactory() = WalletViewModel.Factory(FwApp.app, "WalletDetailActivity")

        @JvmStatic
        fun newBinding(owner: WalletDetailActivity): ActivityWalletDetailBinding = ActivityWalletDetailBinding.inflate(owner.layoutInflater)

        @JvmStatic
        fun start(context: Context, index: Int) {
            // The index travels as a String extra, and onCreate parses it back with toIntOrNull.
            val intent = Intent(context, WalletDetailActivity::class.java)
                .putExtra("param1", "")
                .putExtra("index", index.toString())
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setLightStatusBarIcons(this, true)
        // Sets a white status bar at alpha 0.
        StatusBarUtils.setStatusBarColorAlpha(this, Color.WHITE, 0)
        intent?.apply {
            param1 = getStringExtra("param1")
        }

        TitleBarHelper.initTitleBar(this, getString(R.string.details))

        val titleList = arrayOf(
            getString(R.string.coins),
            getString(R.string.red_diamonds),
                getString(R.string.diamonds),
            getString(R.string.game_coins)
        )
        // Example: start(context, 3) sends "3", which parses to 3 and maps to position 1, the red
        // diamonds tab. A missing or non-numeric extra gives 0 and position 0. An index absent
        // from the map, such as 7, also gives position 0.
        val defaultIndex = indexMap[intent.getStringExtra("index")?.toIntOrNull() ?: 0] ?: 0

       // This order must line up with titleList, because the tab layout pairs titles with pages by
       // position.
       val list =  arrayListOf<Fragment>(
           RecordListFragment.newInstance(1),
       RecordListFragment.newInstance(4),
           RecordListFragment.newInstance(2),
       RecordListFragment.newInstance(3)
       )
        binding.viewpager.adapter = FragmentsAdapter(supportFragmentManager, lifecycle, list)
        // false jumps straight to the page without a scroll animation.
        binding.viewpager.setCurrentItem(defaultIndex,false)
        // Binds after the adapter is set, so the tabs are built against the pages.
        binding.tabLayout.bindViewPager(binding.viewpager, titleList)
    }
}
