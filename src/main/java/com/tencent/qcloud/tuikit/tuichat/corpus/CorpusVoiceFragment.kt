/*
 * Shows the voice entries of a corpus list in a vertical RecyclerView and switches between an
 * empty page and the list as data arrives. The activity-scoped CorpusSetViewModel supplies the
 * list through LiveData. Each emission goes to onCorpusListLoaded, which refills the datas list
 * that the adapter also holds and then posts a load-state change. Both view models are handed to
 * the adapter.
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

class CorpusVoiceFragment : SmartBaseFragment() {

    /**
     * Inflated once per fragment instance and returned by every onCreateView call, so the
     * companion methods always reach the same views.
     */
    private val binding: FragmentCorpusVoiceBinding by lazy {
        FragmentCorpusVoiceBinding.inflate(layoutInflater)
    }

    private val viewModel: CorpusSetViewModel by activityViewModels()
    private val commonViewModel: CorpusCommonViewModel by viewModels()

    /**
     * The same list object is passed to CorpusVoiceAdapter, so it is changed in place and never
     * replaced.
     */
    private val datas = arrayListOf<CorpusList>()

    private fun initObserver() {
        // If the LiveData is null, no observer is registered and the list stays as it was first
        // shown.
        viewModel.corpusListAllLiveData?.observe(viewLifecycleOwner) { onCorpusListLoaded(this, it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.rv)

        binding.rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // With no context no adapter is set, and the later notifyDataSetChanged call on a null
        // adapter does nothing.
        context?.let {
            binding.rv.adapter = CorpusVoiceAdapter(datas, commonViewModel, viewModel, it)
        }
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.rv.removeCallbacks(null)
    }

    private fun showEmptyCallback() {
        showCallBack(EmptyBlackTextCallback::class.java)
    }

    private fun showSuccessCallback() {
        showCallBack(SuccessCallback::class.java)
    }

    companion object {
        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun inflateBinding(target: CorpusVoiceFragment): Any? = target.binding

        /** The posted success state of a filled list. */
        @JvmStatic
        fun showSuccessState(fragment: CorpusVoiceFragment) = fragment.showSuccessCallback()

        /** A new corpus list: its voice entries replace the rows, or the empty page shows. */
        @JvmStatic
        fun onCorpusListLoaded(fragment: CorpusVoiceFragment, model: CorpusListAllModel?) {
            val voiceCorpusList = model?.voiceCorpusList
            // A null model, a null list and an empty list all lead to the empty page, while the
            // old rows stay in datas.
            if (voiceCorpusList.isNullOrEmpty()) {
                fragment.binding.rv.post {
                    fragment.showEmptyCallback()
                }
            } else {
                fragment.datas.clear()
                fragment.datas.addAll(voiceCorpusList)
                fragment.binding.rv.adapter?.notifyDataSetChanged()
                fragment.binding.rv.post { showSuccessState(fragment) }
            }
        }
    }
}
