/*
 * Keeps a character counter under an input field in step with its text. After each edit it writes
 * the length over 60 into numTipText and sets its colour, while the other two watcher callbacks do
 * nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher

import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding

class AddFriendTextWatcher(private val binding: WidgetInputAreaBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    // Shows the current length out of 60 and turns red once the limit is reached
    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(editable: Editable?) {
        binding.numTipText.text = "${editable?.length}/60"
        // Only a length of exactly 60 turns red; 59 or any other length takes the grey branch.
        if (editable != null && editable.length == 60) {
            binding.numTipText.setTextColor(Color.parseColor("#FF0000"))
        } else {
            binding.numTipText.setTextColor(Color.parseColor("#4D333333"))
        }
    }
}
