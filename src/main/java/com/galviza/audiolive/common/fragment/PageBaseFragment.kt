/*
 * A base fragment for paged lists: a RecyclerView inside a pull-to-refresh and load-more layout,
 * with LoadSir status pages laid over it. Subclasses supply the adapter and four LiveData sources,
 * and the base class turns their values into list updates, status pages and the end of refresh or
 * load-more. onViewCreated must build loadService first, then initView wires the refresh and
 * load-more gestures to loadPageDate, then initData starts the observers. Both gestures and
 * LoadSir's reload go through loadPageDate, which subclasses override to fetch a page.
 */
package com.galviza.audiolive.common.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.galviza.audiolive.common.base.MultiFragment
import com.galviza.audiolive.common.databinding.FragmentPageListBinding
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.EmptyDarkCallback
import com.galviza.audiolive.common.loadsir.EmptyWhiteTextCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.ErrorWhiteTextCallback
import com.galviza.audiolive.common.loadsir.FamilyDisbandedCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.loadsir.NoneCallback
import com.galviza.audiolive.common.loadsir.SailEmptyCallback
import com.galviza.ui_component.adapter.SimpleAdapter

/**
 * description ：页面基类
 */
abstract class PageBaseFragment<M : Any> : MultiFragment() {
    /**
     * Inflated lazily once per fragment instance, so onCreateView hands back the same root view
     * each time.
     */
    val binding by lazy { FragmentPageListBinding.inflate(layoutInflater) }

    /**
     * A true value means no further pages exist and turns load-more off; false or null leaves it
     * on.
     */
    abstract fun hasNoDataLiveData(): MutableLiveData<Boolean>

    /**
     * 样式布局
     */
    open val layoutManager: RecyclerView.LayoutManager
        get() = LinearLayoutManager(context)

    /**
     * Each non-null list is handed whole to the adapter's submitList; null values are ignored.
     */
    abstract val pageListLiveData: MutableLiveData<List<M>>
    abstract val adapter: SimpleAdapter<M>

    /**
     * The codes are 0 loading, 1 empty, 2 success and 3 error; any other value leaves the current
     * status page showing.
     */
    abstract val loadStatusLiveData: MutableLiveData<Int>

    /**
     * The value is passed to finishLoadMore as its success flag, while any running refresh is
     * always finished as successful.
     */
    abstract val loadFinishLiveData: MutableLiveData<Boolean>

    /**
     * The observers are bound to viewLifecycleOwner, so this must run after the view exists.
     * Subclasses that override it should call super, or none of the four sources will be observed.
     */
    open fun initData() {
        pageListLiveData.observe(viewLifecycleOwner, { onPageListChanged(it) })
        setLoadStatus()
        loadFinishLiveData.observe(viewLifecycleOwner, { onLoadMoreFinish(it) })
        hasNoDataLiveData().observe(viewLifecycleOwner, { onNoMoreDataChanged(it) })
    }

    private fun onNoMoreDataChanged(it: Boolean?) {
        // Only an explicit true disables load-more, so null and false both keep it enabled.
        binding.swipeRefresh.setEnableLoadMore(it != true)
    }

    open fun initView() {
        // The pull-down header is drawn in black.
        val header = MaterialHeader(requireContext(), null)
        header.setColorSchemeColors(Color.BLACK)
        binding.swipeRefresh.setRefreshHeader(header)
        binding.swipeRefresh.setRefreshFooter(ClassicsFooter(requireContext(), null))
        // A pull-down calls loadPageDate(true) and a pull-up calls loadPageDate(false), so the
        // flag tells an override whether to reload from the start.
        binding.swipeRefresh.setOnRefreshListener { loadPageDate(true) }
        binding.swipeRefresh.setOnLoadMoreListener { loadPageDate(false) }
        // The layoutManager getter builds a new instance on every read, so it is read only once,
        // here.
        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = adapter
    }

    private fun onLoadStatusChanged(it: Int?) {
        it?.let {
            when (it) {
                0 -> { //Loading
                    showCallBack(LoadingCallback::class.java)
                }
                1 -> { //空Callback
                    showCallBack(FamilyEmptyCallback::class.java)
                }
                3 -> {  //失败Callback
                    showCallBack(ErrorCallback::class.java)
                }

                2 -> {  //成功Callback
                    showCallBack(SuccessCallback::class.java)
                }
            }
        }
    }

    private fun setLoadStatus() {
        // This clears the empty page's text before any status arrives. It uses loadService, so it
        // depends on onViewCreated having built that first.
        FamilyEmptyCallback.setText(loadService, "")
        loadStatusLiveData.observe(
            viewLifecycleOwner,
            { onLoadStatusChanged(it) }
        )
    }

    open fun loadPageDate(isRefresh: Boolean) {
        // The base version only makes sure the list container is visible, so overrides should call
        // super before loading.
        if (binding.swipeRefreshContainer.visibility != View.VISIBLE) {
            binding.swipeRefreshContainer.isVisible = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onReload(v: View?) {
        // LoadSir's retry on a status page always triggers a full refresh.
        loadPageDate(true)
    }

    private fun onLoadMoreFinish(it: Boolean?) {
        // Nothing happens for null. For false, the refresh is still ended as a success while
        // load-more is marked as failed.
        it?.let { it ->
            binding.swipeRefresh.finishRefresh(true)
            binding.swipeRefresh.finishLoadMore(it)
        }
    }

    private fun onPageListChanged(list: List<M>?) {
        list?.let {
            adapter.submitList(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // NoneCallback is the default page, so nothing covers the list until a status arrives.
        // Registering on swipeRefresh puts the status pages over the refresh layout, and passing
        // this routes retries to onReload.
        loadService = LoadSir.beginBuilder()
            .addCallback(NoneCallback(R.color.color_F4F4F4))
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyDarkCallback())
            .addCallback(ErrorDarkCallback())
            .addCallback(FamilyEmptyCallback())
            .addCallback(SailEmptyCallback())
            .addCallback(FamilyDisbandedCallback())
            .addCallback(EmptyWhiteTextCallback())
            .addCallback(ErrorWhiteTextCallback())
            .setDefaultCallback(NoneCallback::class.java)
            .build()
            .register(binding.swipeRefresh, this)


        // initView runs before initData, so the adapter is attached before the first list is
        // observed.
        initView()

        initData()
    }

    companion object {
        @JvmStatic
        fun inflateBinding(f: PageBaseFragment<*>) = f.binding

        @JvmStatic
        fun onNoMoreDataChanged(f: PageBaseFragment<*>?, noMore: Boolean?) {
            // A null fragment is ignored.
            f?.onNoMoreDataChanged(noMore)
        }

        @JvmStatic
        fun onLoadStatusChanged(f: PageBaseFragment<*>, status: Int?) = f.onLoadStatusChanged(status)

        @JvmStatic
        fun onPageListChanged(f: PageBaseFragment<*>, list: List<Nothing>?) = f.onPageListChanged(list)

        /** initData's load-finish observer. */
        @JvmStatic
        fun init(f: PageBaseFragment<*>, finished: Boolean) = f.onLoadMoreFinish(finished)
    }
}
