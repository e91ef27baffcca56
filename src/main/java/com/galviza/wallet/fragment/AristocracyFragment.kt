/*
 * Shows one aristocracy level's details with buy and send buttons, choosing the level by the
 * "arg_type" argument. The level list comes from an AristocracyViewModel scoped to the host
 * activity; each update stores this page's entry in listItem and feeds its details to the adapter.
 * Buy confirms in a CommonDialog before passing the item, type and "coin" to
 * DialogConfirmListener, and updateBottomMargin lets the host move the button bar.
 */
package com.galviza.wallet.fragment

import com.galviza.audiolive.common.report.ReportBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.wallet.adapter.AristocracyAdapter
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.message.fragment.FragmentClickHandler
import com.melnorix.user.ui.DialogConfirmListener
import com.soldaren.melnorix.R
import com.galviza.wallet.api.AristocracyListItem
import com.galviza.wallet.databinding.FragmentAristocracyBinding
import com.galviza.wallet.viewmodel.AristocracyViewModel
import kotlinx.coroutines.launch
import app.util2.dpToPx

@Route(path = "/wallet/DukeFragment")
class AristocracyFragment : Fragment() {


    /**
     * Index into the level list; stays 0 when no arguments are set.
     */
    var type = 0
    /**
     * Null until a list long enough for type arrives, and buy does nothing while it is null.
     */
    var listItem: AristocracyListItem? = null
    var binding: FragmentAristocracyBinding? = null
    /**
     * Activity scope means every such page in the same activity shares one list and one load.
     */
    val viewModel by activityViewModels<AristocracyViewModel>()
    // Item clicks open the detail page (FragmentFunction 0); the buttons clock in or contact the
    // customer service (FragmentResultHandler 0).
    val listAdapter: AristocracyAdapter by lazy {
        AristocracyAdapter(FragmentFunction(this, 0), FragmentResultHandler(this, 0))
    }

    /**
     * bottomThreshold is in pixels and the bar's margin is 52dp less, e.g. 200px at 3x density
     * gives 200 − 156 = 44px; a smaller threshold gives a negative margin.
     */
    fun updateBottomMargin(bottomThreshold: Int) {
        // Returns early when called before the view is created.
        if (binding?.root == null) return
        val marginBottom = bottomThreshold - 52.dpToPx()
        binding?.llBuy?.apply {
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = marginBottom
            this.layoutParams = layoutParams
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("arg_type")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the container's layout params are not applied to the root.
        binding = FragmentAristocracyBinding.inflate(layoutInflater, null, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Buy asks first, then buys the tier shown with coins; send picks the friend it goes to.
        binding?.buy?.setOnClickListener {
            val item = listItem ?: return@setOnClickListener
            CommonDialog.Builder(requireContext()).run {
                setMessage(getString(R.string.ari_buy_confirm, item.title))
                setPositiveButton(R.string.confirm, DialogConfirmListener(item, type, "coin", this@AristocracyFragment))
                setNegativeButton(R.string.cancel) { _, _ -> }
                show()
            }
        }
        binding?.send?.setOnClickListener(FragmentClickHandler(this, 1))
        binding?.list?.let {
            it.adapter = listAdapter
        }
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // the latest list when it is recreated.
        viewModel.aristocracyList.observe(viewLifecycleOwner, {
            // The list holds one entry per level; this page shows the entry at its type index.
            listItem = it?.getOrNull(type)
            listItem?.details?.let { details ->
                listAdapter.submitList(details)
                listAdapter.notifyDataSetChanged()
            }
        })
    }
}
