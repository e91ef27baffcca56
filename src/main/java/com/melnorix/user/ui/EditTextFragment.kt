/*
 * Edits one piece of text and returns it as the hosting activity's result. The heading and
 * starting text come from the fragment arguments: onCreate reads the heading, and the starting
 * text is read the first time it is used. initView styles the title bar, attaches a watcher that
 * drives the save button and the character counter, and only then loads the starting text so the
 * watcher sees it. Saving puts the edited text in the result intent and finishes the activity.
 */
package com.melnorix.user.ui

import androidx.lifecycle.MutableLiveData
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentEditTextBinding
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.framework.base.FwApp
import titlebar.TitleBarHelper

@Route(path = "/user/EditTextFragment")
class EditTextFragment : MultiFragment() {

    private var title: String? = null
    /**
     * Read from the arguments on first access and then kept. A missing argument gives an empty
     * string, which the save rule then compares against.
     */
    private val oldStr: String by lazy {
        arguments?.getString(OLD_TEXT)
            ?: ""
    }

    /**
     * Inflated on first access, not in onCreateView, so any caller that touches binding
     * (supplyValue included) triggers the inflation.
     */
    private val binding : FragmentEditTextBinding by lazy {
        FragmentEditTextBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(EXTRA_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
       return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    private fun onSaveClick() {
            // The result code is EDIT_TEXT_CODE (199), so the caller must match on 199 and read
            // the text from EDIT_TEXT_CONTENT.
            requireActivity()
                .setResult(
                    EDIT_TEXT_CODE,
                    Intent().putExtra(
                        EDIT_TEXT_CONTENT,
                        binding.etAnnounce.text.toString()
                    )
                )
            requireActivity().finish()

        }

    private fun initView() {
        StatusBarUtils.setTranslucentStatusBar(requireActivity(), null)
        StatusBarUtils.setLightStatusBarIcons(requireActivity(), true)
        binding.titleBarArea.root.setBackgroundColor(
            FwApp.application.resources.getColor(
                R.color.transparent
            )
        )
        binding.titleBarArea.statusBar.layoutParams.height =
            StatusBarUtils.getStatusBarHeight(requireContext())
        // The height is the status bar height plus the value ScreenUtils.dipToPx returns for 48.
        // This keeps the bar's content below the translucent status bar set above.
        binding.titleBarArea.root.layoutParams.height =
            StatusBarUtils.getStatusBarHeight(requireContext()) + ScreenUtils.dipToPx(
                requireContext(),
                48
            )
        TitleBarHelper.initTitleBar(this, FwApp.application.resources.getString(R.string.user_bio) ?: "")
        binding.tvTitle.text = title
        // The heading and the empty-field hint both use the argument title, which is null if that
        // argument was absent.
        binding.etAnnounce.hint = title
        // Focus the input and open the soft keyboard once the view is laid out
        binding.etAnnounce.let { editText ->
            editText.postDelayed({
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                val inputMethodManager =
                    editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(binding.etAnnounce, 0)
            },
                300)
        }

        // These starting values hold only until the setText below fires the watcher, which
        // recomputes both.
        binding.btnNext.setEnabled(false)
        binding.tvNumTip.text = "0/60"
        binding.etAnnounce.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only when the text is non-empty and differs from the
                // starting text. With oldStr "abc", typing "abcd" enables it, while clearing the
                // field or restoring "abc" disables it.
                binding.btnNext.setEnabled(
                    (s == null || s.length != 0) && !"$s".equals(
                        oldStr
                    )
                )
                binding.tvNumTip.text = "${s?.length}/60"
                // The counter changes color only at exactly 60 characters and is grey otherwise.
                // Nothing here stops input beyond 60.
                if (s != null && s.length == 60) {
                    binding.tvNumTip.setTextColor(Color.parseColor("#EF4034"))
                } else {
                    binding.tvNumTip.setTextColor(Color.parseColor("#999999"))
                }
            }
        })
        // This runs after the watcher is attached, so the counter shows the starting length and
        // the button stays disabled for unchanged text. The cursor then moves to the end.
        binding.etAnnounce.setText(oldStr)
        binding.etAnnounce.setSelection(oldStr.length)
        binding.btnNext.setOnClickListener { onSaveClick() }
    }


    companion object {
        /** The old text as LiveData (the page starts from it). */
        @JvmStatic
        fun createOldTextLiveData(target: EditTextFragment): MutableLiveData<String> = MutableLiveData(target.oldStr)

        @JvmStatic
        fun onClick(target: EditTextFragment, v: View) = target.onSaveClick()

        @JvmStatic
        fun supplyValue(target: EditTextFragment): Any? = target.binding

        @JvmStatic
        fun newInstance() = EditTextFragment()
        const val EXTRA_TITLE = "title"
        const val OLD_TEXT = "oldText"
        const val EDIT_TEXT_CODE = 199
        const val EDIT_TEXT_CONTENT = "edittextContent"
    }
}
