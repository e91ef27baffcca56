/*
 * Test screen that shows its own layout, wires the button to a MeMenuClickListener, and places a
 * GameCenterFragment created with "," and an empty string into the container ff.
 */
package com.galviza.game

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.soldaren.melnorix.R
import com.melnorix.user.helper.MeMenuClickListener
import com.galviza.game.databinding.ActivityWebTestBinding
import com.galviza.game.fragment.GameCenterFragment

class WebTestActivity : AppCompatActivity() {

    val binding by lazy {
        ActivityWebTestBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        binding.button.setOnClickListener(MeMenuClickListener(5))
        // Replaces on every onCreate and allows state loss, so a re-created activity swaps in a
        // fresh fragment.
        supportFragmentManager.beginTransaction().replace(R.id.ff, GameCenterFragment.newInstance(",","")).commitAllowingStateLoss()
    }

    companion object {
        val INITIAL_VALUE = 0
    }


}
