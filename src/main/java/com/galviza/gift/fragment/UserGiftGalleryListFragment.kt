/*
 * Shows the visited user's gift galleries as a vertical list that mirrors the activity-scoped view
 * model's galleries data. onViewCreated wires the list, the pull handler, the observer and an
 * IdleEvent subscription, then requests the first load. The pull, each idle event and the first
 * load all go through refreshGallery, whose completion calls getMallConfig to stop the pull
 * indicator. The lambdas delegate to static companion helpers that take the fragment as their
 * argument. Each observed list replaces the adapter contents and switches between the list and the
 * empty state.
 */
package com.galviza.gift.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.RxBus
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.gift.GiftGalleryDetail
import com.galviza.gift.databinding.FragmentGiftGalleryListBinding
import com.galviza.gift.vm.GiftWallViewModel
import event.IdleEvent
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * First tab of the gift wall: the galleries of the visited user ("userId" argument; none means
 * the signed-in user). The list comes from the activity's [GiftWallViewModel] (type 0), which
 * GiftWallActivity loads on start; a pull or an IdleEvent reloads it.
 */
class UserGiftGalleryListFragment : BaseFragment() {

    private val binding: FragmentGiftGalleryListBinding by lazy { inflateBinding(this) }

    /**
     * Scoped to the activity, so this tab works on the same GiftWallViewModel instance and
     * galleries data as the activity.
     */
    private val viewModel: GiftWallViewModel by activityViewModels { createViewModel(this) }

    /**
     * Read once from the arguments; stays null when absent and is passed on to loadData as null.
     */
    private val userId: String? by lazy { createLazyValue(this) }

    /**
     * Built on first access, which happens in onViewCreated, with whatever nickname topData holds
     * at that moment, possibly null.
     */
    private val galleryAdapter: GiftWallGalleryAdapter by lazy { createAdapter(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = galleryAdapter
        binding.refreshLayout.setOnRefreshListener { refreshGallery(this, it) }
        // Observed with the view's lifecycle, so a recreated view adds one fresh observer rather
        // than stacking them.
        viewModel.galleries.observe(viewLifecycleOwner) { onGalleryListChanged(this, it) }
        // Each IdleEvent on the bus is moved to the main thread, then triggers the same reload as
        // a pull.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(IdleEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleIdleEvent(this, it) }
        )
        refreshGallery(this, null) // the first page loads the wall's header and galleries (type 0)
    }

    /** Load finished: stops the pull indicator. */
    fun getMallConfig(isEmpty: Boolean?) {
        // isEmpty from loadData is not used; the list and the empty state follow the galleries
        // observer instead.
        binding.refreshLayout.finishRefresh()
    }

    companion object {
        @JvmStatic
        fun inflateBinding(f: UserGiftGalleryListFragment): FragmentGiftGalleryListBinding =
            FragmentGiftGalleryListBinding.inflate(f.layoutInflater)

        @JvmStatic
        fun createViewModel(f: UserGiftGalleryListFragment) =
            androidx.lifecycle.ViewModelProvider.NewInstanceFactory()

        @JvmStatic
        fun createLazyValue(f: UserGiftGalleryListFragment): String? = f.arguments?.getString("userId")

        @JvmStatic
        fun createAdapter(f: UserGiftGalleryListFragment): GiftWallGalleryAdapter =
            GiftWallGalleryAdapter(f.viewModel.topData.value?.nickname)

        @JvmStatic
        fun refreshGallery(f: UserGiftGalleryListFragment, layout: Any?) {
            // layout is not used, so a pull, an idle event and the first load all send the same
            // request. The completion stops the pull indicator even when no pull was running.
            f.viewModel.loadData(f.userId, 0, true) { f.getMallConfig(it) }
        }

        @JvmStatic
        fun handleIdleEvent(f: UserGiftGalleryListFragment, event: IdleEvent?): Any? {
            refreshGallery(f, null)
            return Unit
        }

        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        fun onGalleryListChanged(f: UserGiftGalleryListFragment, list: List<*>?) {
            // Keeps only GiftGalleryDetail entries. A null list gives none, and [detail, null,
            // detail] gives 2.
            val galleries = list.orEmpty().filterIsInstance<GiftGalleryDetail>()
            f.galleryAdapter.items.clear()
            f.galleryAdapter.items.addAll(galleries)
            f.galleryAdapter.notifyDataSetChanged()
            // Zero galleries hides the list and shows the empty state; any other count does the
            // reverse, so exactly one of the two is visible.
            f.binding.recyclerView.visibility = if (galleries.isEmpty()) View.GONE else View.VISIBLE
            f.binding.emptyState.root.visibility = if (galleries.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
