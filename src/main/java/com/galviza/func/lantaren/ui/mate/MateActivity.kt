/*
 * Hosts a single MateFragment in the container and puts a refresh icon above it. A tap on the icon
 * stops the shared VoicePlayer, scrolls the fragment to the top and asks MateViewModel to reload
 * the list. The view model's loading LiveData then drives a spinning animation on that same icon.
 * On destroy, the shared player is released.
 */
package com.galviza.func.lantaren.ui.mate

import common.FastClickChecker
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.utils.VoicePlayer
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.func.lantaren.databinding.ActivityMateBinding
import titlebar.TitleBarHelper

@Route(path = "/mate/MateActivity")
class MateActivity : BaseActivity() {
    private var animation:ObjectAnimator?=null
    private var param1: String? = null
    private val viewModel:MateViewModel by viewModels<MateViewModel> { MateViewModel.Factory() }
    /**
     * Lazy, so the fragment placed in the container and the one scrolled on refresh are the same
     * instance, created once per activity.
     */
    val newInstance:MateFragment by lazy { createFragment() }
    private fun getTitleStr(): String {
        return ""
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MateActivity::class.java).putExtra("param1", "")
            context.startActivity(intent)
        }

        @JvmStatic
        fun createFragment() = MateFragment().apply {
            arguments = Bundle().apply {
                putString("param1", null)
                putString("param2", null)
            }
        }

        /**
         * These forward to the private handlers, so code outside the class can trigger them given
         * an activity instance.
         */
        @JvmStatic fun onRefreshClick(a: MateActivity, v: View?) = a.onRefreshClick()
        @JvmStatic fun onRotationStateChanged(a: MateActivity, loading: Boolean?) = a.onRotationStateChanged(loading)
    }

    private val binding: ActivityMateBinding by lazy {
        ActivityMateBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            param1 = it.getStringExtra("param1")
        }
        setContentView(binding.root)
        StatusBarUtils.makeStatusBarTransparent(this)
        StatusBarUtils.setStatusBarDarkMode(this)
        TitleBarHelper.initTitleBar(this, getTitleStr(), -1)
        // commitAllowingStateLoss lets the replace go through even after state has been saved, but
        // then the change may be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, getFragment())
            .commitAllowingStateLoss()
        binding.ivRefresh.setOnClickListener { onRefreshClick() }

        viewModel.loading.observe(this) { onRotationStateChanged(it) }
    }

    private fun onRefreshClick() {
        // Ignore repeated clicks and clicks while a refresh is running
        if (FastClickChecker.isFastClick() || viewModel.loading.value==true)return
        // Playback is switched off and paused before reloading, so audio does not keep playing
        // while the list is replaced.
        VoicePlayer.active = false
        VoicePlayer.mediaPlayer?.pause()
        newInstance.scrollToPosition(0)
        viewModel.loadList()
    }

    private fun onRotationStateChanged(loading: Boolean?) {
        // The icon spins only when loading is true and callbackState already has a value; null,
        // false, or a null callbackState all stop it.
        if (loading == true && viewModel.callbackState.value != null){
            startRotation()
        }else{
            stopRotation()
        }
    }

    private fun getFragment():Fragment{
        return newInstance
    }
    override fun onDestroy() {
        super.onDestroy()
        // VoicePlayer holds shared static state. Nulling the player after release leaves no
        // released instance for later callers to touch.
        VoicePlayer.active = false
        VoicePlayer.currentUrl=null
        VoicePlayer.mediaPlayer?.release()
        VoicePlayer.mediaPlayer= null
    }

    private fun startRotation() {
        // Built once and reused. With a single target value it animates from the current rotation
        // to 360; stopRotation resets that to 0, so each run spins 0 to 360 every 800 ms,
        // repeating.
        if (null == animation) {
            animation = ObjectAnimator.ofFloat(binding.ivRefresh, "rotation", 360f).apply {
                duration = 800
            }
            animation?.interpolator = LinearInterpolator()
            animation?.repeatCount = ObjectAnimator.INFINITE
        }
        animation?.start()
    }

    private fun stopRotation() {
        animation?.pause()
        binding.ivRefresh.rotation = 0f
    }
}
