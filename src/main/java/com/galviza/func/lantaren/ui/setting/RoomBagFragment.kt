/*
 * Hosts a titled container screen that shows a backpack list for one tag type. The tag type comes
 * from newInstance or the route's arguments and is read lazily into tagType. onViewCreated then
 * sets the title bar and puts a routed list fragment, given the same tag type, into the flContent
 * frame.
 */
package com.galviza.func.lantaren.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.func.lantaren.databinding.FragmentRoomBagBinding
import titlebar.TitleBarHelper
import router.RouteNavigator

@Route(path = "/LantaRen/RoomBagFragment")
class RoomBagFragment : BaseFragment() {

    companion object {
        const val ARG_TAG_TYPE = "tagType"

        @JvmStatic fun inflateBinding(f: RoomBagFragment) = f.binding
        /**
         * Returns null only when no arguments are set. A missing key reads as 0, and newInstance
         * stores -1 for a null tag type, so neither value matches any branch in onViewCreated.
         */
        @JvmStatic fun readTagType(f: RoomBagFragment): Int? = f.arguments?.getInt(ARG_TAG_TYPE)

        @JvmStatic
        fun newInstance(tagType: Int?): RoomBagFragment {
            return RoomBagFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TAG_TYPE, tagType ?: -1)
                }
            }
        }
    }

    /**
     * Inflated once without a parent, so every onCreateView call returns the same root view.
     */
    private val binding: FragmentRoomBagBinding by lazy {
        FragmentRoomBagBinding.inflate(layoutInflater)
    }

    /**
     * Read on first access in onViewCreated, by which point the arguments are attached.
     */
    private val tagType: Int? by lazy { readTagType(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 根据 tagType 设置标题
        when (tagType) {
            // Each branch uses its own title resource and passes the same value on to the list
            // fragment. Any other value sets no title here and adds no child fragment.
            17 -> {
                TitleBarHelper.initTitleBar(this, getString(R.string.room_entry_effect))
                // commitAllowingStateLoss does not throw if the fragment's state has already been
                // saved.
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.flContent.id,
                        RouteNavigator.getInstance().build("/backpack/BackpackListFragment")
                            .withInt("tagType", 17)
                            .navigation() as Fragment
                    )
                    .commitAllowingStateLoss()
            }
            15 -> {
                TitleBarHelper.initTitleBar(this, getString(R.string.room_background))
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.flContent.id,
                        RouteNavigator.getInstance().build("/backpack/BackpackListFragment")
                            .withInt("tagType", 15)
                            .navigation() as Fragment
                    )
                    .commitAllowingStateLoss()
            }
            16 -> {
                TitleBarHelper.initTitleBar(this, getString(R.string.room_frame))
                childFragmentManager.beginTransaction()
                    .replace(
                        binding.flContent.id,
                        RouteNavigator.getInstance().build("/backpack/BackpackListFragment")
                            .withInt("tagType", 16)
                            .navigation() as Fragment
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

}
