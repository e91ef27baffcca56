/*
 * A password field with a show/hide button. The constructor inflates the layout, registers this
 * class as the inner EditText's text watcher and as click listener on both toggle views, then
 * applies the masked state. Clicks flip passwordHidden and call updatePasswordVisibility, which
 * swaps the icon and the transformation method together. Typing clears the field's own error and
 * shows the toggle only while text is present. setError drives a separate TextView supplied
 * through setErrorView.
 */
package com.galviza.ui_component.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.soldaren.melnorix.R
import com.galviza.ui_component.databinding.PasswordEditTextBinding
import inputfilter.Factory

class PasswordEditText : FrameLayout, TextWatcher, View.OnClickListener {

    /**
     * Bound lazily, so its first access must follow the View.inflate call at the start of the
     * constructor.
     */
    private val binding: PasswordEditTextBinding by lazy { PasswordEditTextBinding.bind(this) }
    /**
     * Null until setErrorView is called; setError dereferences it with !!, so calling setError
     * first throws.
     */
    private var errorView: TextView? = null
    lateinit var mPasswordView: EditText
    private val passwordToggle: ImageView
    private var passwordHidden: Boolean = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(getContext(), R.layout.password_edit_text, this)
        mPasswordView = binding.passwordInput
        passwordToggle = binding.iconView
        mPasswordView.addTextChangedListener(this)
        val inputFilters: Array<InputFilter> = mPasswordView.filters
        try{
            mPasswordView.apply {
                // Keep the existing filters and append our own
                filters = arrayOf<InputFilter>(*inputFilters, Factory())
            }
        }catch (e:Exception){

        }
        passwordToggle.setOnClickListener(this)
        binding.visibilityToggle.setOnClickListener(this)
        updatePasswordVisibility()
    }

    fun updatePasswordVisibility() {
        // Swapping the transformation method can move the caret, so its end position is saved here
        // and restored afterwards.
        val selectionEnd = mPasswordView.selectionEnd
        if (passwordHidden) {
            passwordToggle.setImageResource(R.drawable.ic_password_hide)
            mPasswordView.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            passwordToggle.setImageResource(R.drawable.ic_password_show)
            mPasswordView.transformationMethod = null
        }

        mPasswordView.setSelection(selectionEnd)
    }

    /**
     * Returns the EditText's live Editable, so a held reference keeps changing as the user types.
     */
    val text: CharSequence
        get() = mPasswordView.getText()

    override fun onClick(view: View) {
        val i = view.id
        // Emptying the field also runs onTextChanged, which hides the visibility toggle.
        if (i == R.id.clear) {
            mPasswordView.setText("")
            return
        }
        if (i == R.id.password_toggle) {
            passwordHidden = !this.passwordHidden
            updatePasswordVisibility()
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

    override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
        // Only the EditText's own error is cleared; errorView keeps whatever setError last showed.
        mPasswordView.error = null
        if (TextUtils.isEmpty(charSequence)) {
            binding.visibilityToggle.visibility = GONE
        } else {
            binding.visibilityToggle.visibility = VISIBLE
        }
    }

    override fun afterTextChanged(editable: Editable) {}

    fun setError(charSequence: CharSequence?) {
        if (charSequence == null) {
            isActivated = false
            errorView!!.visibility = View.GONE
            return
        }
        isActivated = true
        errorView!!.text = charSequence
        errorView!!.visibility = View.VISIBLE
        // Only spannable text can carry clickable spans, so link handling is enabled for it and
        // removed for plain text.
        if (charSequence is Spannable) {
            errorView!!.movementMethod = LinkMovementMethod.getInstance()
        } else {
            errorView!!.movementMethod = null
        }
    }

    fun setErrorView(textView: TextView?) {
        errorView = textView
    }

    fun setHint(@StringRes i: Int) {
        mPasswordView.setHint(i)
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener?) {
        mPasswordView.setOnEditorActionListener(onEditorActionListener)
    }
}
