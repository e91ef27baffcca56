/*
 * Hosts the matching rules screen inside BaseTitleActivity, supplying a MateRuleFragment and a
 * title through the base class hooks.
 */
package com.galviza.func.lantaren.ui.mate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.activity.BaseTitleActivity

@Route(path = "/voice_mate/MateRuleActivity")
class MateRuleActivity : BaseTitleActivity() {
    private var param1: String? = null
    companion object{
        @JvmStatic
        fun start(context: Context){
            // The launch intent carries param1 as an empty string.
            context.startActivity(Intent(context, MateRuleActivity::class.java).putExtra("param1",""))
        }
    }
    override fun getFragment(): Fragment {
        // A new fragment is built on each call. Its param1 argument is taken from the field, and
        // param2 is always null.
        return MateRuleFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", null)
            }
        }
    }

    override fun getTitleStr(): String {
        return getString(R.string.voice_mate_rule_title)
    }

}
