/*
 * Binds one TT activity row with its image and time range. Taps on the whole row go to the
 * adapter's ItemClickListener with the position and the bean; no navigation is done here. The
 * factory inflates item_center_act for each new row.
 */
package com.galviza.func.actcenter.ui

import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.TTActBean
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.actcenter.databinding.ItemCenterActBinding
import app.util2.ImageLoader

class TTActivityDelegate : ViewHolderFactory<TTActBean>() {

    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        return TTActivityItemViewHolder(
            ItemCenterActBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_center_act, parent, false)
            )
        )
    }

    class TTActivityItemViewHolder(val binding: ItemCenterActBinding) :
        SweetSimpleViewHolder<Any?>(binding.root) {
        override fun bind(
            data: Any?,
            position: Int,
            itemClickListener: ItemClickListener?
        ) {
            // A null item is not rejected: the image gets null and the time shows as "null -
            // null".
            val bean = data as TTActBean?
            with(binding) {
                ImageLoader.load(actImgIv,bean?.image)
                actTimeTv.text = "${bean?.startTime} - ${bean?.endTime}"
                // A tap with a null bean does nothing, and a null listener also ignores the tap.
                root.setOnClickListener {
                    bean ?: return@setOnClickListener
                    // Reports the position captured at bind time together with the bean.
                    itemClickListener?.onClick(root, position, bean)
                }
            }
        }

    }
}
