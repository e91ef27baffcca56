/*
 * Shows a live character count against a 60-character limit. Only afterTextChanged acts; the two
 * earlier callbacks are left empty.
 */
package com.melnorix.user.ui

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding

class CharacterCountWatcher(private val binding: WidgetInputAreaBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 在文本改变前执行
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 在文本改变时执行
    }

    override fun afterTextChanged(editable: Editable?) {
        val currentText = editable?.length.toString()
        binding.numTipText.text = "$currentText/60" // 显示“当前字数/60”
        // 检查当前字符数是否为最大字符数，如果是，则改变字体颜色为红色
        if (editable?.length == 60) {
            binding.numTipText.setTextColor(Color.parseColor("#FF0000"))
        } else {
            // 如果没有达到最大字符数，恢复默认字体颜色
            binding.numTipText.setTextColor(Color.parseColor("#4D333333"))
        }
    }
}
