/*
 * Bottom sheet that lists UserMenuConfig entries taken from its "menu" argument and reports the
 * chosen menu id through onItemSelected. The entries are copied into menus in onCreate, and the
 * list is bound to a MenuAdapter in onViewCreated. Assign onItemSelected before the view is
 * created, because the adapter receives its value only once. Tapping the title text dismisses the
 * sheet.
 */
package com.galviza.audiolive.common.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.dpToPx
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.databinding.FragmentUserProfileBottomMenuBinding
import com.galviza.audiolive.common.utils.ScreenUtils

class UserProfileBottomMenuFragment : BottomSheetDialogFragment() {

    /**
     * A Lazy object rather than a delegate, so every use goes through value; the layout is
     * inflated once on first access and then reused.
     */
    private val binding = lazy {
        FragmentUserProfileBottomMenuBinding.inflate(layoutInflater)
    }

    val menus = arrayListOf<UserMenuConfig>()

    var onItemSelected: ((menuId: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are set they must hold a "menu" entry that is an ArrayList of
        // UserMenuConfig; the cast is unchecked.
        this.arguments?.let { arg ->
            val licks = arg.getSerializable("menu") as ArrayList<UserMenuConfig>
            // An empty list leaves menus empty, so the sheet shows no entries.
            if (licks.size > 0) {
                menus.addAll(licks)
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.value.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Space items after the first, on the leading side for RTL layouts
        binding.value.menuList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                if (position > 0) {
                    if (ScreenUtils.isRtlLayout()) {
                        outRect.right = 22.dpToPx()
                    } else {
                        outRect.left = 22.dpToPx()
                    }
                }
            }
        })
        // The adapter gets the callback's current value; assigning onItemSelected after this line
        // does not reach it.
        binding.value.menuList.adapter = MenuAdapter(menus, onItemSelected)
        binding.value.titleText.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
    }


}
