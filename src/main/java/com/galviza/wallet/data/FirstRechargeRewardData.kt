/*
 * Holds one reward entry as nullable strings and supplies a DiffUtil callback for diffing lists of
 * them.
 */
package com.galviza.wallet.data

import androidx.recyclerview.widget.DiffUtil
import com.galviza.audiolive.common.data.IKeep

data class FirstRechargeRewardData(
    var url: String? = null,
    var category: String? = null,
    var content: String? = null,
    var value: String? = null,
    var currencyDesc: String? = null,
): IKeep {
    companion object {
        /**
         * Exposes the callback to Java as a static field.
         */
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<FirstRechargeRewardData>(){
            // Matching uses full data-class equality. A changed field therefore makes DiffUtil
            // treat the entry as removed and re-added.
            override fun areItemsTheSame(
                oldItem: FirstRechargeRewardData,
                newItem: FirstRechargeRewardData
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: FirstRechargeRewardData,
                newItem: FirstRechargeRewardData
            ) = oldItem == newItem

        }
    }
}
