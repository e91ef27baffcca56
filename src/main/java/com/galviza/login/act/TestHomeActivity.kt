/*
 * Shows a test home layout through view binding and reads an optional "param1" string extra from
 * the launch intent.
 */
package com.galviza.login.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galviza.login.databinding.ActivityTestHomeBinding

class TestHomeActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_TYPE = 0
    }


    /**
     * Inflated once, on first use in onCreate.
     */
    private val binding by lazy {
        ActivityTestHomeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        intent?.let {
            val param1 = intent.getStringExtra("param1")
        }
    }
}
