/*
 * Shows a tip dialog whose view comes from a lazily inflated binding. onCreateView returns that
 * binding's root, and onViewCreated makes the get button close the dialog and reports a show event
 * carrying the refer argument. The companion functions give static access to the refer value and
 * to dismissal.
 */
package com.galviza.func.lantaren.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galviza.audiolive.common.base.BaseDialogFragment
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.func.lantaren.databinding.GameCoinDialogFragmentBinding

class GameCoinsTipDialogFragment : BaseDialogFragment() {
    companion object {
        @JvmStatic fun lazyInit(f: GameCoinsTipDialogFragment) = f.refer
        @JvmStatic fun onViewClick(f: GameCoinsTipDialogFragment, v: View?) = f.dismissAllowingStateLoss()
    }

    val binding: GameCoinDialogFragmentBinding by lazy {
        GameCoinDialogFragmentBinding.inflate(layoutInflater)
    }

    /**
     * Read from the arguments on first access and kept after that; null when no arguments were set
     * or the key is absent.
     */
    val refer: String? by lazy {
        arguments?.getString("refer")
    }

    private fun initView() {
        binding.tvGet.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // Runs on every view creation, so a recreated view reports the show event again.
        EventTracker.reportEventWithDefaults(
            "first_room_gamecoin_show",
            itemId = true,
            refer = refer
        )
    }
}
