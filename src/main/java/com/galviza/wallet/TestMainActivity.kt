package com.galviza.wallet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galviza.wallet.databinding.ActivityTestMainBinding

/**
 * Entry screen whose buttons open the common and room test activities by router path.
 */
class TestMainActivity : AppCompatActivity() {
    private val binding: ActivityTestMainBinding by lazy {
        ActivityTestMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.apply {
            // Each click starts the target from the clicked view's context.
            btnGoCommonTest.setOnClickListener {
                val intent = IntentUtil.navigationActivity(Router.Room.ROUTE_COMMON_TEST_ACT)
                it.context.startActivity(intent)
            }
            btnGoRoomTest.setOnClickListener {
                val intent = IntentUtil.navigationActivity(Router.Room.ROUTE_ROOM_TEST_ACT)
                it.context.startActivity(intent)
            }
        }
    }

}
