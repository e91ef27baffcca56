/*
 * Shows a single screen whose content view comes from a view binding inflated once, lazily, on
 * first use in onCreate; the companion holds a default index constant.
 */
package com.galviza.ui_component

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galviza.ui_component.databinding.ActivityUiComponentMainBinding

class UiComponentMainActivity: AppCompatActivity() {

    private val binding by lazy { ActivityUiComponentMainBinding.inflate(layoutInflater) }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

    }
}
