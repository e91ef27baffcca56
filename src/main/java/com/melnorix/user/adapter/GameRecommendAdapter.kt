/*
 * Feeds a looping carousel of recommended games. getItemCount reports Int.MAX_VALUE for any
 * non-empty list, and getItem wraps each position back onto the real items with a modulo. Each
 * holder receives the adapter's lateinit onClick, which must be assigned before the first row is
 * created, or onCreateViewHolder throws UninitializedPropertyAccessException. bind shows the
 * recommendCard either as an SVGA animation or as a static image and switches visibility between
 * the two views. diffCallback matches rows by id and compares name, card and participants.
 */
package com.melnorix.user.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.LayoutItemGameRecommendBinding
import com.melnorix.user.net.model.rp.GameRecommendListItemRp
import com.melnorix.user.ui.activity.GameRecommendCallback
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.func.lantaren.ui.room.music.MusicPanelClickListener
import com.galviza.ui_component.adapter.SimpleAdapter
import app.util2.ImageLoader

/**
 * Callers may pass their own DiffUtil callback; the no-argument constructor uses the companion's
 * diffCallback.
 */
class GameRecommendAdapter(callback: DiffUtil.ItemCallback<GameRecommendListItemRp>) :
    SimpleAdapter<GameRecommendListItemRp>(callback) {

    /**
     * Read in onCreateViewHolder, so it must be set before the adapter is attached and lays out
     * rows.
     */
    lateinit var onClick: GameRecommendCallback

    constructor() : this(diffCallback)

    // The list loops endlessly, so positions wrap around the real item count
    override fun getItem(position: Int): GameRecommendListItemRp {
        // With 3 items, position 7 maps to 7 % 3 = 1. This is only reached while the list is
        // non-empty, because getItemCount returns 0 otherwise and the modulo would divide by zero.
        return currentList[position % currentList.size]
    }

    override fun getItemCount(): Int {
        if (currentList.isEmpty()) {
            return 0
        }
        // The huge count lets the list scroll in one direction almost without end.
        return Int.MAX_VALUE
    }

    class ViewHolder(
        val binding: LayoutItemGameRecommendBinding,
        onClick: GameRecommendCallback
    ) : SimpleAdapter.BaseViewHolder<GameRecommendListItemRp>(binding.root) {

        val onClick: GameRecommendCallback = onClick

        init {
            // The click listener is built from this holder and a fixed code, so what a click does
            // is decided there rather than in bind.
            binding.root.setOnClickListener(MusicPanelClickListener(this, 23))
        }
        override fun bind(item: GameRecommendListItemRp?, payloads: MutableList<Any>?) {
            if (item == null) return
            val svgaView = binding.ivBannerSvga
            val tvName = binding.tvGameName
            val avatar = binding.ivGame

            svgaView.setClearsAfterDetached(false)
            // The ".svga" suffix check ignores case, and a null card fails the check because null
            // == true is false, so it takes the image branch.
            if (item.recommendCard?.endsWith(".svga", ignoreCase = true) == true) {
                // The reused view is cleared before a new source is loaded so the previous row's
                // animation does not remain.
                svgaView.clear()
                // The "http" prefix also matches "https"; any other value is treated as a local
                // path.
                if (item.recommendCard?.startsWith("http", ignoreCase = true) == true) {
                    svgaView.loadUrl(item.recommendCard, null)
                } else {
                    // In this branch the card is non-null, since endsWith has just returned true.
                    item.recommendCard.let { file ->
                        SvgaView.parseSvgaPath(svgaView, file)
                    }
                }
                svgaView.visibility = View.VISIBLE
                // INVISIBLE, not GONE, keeps the image's space so the row layout does not change
                // between the two kinds of card.
                avatar.visibility = View.INVISIBLE
            } else {
                // Any card that is not SVGA, including null, goes to ImageLoader with the gradient
                // drawable for both drawable arguments.
                ImageLoader.load(
                    avatar,
                    item.recommendCard,
                    R.drawable.gradient_game_ic_place_holder,
                    R.drawable.gradient_game_ic_place_holder
                )
                svgaView.visibility = View.INVISIBLE
                avatar.visibility = View.VISIBLE
            }
            tvName.text = item.gameName
            tvName.isSelected = true
            binding.tvNum.text = item.participants.toString()
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<GameRecommendListItemRp>() {
            override fun areItemsTheSame(
                oldItem: GameRecommendListItemRp,
                newItem: GameRecommendListItemRp
            ): Boolean {
                // TextUtils.equals treats two null ids as the same item.
                return TextUtils.equals(oldItem.id, newItem.id)
            }

            override fun areContentsTheSame(
                oldItem: GameRecommendListItemRp,
                newItem: GameRecommendListItemRp
            ): Boolean {
                // Covers the three fields bind shows; other fields changing alone will not rebind
                // a row.
                return TextUtils.equals(oldItem.gameName, newItem.gameName)
                        && TextUtils.equals(oldItem.recommendCard, newItem.recommendCard)
                        && oldItem.participants == newItem.participants
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<GameRecommendListItemRp> {
        val binding = LayoutItemGameRecommendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, onClick)
    }
}
