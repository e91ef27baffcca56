/*
 * Floating call view that switches its background between the svgaBg layer and the ivBg image
 * according to floatType.
 */
package com.galviza.func.match.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galviza.func.match.databinding.ViewFloatCallBinding
import com.galviza.func.match.float_.FloatCallData

class FloatCallView constructor(
    context: Context
) : FrameLayout(context) {

    val binding = ViewFloatCallBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var callData: FloatCallData? = null

    fun setData(float: FloatCallData?) {
        // The data is stored before the type check, so callData is updated even when it is null or
        // has an unrecognised type.
        callData = float
        // Type 1 shows svgaBg, hides ivBg and clears tvInfo. Type 2 does the reverse but leaves
        // tvInfo unchanged. A null or any other type leaves every view as it was.
        when (float?.floatType) {
            1 -> {
                binding.svgaBg.visibility = View.VISIBLE
                binding.ivBg.visibility = View.GONE
                binding.tvInfo.text = ""
            }

            2 -> {
                binding.svgaBg.visibility = View.GONE
                binding.ivBg.visibility = View.VISIBLE
            }

        }
    }
}
