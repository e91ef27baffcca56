/*
 * Holds one voice row's view binding so adapter code can reach its views directly.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.tuikit.tuichat.databinding.ItemCorpusVoiceBinding

class CorpusVoiceViewHolder(val binding: ItemCorpusVoiceBinding) : RecyclerView.ViewHolder(binding.root) {

}
