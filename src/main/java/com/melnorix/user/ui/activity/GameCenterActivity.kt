package com.melnorix.user.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import click.ClickListeners
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.melnorix.user.adapter.GameRecommendAdapter
import com.melnorix.user.databinding.ActivityGameCenterBinding
import com.melnorix.user.ui.GameCenterGamePagerFragment
import com.melnorix.user.ui.GameCenterPlayTogetherFragment
import com.melnorix.user.viewmodel.GameCenterViewModel
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.fragment.SimpleBannerWidget
import com.galviza.audiolive.common.service.RoomEventListener
import event.GiftEvent
import event.GiftRefreshEvent
import gamecenter.GameCenterClickListener
import gamecenter.GiftEventHandler
import immersive.ImmersiveUtils
import schedulers.MainThreadScheduler
import app.util2.RxBus

@Route(path = "/user/GameCenterActivity")
class GameCenterActivity : BaseActivity() {
    private val binding by lazy { ActivityGameCenterBinding.inflate(layoutInflater) }
    override fun getLabel(): String {
        return refer
    }

    private val refer: String by lazy {
        // Falls back to "home_capsule" when the launching intent carries no "refer" extra.
        // getLabel reports this value.
        intent?.getStringExtra("refer") ?:"home_capsule"
    }

    private val viewModel: GameCenterViewModel by viewModels()

    private val recommendAdapter by lazy { GameRecommendAdapter(RecommendClickListener(this)) }

    private val bannerWidget by lazy {
        SimpleBannerWidget().apply {
            // The banner gets its own fixed refer value, separate from the activity's refer.
            this.arguments = Bundle().apply { this.putString("refer", "gamecenter_topbanner") }
        }
    }

    /**
     * Built when the activity instance is constructed, before onCreate. The cast throws if the
     * route yields null or something that is not a Fragment.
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
        ImmersiveUtils.setStatusBarTransparent(this, 0, null)
        ImmersiveUtils.setToolbar(this, binding.statusBar)
        // Registered on flLoading before the observers below, which call showLoading, hideLoading
        // and showLoadFailView.
        registerLoadService(binding.flLoading)
        // The integer selects the action: 0 here for back, 1 for level, 2 for wallet.
        binding.ivBack.setOnClickListener(GameCenterClickListener(this, 0))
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
        binding.rvRecommend.layoutManager = LinearLayoutManager(baseContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvRecommend.adapter = recommendAdapter
        binding.ivGameRank.setOnClickListener(ClickListeners.GAME_RANK)
        binding.ivLevel.setOnClickListener(GameCenterClickListener(this, 1))
        binding.ivWallet.setOnClickListener(GameCenterClickListener(this, 2))

        viewModel.loadingLiveData.observe(this) {
            // The LiveData carries a View visibility constant. Only VISIBLE shows the loader; GONE
            // or INVISIBLE hides it.
            if (it == View.VISIBLE) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.loadFailSignal.observe(this) {
            showLoadFailView()
        }

        // Gift events are delivered on the main thread before GiftEventHandler runs.
        addDisposable(
            RxBus.Holder.INSTANCE.toObservable(GiftEvent::class.java)
                .observeOn(MainThreadScheduler.get())
                .subscribe(GiftEventHandler(this))
        )

        // A refresh event reloads the game center data.
        addDisposable(
            RxBus.Holder.INSTANCE.toObservable(GiftRefreshEvent::class.java)
                .observeOn(MainThreadScheduler.get())
                .subscribe { viewModel.refreshData() }
        )
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * The retry from the load-fail view calls reloadData.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        viewModel.reloadData()
    }

    override fun getPageName(): String {
        return "GameCenterPage"
    }
}
