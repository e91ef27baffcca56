package com.galviza.wallet.fragment

import com.galviza.wallet.api.AristocracyListItem
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.wallet.databinding.LayoutAristocracyHeaderBinding
import com.galviza.wallet.viewmodel.AristocracyViewModel

/**
 * Header for the aristocracy level at the "arg_type" index of the list. The view model is
 * shared with the host activity.
 */
class AristocracyHeaderFragment : Fragment() {

    private val viewModel : AristocracyViewModel by activityViewModels()

    var type = 0

    /**
     * Inflated from the fragment's own layoutInflater, not the one passed to onCreateView. The
     * same binding is returned if the view is created again.
     */
    private val binding by lazy { LayoutAristocracyHeaderBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments, type stays 0.
            type = it.getInt("arg_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.rootView
    }

    internal fun onListStateChanged(it: List<AristocracyListItem>?) {
        // The list may be null. The header at index type shows the list's entry at that
        // index; without one, the views keep their current content.
        val model = it?.getOrNull(type)
        model?.run {
            binding.ivAristocracy.loadImageDefault(url)
            binding.levelText.text = title
            binding.stateOwn.visibility = if (own) View.VISIBLE else View.GONE
            binding.stateNotOwn.visibility = if (own) View.GONE else View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.aristocracyList.observe(viewLifecycleOwner) { onListStateChanged(it) }

        UserInfoService.observeUserInfo(viewLifecycleOwner) {
            // The signed-in user wears the aristocracy: their avatar and name under the level.
            binding.ivAvatar.loadImageDefault(it?.headAvatar)
            binding.tvName.text = it?.nickName
        }
    }
}
