/*
 * Forwards both the keyboard's done action and a completed code entry from an SmsInputView to the
 * fragment's verifyPassword, and ignores size changes.
 */
package com.galviza.func.lantaren.ui.setting

import com.galviza.ui_component.widget.SmsInputView

class PasswordCheckInputListener(private val fragment: PasswordCheckFragment) :
    SmsInputView.InputListener {
    override fun onInputSizeChanged(size: Int) {

    }

    override fun onActionDone() {
        fragment.verifyPassword()
    }

    override fun onInputComplete(code: CharSequence) {
        fragment.verifyPassword()
    }
}
