/*
 * Holds one picture row's binding so the adapter can reach its views.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemCorpusImageBinding

class CorpusImageViewHolder(val binding: ItemCorpusImageBinding) : RecyclerView.ViewHolder(binding.root)
