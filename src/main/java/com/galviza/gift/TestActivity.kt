/*
 * Opens a gift list dialog from a single button using fixed room arguments, so the dialog can be
 * shown on its own. start launches the activity from any Context. onCreate sets the lazily
 * inflated binding as the content view and wires button2 to onGiftButtonClick, which builds the
 * dialog fragment with its arguments and shows it on the activity's fragment manager.
 */
package com.galviza.gift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.gift.databinding.ActivityGiftTestBinding
import com.galviza.gift.dialog.GiftListDialogFragment

class TestActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, TestActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun bindView(activity: TestActivity): ActivityGiftTestBinding = ActivityGiftTestBinding.inflate(activity.layoutInflater)

        @JvmStatic
        fun onGiftButtonClick(activity: TestActivity, v: android.view.View?) = activity.onGiftButtonClick(activity)
    }

    private val binding: ActivityGiftTestBinding by lazy {
        ActivityGiftTestBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.button2.setOnClickListener {
            onGiftButtonClick(this)
        }
    }

    private fun onGiftButtonClick(activity: TestActivity,) {
        GiftListDialogFragment().apply {
            arguments = Bundle().apply {
                putString("roomId", "18")
                putString("roomName", "name")
                putInt("ARG_GIFT_TYPE", 2)
            }
        }.show(activity.supportFragmentManager, "dialog")
    }
}
