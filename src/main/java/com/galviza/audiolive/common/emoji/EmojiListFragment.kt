/*
 * Shows one emoji group in a recycler list and feeds it from an `EmojiViewModel` kept in a
 * `SingletonViewModelStore`. `newInstance` puts the group type and the source into the arguments
 * and sets the listener directly on the instance. Those values are read lazily later.
 * `onViewCreated` attaches the adapter and observes `emojiGroups`. Each emission goes through
 * `handleEmojiList`, which finds the group whose type matches this fragment and submits its emojis
 * to the adapter.
 */
package com.galviza.audiolive.common.emoji

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.EmojiInfo
import com.galviza.audiolive.common.data.EmojiInfoList
import com.galviza.audiolive.common.databinding.FragmentEmojiListBinding
import com.galviza.audiolive.common.emoji.adapter.EmojiListAdapter
import com.galviza.framework.viewModel.SingletonViewModelStore
import db.EmojiClickListener

@Route(path = "/common/EmojiListFragment")
class EmojiListFragment : BaseFragment() {
    companion object {
        /** The emoji type argument (lazy value), for the shared value supplier. */
        @JvmStatic
        fun getTypeArg(target: EmojiListFragment): Any? = target.type

        @JvmStatic
        fun provideValue(target: EmojiListFragment) = target.binding

        @JvmStatic
        fun createAdapter(f: EmojiListFragment) = f.adapter

        /** The emoji groups came: shows the group of this fragment's type (the recent tab at most 10). */
        @JvmStatic
        fun handleEmojiList(f: EmojiListFragment, groups: List<*>) = with(f) {
            // Every group is scanned, so if several groups share the type, each one submits in
            // turn and the last match wins; the cast throws if an element is not an
            // `EmojiInfoList`.
            groups.forEach { group ->
                group as EmojiInfoList
                if (group.type == type) {
                    var infos: MutableList<EmojiInfo> = mutableListOf()
                    // On the recent tab, source "room" drops infos whose type is "0", source
                    // "chat" keeps them all, and any other source leaves the list empty. For
                    // example, 14 recent infos with 3 of type "0" from "room" leave 11, which are
                    // then cut to 10.
                    if ("recent" == type) {
                        if (from == "room") {
                            infos.addAll(group.infos?.filter {
                                it.type != "0"
                            } ?: emptyList())
                        } else if (from == "chat") {
                            infos.addAll(group.infos ?: emptyList())
                        }
                        //toSubList
                        if (infos.size > 10) {
                            // `subList` is a view of the first 10 in the group's order, which the
                            // view model keeps newest first.
                            infos = infos.subList(0, 10)
                        }
                    } else {
                        infos.addAll(group.infos ?: emptyList())
                    }
                    adapter.submitList(infos)
                }
            }
        }

        private const val ARG_PARAM_TYPE = "ARG_PARAM_TYPE"

        @JvmStatic
        fun newInstance(type: String?, from: String, listener: EmojiClickListener?): EmojiListFragment {
            // The listener is a plain field, not a bundle entry, so it must be set before the
            // adapter is first built.
            return EmojiListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM_TYPE, type)
                    putString("ARG_PARAM_FROM", from)
                }
                this.listener = listener
            }
        }

    }

    private val binding by lazy {
        FragmentEmojiListBinding.inflate(layoutInflater)
    }

    private val type: String? by lazy { arguments?.getString(ARG_PARAM_TYPE) }

    /**
     * Falls back to "room" when there are no arguments or the entry is missing.
     */
    private val from: String by lazy { arguments?.getString("ARG_PARAM_FROM", "room") ?: "room" }

    var listener: EmojiClickListener? = null

    // Shared across fragments through the singleton store
    private val viewModel by ViewModelLazy(
        EmojiViewModel::class,
        { SingletonViewModelStore.getInstance() },
        { defaultViewModelProviderFactory }
    )

    /**
     * The adapter captures the listener and source on first access, which is in `onViewCreated`.
     * Changing `listener` afterwards does not reach the adapter.
     */
    private val adapter by lazy { EmojiListAdapter(listener, from) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated once per fragment instance without a parent, and its root is
        // returned as the view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycleView.adapter = adapter
        // LiveData hands over its current value on subscribe, so the group shows at once if data
        // is already loaded. The initial empty list submits nothing. Observation stops when the
        // view is destroyed.
        viewModel.emojiGroups.observe(viewLifecycleOwner) { handleEmojiList(this, it) }
    }
}
