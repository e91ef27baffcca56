/*
 * Shows a gift player screen: start launches the activity, and onCreate sets the lazily inflated
 * layout and puts one GiftPlayerFragment, made with two empty arguments, into the fragment
 * container.
 */
package com.galviza.gift

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.gift.databinding.ActivityGiftPlayerBinding
import com.galviza.gift.fragment.GiftPlayerFragment

class GiftPlayerActivity : BaseActivity() {

    private val binding by lazy { ActivityGiftPlayerBinding.inflate(layoutInflater) }

    /**
     * Made when the activity object is constructed, before onCreate, so each activity instance has
     * its own.
     */
    val newInstance = GiftPlayerFragment.newFragment("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // replace drops any fragment already in the container, such as one restored after
        // recreation.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, newInstance)
            .commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, GiftPlayerActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Returns a new binding on each call, separate from the one set as content.
         */
        @JvmStatic
        fun inflateBinding(activity: GiftPlayerActivity): ActivityGiftPlayerBinding =
            ActivityGiftPlayerBinding.inflate(activity.layoutInflater)
    }
}
