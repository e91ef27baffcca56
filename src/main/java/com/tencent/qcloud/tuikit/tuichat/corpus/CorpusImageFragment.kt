/*
 * Shows the picture corpus entries in a vertical list inside a load-state container. onViewCreated
 * first registers the load service on the RecyclerView and attaches a CorpusImageAdapter over the
 * fragment's own datas list. Only then does it start observing the activity-scoped set view model,
 * so each emission finds an adapter to notify. Each emitted model replaces the list contents, and
 * a null model or empty list switches to the empty-text state.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.callback.SuccessCallback
import com.tencent.qcloud.tuikit.tuichat.databinding.FragmentCorpusImageBinding
import com.tencent.qcloud.tuikit.tuichat.model.CorpusList
import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.loadsir.EmptyBlackTextCallback

class CorpusImageFragment : SmartBaseFragment() {

    /**
     * Inflated once per fragment instance, so every call to onCreateView returns the same root
     * view.
     */
    private val binding by lazy { FragmentCorpusImageBinding.inflate(layoutInflater) }

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<CorpusSetViewModel>()
    private val commonViewModel by viewModels<CorpusCommonViewModel>()
    private val datas = arrayListOf<CorpusList>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    private fun initObserver() {
        // If the live data is null, no observer is attached and the list keeps its initial state.
        // Tying it to viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.corpusListAllLiveData?.observe(viewLifecycleOwner) { onCorpusListChanged(this, it) }
    }

    private fun showCorpusList(data: CorpusListAllModel?) {
        val list = data?.imageCorpusList
        if (list != null && list.isNotEmpty()) {
            // The state switch is posted to the view's queue, so it runs after this method
            // returns.
            binding.rv.post {
                showCallBack(SuccessCallback::class.java)
            }
            // The list is refilled in place because the adapter holds this same list object.
            datas.clear()
            datas.addAll(list)
            binding.rv.adapter?.notifyDataSetChanged()
        } else {
            binding.rv.post {
                showCallBack(EmptyBlackTextCallback::class.java)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.rv)
        binding.rv.layoutManager = LinearLayoutManager(activity).apply {
            orientation = RecyclerView.VERTICAL
        }
        binding.rv.adapter = CorpusImageAdapter(datas, commonViewModel, viewModel, this)
        initObserver()
    }


    companion object {
        /** The picture entries of the loaded corpus lists fill the grid; none shows the empty state. */
        @JvmStatic
        fun onCorpusListChanged(fragment: CorpusImageFragment, data: CorpusListAllModel?): Any? {
            fragment.showCorpusList(data)
            return Unit
        }

    }
}
