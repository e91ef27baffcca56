/*
 * A bottom sheet that shows a menu list with a cancel button. onCreate copies the list stored in
 * the arguments under "menu" into menuItems. onViewCreated then gives that list and
 * itemClickListener to MenuAdapter, so both must be in place before the view is created.
 */
package com.melnorix.user.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.FragmentUserProfileBottomMenuBinding
import util.DensityUtil
import com.galviza.audiolive.common.dialog.UserMenuConfig
import com.galviza.audiolive.common.dialog.MenuAdapter
import com.galviza.audiolive.common.utils.ScreenUtils

class UserProfileBottomMenuFragment : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated lazily on first access, so onCreateView and onViewCreated share one binding.
     */
    private val binding by lazy {
        FragmentUserProfileBottomMenuBinding.inflate(layoutInflater)
    }

    var menuItems = ArrayList<UserMenuConfig>()

    /**
     * MenuAdapter gets the current value in onViewCreated, so assigning it later does not change
     * the adapter's callback.
     */
    var itemClickListener: ((flag: Int) -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, menuItems stays empty and the sheet shows only the cancel button.
        arguments?.let { args ->
            val menus = args.getSerializable("menu") as ArrayList<UserMenuConfig>

            if (menus.size > 0) {
                menuItems.addAll(menus)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Spacing before every item but the first, on the side that follows the layout direction
        binding.rvMenu.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                // The first item gets no offset. Each later item gets 22dp, for example item 1
                // sits 22dp from item 0.
                if (position > 0) {
                    if (ScreenUtils.isRtlLayout()) {
                        outRect.right = (DensityUtil.dp2px(22))
                    } else {
                        outRect.left = (DensityUtil.dp2px(22))
                    }
                }
            }
        })

        binding.rvMenu.adapter = MenuAdapter(menuItems, itemClickListener)

        // The cancel button only dismisses the sheet and does not call itemClickListener.
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
