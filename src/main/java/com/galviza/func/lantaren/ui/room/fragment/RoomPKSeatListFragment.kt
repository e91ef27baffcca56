package com.galviza.func.lantaren.ui.room.fragment

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import util.dpToPx
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment
import com.galviza.func.lantaren.databinding.TrtcvoiceroomItemPkSeatLayoutMainBinding
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel

public class RoomPKSeatListFragment : BaseFragment() {
    private val viewModel by activityViewModels<LantaRenViewModel>()
    val mainDynamicEntity = SVGADynamicEntity()

    class PkSeatSvgaCallback(private val binding: TrtcvoiceroomItemPkSeatLayoutMainBinding, private val fragment: RoomPKSeatListFragment): SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            binding.emojiView.apply {
                i(true)
                setVideoItem(videoItem, fragment.mainDynamicEntity)
                f()
            }
        }

        override fun onError() {

        }

    }

    private class SetItemSpaceItemDecoration(private val space: Int): RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildLayoutPosition(view) < space) {
                outRect.top = dpToPx(0)
            } else {
                outRect.top = dpToPx(4)
            }
            outRect.bottom = dpToPx(4)
            outRect.left = 0
            outRect.right = 0
        }
    }
}
