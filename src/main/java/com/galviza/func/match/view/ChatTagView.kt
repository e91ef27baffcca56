/*
 * Tag chip whose text is always prefixed with "#".
 */
package com.galviza.func.match.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galviza.func.match.databinding.ViewChatTagBinding

class ChatTagView constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding = ViewChatTagBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setData(data: String?) {
        // A null value becomes an empty string, so the chip then shows just "#".
        binding.tvName.text = "#${data ?: ""}"
    }

}
