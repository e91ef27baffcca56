/*
 * Hosts a routed screen that lists a family's tasks, driven by three LiveData values from
 * FamilyTaskViewModel: the task list, a loading flag and a showEmpty flag. Their combined state
 * picks which LoadSir page covers the scroll view. The views are set up in onViewCreated before
 * the observers attach, and the data reloads on every resume and on each LoadSir retry. When the
 * adapter reports a sign or get click, the fragment shows a progress bar and asks the view model
 * to receive the task. On success it reloads the list and opens FamilyTaskDialogFragment with the
 * task's experience value.
 */
package com.galviza.func.family.task

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.FamilyEmptyCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.func.family.data.FamilyTask
import com.galviza.func.family.data.InteractiveTask
import com.galviza.func.family.databinding.FragmentFamilyTaskBinding
import com.galviza.func.family.task.adapter.FamilyTaskAdapter
import kotlin.jvm.internal.FunctionAdapter
import router.RouteNavigator
import titlebar.TitleBarHelper

@Route(path = "/family/FamilyTaskFragment")
class FamilyTaskFragment : BaseFragment(), TaskClickListener {

    /**
     * These static bridges take the fragment as a parameter, so code outside the class can reach
     * the private result and flag handlers.
     */
    companion object {
        @JvmStatic
        fun handleSignClickResult(fragment: FamilyTaskFragment, task: InteractiveTask, result: Boolean) = fragment.handleSignClickResult(task, result)
        @JvmStatic
        fun handleGetClickResult(fragment: FamilyTaskFragment, task: InteractiveTask, result: Boolean) = fragment.handleGetClickResult(task, result)


        @JvmStatic
        fun onLoadingFlagChanged(fragment: FamilyTaskFragment, flag: Boolean?) = fragment.onLoadingFlagChanged(flag)

        @JvmStatic
        fun onErrorFlagChanged(fragment: FamilyTaskFragment, flag: Boolean?) = fragment.onErrorFlagChanged(flag)

        private const val ARG_PARAM_ID = "familyId"

        @JvmStatic
        fun navigationInner(context: Context, familyId: String?) {
            RouteNavigator.getInstance()
            RouteNavigator.build("/common/BaseEmptyActivity")
               .withString("routerStr", "/family/FamilyTaskFragment")
               .withString(ARG_PARAM_ID, familyId)
               .navigation(context)
        }

    }

    /**
     * Read once and cached; it is null when the fragment has no arguments or no "familyId" entry.
     */
    private val familyId: String? by lazy {
        readFamilyId()
    }

    /**
     * The view model is built through this factory rather than the default one, so that it
     * receives the family id.
     */
    private val viewModel: FamilyTaskViewModel by viewModels {
        createViewModelFactory()
    }

    /**
     * Inflated only once per fragment instance, so onCreateView returns the same view tree every
     * time it is called.
     */
    private val binding: FragmentFamilyTaskBinding by lazy {
        FragmentFamilyTaskBinding.inflate(layoutInflater)
    }

    private val adapter: FamilyTaskAdapter by lazy {
        createAdapter()
    }

    private fun readFamilyId(): String? {
        return arguments?.getString(ARG_PARAM_ID)
    }

    internal fun createViewModelFactory(): FamilyTaskViewModel.Factory {
        return FamilyTaskViewModel.Factory(familyId)
    }

    private fun createAdapter(): FamilyTaskAdapter {
        // Resolves the lazy family id before the adapter is built
        familyId
        return FamilyTaskAdapter(this)
    }

    private fun initData() {
        // All three observers end in onLoadingStatusChanged, which rereads all three current
        // values, so the order in which they fire does not change the page shown.
        viewModel.taskListLive.observe(viewLifecycleOwner, FunctionDelegateObserver { onTasksLoaded(it) })
        viewModel.loading.observe(viewLifecycleOwner, FunctionDelegateObserver { onLoadingFlagChanged(it) })
        viewModel.showEmpty.observe(viewLifecycleOwner, FunctionDelegateObserver { onErrorFlagChanged(it) })
    }

    private fun onTasksLoaded(list: List<FamilyTask>?) {
        onLoadingStatusChanged()
        // Submits copies of each task rather than the view model's own instances; a null list
        // stays null.
        val outList = list?.map { it.copy() }
        adapter.submitList(outList)
    }

    /**
     * The flag argument is ignored; onLoadingStatusChanged reads the current value straight from
     * the view model instead.
     */
    private fun onLoadingFlagChanged(flag: Boolean?) {
        onLoadingStatusChanged()
    }

