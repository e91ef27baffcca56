/*
 * Recolours the tv_tips text of a LoadSir state view to the colour given at construction. It
 * throws if that view is missing.
 */
package com.galviza.audiolive.common.loadsir

import android.content.Context
import android.view.View
import android.widget.TextView
import com.kingja.loadsir.core.Transport
import com.soldaren.melnorix.R

class TipsTextColorTransport( val textColor: Int):Transport {
    override fun order(context: Context, view: View) {
        view.findViewById<TextView>(R.id.tv_tips)!!.setTextColor(textColor)
    }
}
