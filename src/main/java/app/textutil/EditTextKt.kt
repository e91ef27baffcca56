/*
 * Adds a watcher to the edit text that passes the full current text to the given action after
 * every change.
 */
package app.textutil

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.bindTextChanged (textChangedAction: (text: String) -> Unit) {
    // Each call adds another watcher and none is removed, so binding twice runs both actions.
    this.addTextChangedListener(object : TextWatcher{
        override fun afterTextChanged(edt: Editable?) {
            // A null Editable is passed on as an empty string.
            val txt = edt?.let { it.toString() } ?: ""
            textChangedAction.let {
                it(txt)
            }
        }

        override fun beforeTextChanged(edit: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(edt: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}