    private fun onErrorFlagChanged(flag: Boolean?) {
        onLoadingStatusChanged()
    }

    private fun initView() {
        // LoadSir wraps the scroll view and takes this fragment as its listener, so a tap on a
        // callback page reaches onReload.
        loadService = (
           LoadSir.beginBuilder()
               .addCallback(EmptyCallback())
               .addCallback(FamilyEmptyCallback())
               .addCallback(LoadingCallback())
               .addCallback(ErrorCallback())
               .build()
               .register(binding.scrollView, this)
        )
        binding.recycleView.itemAnimator = null
        binding.recycleView.adapter = adapter
    }

    override fun onSignClick(task: InteractiveTask) {
        binding.progressBarLoading.visibility = View.VISIBLE
        // The progress bar stays visible until the view model calls back; handleSignClickResult
        // then hides it whatever the result.
        viewModel.receiveTask(task.taskId) { handleSignClickResult(task, it) }
    }

    override fun onGetClick(task: InteractiveTask) {
        binding.progressBarLoading.visibility = View.VISIBLE
        viewModel.receiveTask(task.taskId) { handleGetClickResult(task, it) }
    }

    /**
     * Priority runs loading, then error, then idle, and a null flag counts as false. In every
     * branch a non-empty list shows SuccessCallback, so existing content stays on screen. For
     * example, loading=false, showEmpty=true and an empty list give ErrorCallback; the same flags
     * with two tasks give SuccessCallback; both flags false with an empty list give
     * FamilyEmptyCallback.
     */
    private fun onLoadingStatusChanged() {
        val showList = viewModel.taskListLive.value
        val load = viewModel.loading.value
        val showError = viewModel.showEmpty.value
        when {
            load == true -> {
                if (showList.isNullOrEmpty()) {
                    showCallBack(LoadingCallback::class.java)
                } else {
                    showCallBack(SuccessCallback::class.java)
                }
            }
            showError == true -> {
                if (showList.isNullOrEmpty()) {
                    showCallBack(ErrorCallback::class.java)
                } else {
                    showCallBack(SuccessCallback::class.java)
                }
            }
            else -> {
                if (showList.isNullOrEmpty()) {
                    showCallBack(FamilyEmptyCallback::class.java)
                } else {
                    showCallBack(SuccessCallback::class.java)
                }
            }
        }
    }

    /**
     * On success the list reloads and the reward dialog opens, showing "+0" when experienceValue
     * is null. On failure the only effect is hiding the progress bar.
     */
    private fun handleGetClickResult(task: InteractiveTask, result: Boolean) {
        val loadingBar = binding.progressBarLoading
        loadingBar.visibility = View.GONE
        if (result) {
            viewModel.loadData()

            val expV = task.experienceValue ?: 0L
            val dialogFragment = FamilyTaskDialogFragment()
            val bundle = Bundle()
            bundle.putLong("param_exp", expV)
            dialogFragment.arguments = bundle
            // Showing the dialog through the child fragment manager ties it to this fragment
            // rather than to the activity.
            dialogFragment.show(
                childFragmentManager, null
            )
        }
    }

    /**
     * Follows the same steps as handleGetClickResult: hide the progress bar, then on success
     * reload the list and show the reward dialog.
     */
    private fun handleSignClickResult(task: InteractiveTask, result: Boolean) {
        binding.progressBarLoading.visibility = View.GONE
        if (result) {
            viewModel.loadData()

            val expV = task.experienceValue ?: 0L
            val dialogFragment = FamilyTaskDialogFragment()
            val bundle = Bundle()
            bundle.putLong("param_exp", expV)
            dialogFragment.arguments = bundle
            dialogFragment.show(
                childFragmentManager, null
            )
        }
    }

    private fun initRxBus() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper.initTitleBar(this, getString(R.string.family_tasks))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initRxBus()
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        viewModel.loadData()
    }

    /**
     * Runs on every resume, including the first one after onViewCreated, so returning to this
     * screen always refreshes the tasks.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadData()
    }

    /**
     * Wraps a Kotlin lambda as a LiveData Observer. equals and hashCode defer to the wrapped
     * function, so two wrappers of the same lambda count as the same observer.
     */
    class FunctionDelegateObserver<T>(
       private val function: Function1<T?, Unit>
    ) : Observer<T?>, FunctionAdapter {

        override fun onChanged(t: T?) {
            function.invoke(t)
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                  this.getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return this.getFunctionDelegate().hashCode()
        }

    }

}
