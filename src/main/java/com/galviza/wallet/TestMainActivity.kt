package com.galviza.wallet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galviza.wallet.databinding.ActivityTestMainBinding

/**
 * Test entry screen whose buttons open the wallet and the aristocracy screen.
 */
class TestMainActivity : AppCompatActivity() {
    private val binding: ActivityTestMainBinding by lazy {
        ActivityTestMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            // The first button opens the wallet, the second the aristocracy screen.
            button5.setOnClickListener(com.galviza.mall.fragment.ClickActionListener(this@TestMainActivity, 3))
            button6.setOnClickListener(com.galviza.func.lantaren.ui.roomtheme.RoomThemeClickDispatcher(this@TestMainActivity, 16))
        }
    }

}
