/*
 * Builds a game center screen that hosts a banner, a game pager, a play-together panel and a gift
 * player as child fragments, plus a horizontal recommendation list. The loading, error and content
 * views follow the view model's loadingState. onReload and bus refresh events both call back into
 * the view model's loaders. Gift messages from the bus reach the gift player fragment through its
 * RoomEventListener view, and clicks route through onClickAction by integer code.
 */
package com.melnorix.user.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnorix.user.adapter.GameRecommendAdapter
import com.melnorix.user.databinding.ActivityGameCenterBinding
import com.melnorix.user.ui.GameCenterGamePagerFragment
import com.melnorix.user.ui.GameCenterPlayTogetherFragment
import com.melnorix.user.viewmodel.GameCenterViewModel
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.fragment.SimpleBannerWidget
import com.galviza.audiolive.common.loadsir.ErrorWhiteTextCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.service.RoomEventListener
import com.kingja.loadsir.callback.SuccessCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import com.galviza.audiolive.common.utils.AppHelper
import app.util2.RxBus
import com.soldaren.melnorix.R

/**
 * ARouter opens this activity by this path.
 */
@Route(path = "/user/GameCenterActivity")
class GameCenterActivity : BaseActivity() {
    private val binding by lazy { ActivityGameCenterBinding.inflate(layoutInflater) }
    override fun getLabel(): String {
        return refer
    }

    /**
     * Read once, on first access; when the launching intent lacks a "refer" extra, "home_capsule"
     * is used, and getLabel reports whichever value results.
     */
    private val refer: String by lazy {
        intent?.getStringExtra("refer") ?:"home_capsule"
    }

    private val viewModel: GameCenterViewModel by viewModels()

    private val recommendAdapter by lazy { GameRecommendAdapter() }

    /**
     * The banner gets its own fixed refer argument, set before the fragment is attached.
     */
    private val bannerWidget by lazy {
        SimpleBannerWidget().apply {
            this.arguments = Bundle().apply { this.putString("refer", "gamecenter_topbanner") }
        }
    }

    /**
     * Built during construction, before onCreate adds it to the layout; the navigation result must
     * be a Fragment or this cast throws.
     */
    val giftPlayerFragment = ARouter.getInstance().build("/gift_func/GiftPlayerFragment")
        .withString("giftPlaySource", "groupChat").navigation() as Fragment

    /**
     * The same object must also implement RoomEventListener, or this cast throws during construction.
     */
    val giftService = giftPlayerFragment as RoomEventListener

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The status bar is drawn over the page; the statusBar view keeps the content below it.
        window.statusBarColor = Color.TRANSPARENT
        // Registered before the first load so that showCallBack has a container to switch.
        registerLoadService(binding.flLoading)
        binding.ivBack.setOnClickListener { onClickAction(0) }
        // Each child fragment is attached in its own transaction, into its own holder view.
        supportFragmentManager.beginTransaction().add(binding.bannerHolder.id, bannerWidget).commit()
        supportFragmentManager.beginTransaction()
            .add(
                binding.gameHolder.id,
                GameCenterGamePagerFragment(),
                "gamePage"
            )
            .commit()
        supportFragmentManager.beginTransaction()
            .add(binding.flPlayTogether.id, GameCenterPlayTogetherFragment(), "gamePlayTogether")
            .commit()
        // The gift player goes into the gift_player view, and its tag lets the fragment manager
        // find it again.
        supportFragmentManager.beginTransaction()
            .add(R.id.gift_player, giftPlayerFragment, "giftPlayer")
            .commit()
        binding.rvRecommend.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRecommend.adapter = recommendAdapter
        binding.ivGameRank.setOnClickListener {
            // When getUIBusService returns null, the safe call makes this click do nothing.
            AppHelper.getUIBusService()?.openUri(GameCenterFragment.RANK_PAGE_URI, null)
        }
        binding.ivLevel.setOnClickListener { onClickAction(1) }
        binding.ivWallet.setOnClickListener { onClickAction(2) }

        // State codes: 0 is loading, 3 is a load failure, anything else shows the content.
        viewModel.loadingState.observe(this) { state ->
            when (state) {
                0 -> showCallBack(LoadingCallback::class.java)
                3 -> showCallBack(ErrorWhiteTextCallback::class.java)
                else -> showCallBack(SuccessCallback::class.java)
            }
        }

        // Gift events are delivered on the main thread to the gift player.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(GiftMessageEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event -> event.message?.let { giftService.commonNotifyMsg(it) } }
        )

        // A refresh event reloads the game center data.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(GameCenterRefreshEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.loadGameCenterInfoWithoutLoading() }
        )
        // The first load runs once the observers and bus subscriptions are set up. Bus refreshes
        // instead call loadGameCenterInfoWithoutLoading.
        viewModel.loadGameCenterInfo()
    }

    /** 0 is back, 1 opens the game level dialog, 2 the wallet. */
    private fun onClickAction(action: Int) {
        // Any code other than 0 or 1 takes the wallet branch, so both 2 and, say, 5 open the
        // wallet.
        when (action) {
            0 -> finish()
            // The dialog is shown through this activity's fragment manager.
            1 -> GameLevelDialogFragment().apply {
                arguments = Bundle().apply { putString("roomId", "") }
            }.show(supportFragmentManager, "")
            else -> ARouter.getInstance().build("/wallet/WalletActivity").navigation(this)
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * After the base class handles the reload, the load runs again with the normal loading path,
     * as on first start.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        viewModel.loadGameCenterInfo()
    }

    /**
     * Unlike getLabel, which varies with the caller's refer, the page name is fixed.
     */
    override fun getPageName(): String {
        return "GameCenterPage"
    }
}
