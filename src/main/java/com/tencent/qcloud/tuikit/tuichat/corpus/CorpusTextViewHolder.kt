/*
 * Holds one text corpus row's view binding, exposed for the adapter to fill.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemCorpusTextBinding

class CorpusTextViewHolder(val binding: ItemCorpusTextBinding) : RecyclerView.ViewHolder(binding.root) {
}
