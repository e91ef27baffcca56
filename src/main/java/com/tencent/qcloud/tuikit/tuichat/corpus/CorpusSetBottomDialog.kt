/*
 * Shows a 360dp bottom dialog with three tabs (voice, text, image) of corpus entries, each page a
 * fragment in a ViewPager2, all backed by one activity-scoped CorpusSetViewModel. Creating the
 * view wires the tabs, subscribes to ViewEvent on the RxBus and loads the lists, and any later
 * ViewEvent reloads them. The throttled add button checks the current tab's entry count against
 * that tab's limit from the loaded data before opening the matching editor dialog. mIndex, set by
 * the page callback, decides which tab the add button acts on, and leaving the voice page or
 * destroying the view stops audio playback.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.tencent.mars.xlog.Log
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.databinding.DialogFragmentCorpusSetBinding
import com.galviza.audiolive.common.dialog.BaseGravityDialogFragment
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.runThrottledDefault
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.adapter.FragmentsAdapter
import event.ViewEvent
import schedulers.MainThreadScheduler
import app.util2.RxBus
import util.dpToPx

class CorpusSetBottomDialog : BaseGravityDialogFragment() {

    companion object {
        /** The add button of the current tab, for the shared action dispatcher. */
        @JvmStatic
        fun handleAddClick(dialog: CorpusSetBottomDialog): Any? = dialog.handleAddClick()

        /** Hands a bus event on to a result dispatcher (the shared event forwarder's form). */
        @JvmStatic
        fun acceptRxEvent(target: com.melnorix.user.badges.BadgeResultDispatcher, value: Any?) {
            target.invoke(value)
        }

        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun supplyValue(target: CorpusSetBottomDialog): Any? = target.binding

        /** A corpus entry changed somewhere (ViewEvent): the lists are loaded again. */
        @JvmStatic
        fun handleCorpusEvent(dialog: CorpusSetBottomDialog, event: ViewEvent?) {
            dialog.viewModel.getCorpusListAll()
        }

        /** The add button: the editor of the current tab, unless its limit is reached (throttled). */
        @JvmStatic
        fun onAddClick(dialog: CorpusSetBottomDialog, view: View?) {
            runThrottledDefault({ dialog.handleAddClick() }, dialog)
        }

        /**
         * Any exception from show is swallowed by runCatching, so the returned dialog may never
         * have been attached; the caller gets it either way.
         */
        fun showDialog(
            fragmentManager: FragmentManager
        ): CorpusSetBottomDialog {
            val dialog = CorpusSetBottomDialog()
            runCatching {
                dialog.show(fragmentManager, null)
            }

            return dialog
        }
    }

    /**
     * Inflated on first access, whether through getLayoutView or supplyValue; later reads reuse
     * the same views.
     */
    val binding: com.tencent.qcloud.tuikit.tuichat.databinding.DialogFragmentCorpusSetBinding by lazy {
        DialogFragmentCorpusSetBinding.inflate(
            layoutInflater
        )
    }

    override fun getLayoutView(): View = binding.root


    override fun getHeightLayoutParams(): Int = dpToPx(360)

    /**
     * Scoped to the host activity rather than this dialog, so its state outlives the dialog.
     */
    private val viewModel by activityViewModels<CorpusSetViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on each creation of the dialog, before its view exists.
        viewModel.init()
    }

    /**
     * A getter, not a stored list: each read builds three new fragments. Their order must match
     * the tab titles and the indices 0, 1 and 2 used by handleAddClick.
     */
    private val fragments: List<Fragment>
        get() = listOf<Fragment>(
            CorpusVoiceFragment(), CorpusTextFragment(), CorpusImageFragment()
        )

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared list data, which would otherwise stay in the activity-scoped view
        // model after this view is gone.
        viewModel.corpusListAllLiveData?.postValue(null)
        CorpusAudioPlayer.getInstance().stopPlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, and each subscription is handed to addDisposable.
        initRxBus()

        binding.apply {
            // Pages are child fragments of this dialog and follow its lifecycle.
            viewPager.adapter = FragmentsAdapter(
                    childFragmentManager, lifecycle, fragments
            )
            // Titles are given in the same order as fragments, so tab 0 is voice, 1 text and 2
            // image.
            tabLayout.bindViewPager(
                viewPager,
                arrayOf(
                    FwApp.app.resources.getString(R.string.str_voice) ?: "",
                    FwApp.app.resources.getString(R.string.str_text) ?: "",
                    FwApp.app.resources.getString(R.string.str_image) ?: ""
                )
            )
        }

        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Moving to page 1 or 2 stops CorpusAudioPlayer if it is playing; selecting page 0
                // leaves playback alone.
                mIndex = position
                if (mIndex != 0) {
                    if (CorpusAudioPlayer.getInstance().isPlaying) {
                        CorpusAudioPlayer.getInstance().stopPlay()
                    }
                }
            }
        })

        binding.addNewTv.setOnClickListener {
            runThrottledDefault({ handleAddClick() }, this)
        }

        Log.d("--34--", "corpusSetBottomDialog viewmode: ${viewModel.hashCode()}")
        // Loads all three lists in one call; the add limits read the result from
        // corpusListAllLiveData.
        viewModel.getCorpusListAll()
    }

    /**
     * Index of the shown page (0 voice, 1 text, 2 image), starting at 0 to match the first page.
     */
    var mIndex = 0

    // Opens the editor for the current tab, or shows a toast once the tab's corpus limit is reached.
    private fun handleAddClick() {
        when (mIndex) {
            0 -> {
                val maxCount = viewModel.corpusListAllLiveData?.value?.voiceCorpusMaxCount

                val list = viewModel.corpusListAllLiveData?.value?.voiceCorpusList

                // The limit applies only when maxCount is positive: maxCount 5 with 5 entries
                // shows the toast, while a null or 0 maxCount, or a missing or empty list, always
                // opens the editor.
                if (maxCount != null && maxCount > 0 && !list.isNullOrEmpty() && list.size >= maxCount) {
                    val msg = FwApp.app.resources.getString(R.string.add_up_to_voice) ?: ""
                    // maxCount is passed as a string into the message's format argument.
                    ToastUtils2.showToastText(String.format(msg, maxCount.toString()))
                } else {
                    CorpusEditVoiceBottomDialog.showDialog(childFragmentManager)
                }
                // The click is reported whether the editor opened or the toast was shown.
                ReportBuilder().eventName("msg_corpus_edit_click").label("voice").actionParam("add").send(true)
            }
            1 -> {
                val maxCount = viewModel.corpusListAllLiveData?.value?.textCorpusMaxCount

                val list = viewModel.corpusListAllLiveData?.value?.textCorpusList

                // Same limit rule as the voice tab, applied to the text list.
                if (maxCount != null && maxCount > 0 && !list.isNullOrEmpty() && list.size >= maxCount) {
                    val msg = FwApp.app.resources.getString(R.string.add_up_to_text) ?: ""
                    ToastUtils2.showToastText(String.format(msg, maxCount.toString()))
                } else {
                    CorpusEditTextBottomDialog.showDialog(childFragmentManager)
                }
                ReportBuilder().eventName("msg_corpus_edit_click").label("text").actionParam("add").send(true)
            }
            2 -> {
                val maxCount = viewModel.corpusListAllLiveData?.value?.imageCorpusMaxCount

                val list = viewModel.corpusListAllLiveData?.value?.imageCorpusList

                // Same limit rule again, applied to the image list.
                if (maxCount != null && maxCount > 0 && !list.isNullOrEmpty() && list.size >= maxCount) {
                    val msg = FwApp.app.resources.getString(R.string.add_up_to_image) ?: ""
                    ToastUtils2.showToastText(String.format(msg, maxCount.toString()))
                } else {
                    CorpusEditImageBottomDialog.showDialog(childFragmentManager)
                }
                ReportBuilder().eventName("msg_corpus_edit_click").label("images").actionParam("add").send(true)
            }
            else -> {}
        }
    }

    // Reloads the corpus list on the main thread whenever a ViewEvent is posted.
    private fun initRxBus() {
        RxBus.Holder.INSTANCE
            .toFlowable(ViewEvent::class.java)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe { handleCorpusEvent(this, it) }.also {
                // The subscription is registered through addDisposable from the base dialog class.
                addDisposable(it)
            }
    }
}
