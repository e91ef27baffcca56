/*
 * A bottom sheet for writing or editing one text entry of at most 160 characters. showDialog puts
 * the optional content and id into the arguments, and onCreate reads them into tempContent and
 * tempId. onViewCreated then sets up a watcher that drives the counter and the save button, fills
 * in existing content, and observes the shared view model's corpus list to pick a hint. Saving
 * sends the text and tempId through corpusAddOrUpdate, and its callback goes to saveOnResult.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.util2.RxBus
import app.util2.dpToPx
import com.galviza.audiolive.common.dialog.BaseGravityDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.framework.base.FwApp
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.databinding.DialogFragmentCorpusEditTextBinding
import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel
import event.ViewEvent
import kotlin.random.Random

class CorpusEditTextBottomDialog : BaseGravityDialogFragment() {

    /**
     * Lazy, so getLayoutView, the listeners and the companion helpers all use one inflated
     * binding.
     */
    val binding by lazy {
        DialogFragmentCorpusEditTextBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the hosting activity, so this sheet uses the same view model instance as other
     * fragments of that activity.
     */
    val viewModel: CorpusSetViewModel by activityViewModels()
    /**
     * Shared by the counter text, the counter colour and the length check in saveCorpus.
     */
    val maxLength = 160

    var tempContent: String? = null
    var tempId: String? = null

    companion object {
        /** The close button: closes the sheet. */
        @JvmStatic
        fun onCloseClick(dialog: CorpusEditTextBottomDialog, v: View?) = runThrottledDefault({ dialog.dismissAllowingStateLoss() }, dialog)

        /** First lazy value of the screen (its binding), for the shared initializer dispatcher. */
        @JvmStatic
        fun lazyInit(target: CorpusEditTextBottomDialog): Any? = target.binding

        /** The binding (lazy value), under the name the value-provider dispatcher uses. */
        @JvmStatic
        fun provideValue(target: CorpusEditTextBottomDialog): Any? = target.binding

        /** Corpus lists loaded: one random guide text goes under the fixed hint. */
        @JvmStatic
        fun onCorpusListChanged(dialog: CorpusEditTextBottomDialog, model: CorpusListAllModel?) {
            val list = model?.guideTextList ?: return
            if (list.isNotEmpty()) {
                // With three guide texts the index is 0, 1 or 2; with one it is always 0.
                val randomNum = if (list.size > 1) Random.nextInt(list.size) else 0
                // The hint is the fixed prompt, a newline, then the chosen guide text.
                dialog.binding.editTv.hint = (FwApp.instance.resources.getString(R.string.enter_something_desc) ?: "") + "\n" + list[randomNum]
            }
        }

        /** The save result: success closes the editor, failure only clears the loading state. */
        @JvmStatic
        fun onSaveResult(dialog: CorpusEditTextBottomDialog, result: Boolean) = dialog.saveOnResult(result)

        /**
         * Keys are written only for non-null values, so a missing id leaves tempId null. A failure
         * inside show is caught, and the dialog is still returned.
         */
        fun showDialog(fragmentManager: FragmentManager, content: String? = null, id: String? = null):CorpusEditTextBottomDialog {
            val dialog = CorpusEditTextBottomDialog()
            val bundle = Bundle()
            content?.run {
                bundle.putString("content", this)
            }
            id?.run {
                bundle.putString("id", id)
            }
            dialog.arguments = bundle
            dialog.runCatching {
                this.show(fragmentManager, null)
            }
            return dialog
        }
    }

    private fun initObserver() {
        viewModel.corpusListAllLiveData?.observe(viewLifecycleOwner) { onCorpusListChanged(this, it) }
    }

    private fun saveCorpus() {
        ReportBuilder().eventName("msg_corpus_edit_click").label("text").actionParam("save").send(true)
        // The report above is already sent even when an empty or over-long text makes this return
        // early.
        if (binding.editTv.text.toString().isEmpty()) { //编辑内容不能为空
            return
        }

        if (binding.editTv.text.toString().length > maxLength) {
            return
        }
        // Loading starts before the asynchronous call, and saveOnResult clears it on either
        // outcome.
        binding.addNewTv.loading(true)
        viewModel.corpusAddOrUpdate(
            2,
            null,
            binding.editTv.text.toString(),
            tempId
        ) {
            saveOnResult(it)
        }
    }

    /**
     * On failure only the loading state is cleared, so the sheet stays open with the typed text.
     */
    private fun saveOnResult(result: Boolean) {
        binding.addNewTv.loading(false)
        if (result) {
            RxBus.Holder.INSTANCE.post(ViewEvent())
            ToastUtils2.showToastRes(R.string.save_successfuly_plz_wait)
            this.runCatching {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The disabled look is half alpha plus no clicks.
     */
    private fun canSaveBtn(canSave: Boolean) {
        if (canSave) {
            binding.addNewTv.alpha = 1f
            binding.addNewTv.isClickable = true
        } else {
            binding.addNewTv.alpha = 0.5f
            binding.addNewTv.isClickable = false
        }
    }

    override fun getHeightLayoutParams(): Int {
        return 360.dpToPx()
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            tempContent = this.getString("content")
            tempId = this.getString("id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        binding.wordLimitTv.text = "0/$maxLength"

        binding.editTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Shows current length against the limit, for example "12/160".
                binding.wordLimitTv.text = "${s?.length}/$maxLength"
                s?.run {
                    // Enabled first, then disabled again below if the text is empty. Over-limit
                    // text keeps it enabled, and saveCorpus rejects it.
                    canSaveBtn(true)
                    if (this.length > maxLength) {
                        binding.wordLimitTv.setTextColor(Color.parseColor("#EF4034"))
                    } else {
                        binding.wordLimitTv.setTextColor(Color.parseColor("#999999"))
                    }

                    if (this.isEmpty()) {
                        canSaveBtn(false)
                    }
                }
                if (s == null) {
                    canSaveBtn(false)
                    binding.wordLimitTv.setTextColor(Color.parseColor("#999999"))
                }
            }
        })
        binding.closeIv.setOnClickListener { onCloseClick(this, it) }

        // Runs on a later message-loop pass, after the prefill below has fired the watcher and
        // enabled the button, so the button starts disabled even with prefilled text until the
        // next edit.
        binding.addNewTv.post {
            canSaveBtn(false)
        }

        // setText triggers the watcher at once, so the counter reflects the prefilled length.
        tempContent?.let {
            if (it.isNotEmpty()) {
                binding.editTv.setText(it)
            }
        }
        binding.addNewTv.setOnClickListener {
            // Throttled so rapid taps do not start several saves.
            runThrottledDefault({ saveCorpus() }, this)
        }
        // Tied to viewLifecycleOwner, so hint updates stop when the view is destroyed.
        initObserver()
    }
}
