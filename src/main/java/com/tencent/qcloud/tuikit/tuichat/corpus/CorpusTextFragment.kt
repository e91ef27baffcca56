/*
 * Shows the text entries of the activity-scoped corpus model as a vertical list, or an empty page
 * when there are none. Once the view exists, each model the LiveData emits goes to
 * onCorpusListAllChanged. That method refills datas in place and notifies the CorpusTextAdapter,
 * which holds the same list. Load states are posted to the RecyclerView's queue, while the rows
 * change at once.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.callback.SuccessCallback
import com.tencent.qcloud.tuikit.tuichat.databinding.FragmentCorpusVoiceBinding
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.loadsir.EmptyBlackTextCallback

class CorpusTextFragment : SmartBaseFragment() {
    private val viewModel: CorpusSetViewModel by activityViewModels()
    private val commonViewModel: CorpusCommonViewModel by viewModels()
    /**
     * Inflated on first use and kept for the fragment's life, so onCreateView returns the same
     * root each time it runs.
     */
    private val binding by lazy {
        FragmentCorpusVoiceBinding.inflate(layoutInflater)
    }

    private fun initObserver() {
        // Observes only if the LiveData exists; tying it to viewLifecycleOwner drops the observer
        // when the view is destroyed.
        viewModel.corpusListAllLiveData?.observe(viewLifecycleOwner) { onCorpusListAllChanged(this, it) }
    }

    /**
     * Shared by reference with the adapter; it is cleared and refilled, never replaced, so the
     * adapter keeps seeing it.
     */
    private val datas = ArrayList<CorpusList>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initObserver, whose handler posts showCallBack states for this list.
        registerLoadService(binding.rv)
        binding.rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rv.adapter = CorpusTextAdapter(datas,this,viewModel)
        initObserver()
    }


    companion object {
        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun supplyValue(target: CorpusTextFragment): Any? = target.binding

        /** The posted success state of a filled list. */
        @JvmStatic
        fun showSuccessState(fragment: CorpusTextFragment) {
            fragment.showCallBack(SuccessCallback::class.java)
        }

        /** A new corpus list: its text entries replace the rows, or the empty page shows. */
        @JvmStatic
        fun onCorpusListAllChanged(fragment: CorpusTextFragment, model: CorpusListAllModel?) {
            if (model != null && !model.textCorpusList.isNullOrEmpty()) {
                fragment.binding.rv.post { showSuccessState(fragment) }
                fragment.datas.clear()
                // The !! cannot fail here: the check above ensured the list is non-null and
                // non-empty.
                fragment.datas.addAll(model.textCorpusList!!)
                fragment.binding.rv.adapter?.notifyDataSetChanged()
            }else {
                // No model or no text corpus: show the empty state
                fragment.binding.rv.post {
                    fragment.showCallBack(EmptyBlackTextCallback::class.java)
                }
            }
        }
    }
}
