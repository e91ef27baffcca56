package com.galviza.gift.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.dpToPx
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.gift.databinding.LayoutItemTitledGiftBinding
import com.soldaren.melnorix.R

/**
 * Every gift of one gallery card of [name]'s gift wall, in the titled-gift cells; unlit gifts are
 * dimmed. Callers fill [items] and notify the adapter.
 */
class GiftWallDetailsAdapter(val name: String?) : RecyclerView.Adapter<TitledGiftItemViewHolder>() {
    val items = arrayListOf<UserGiftDetailModel>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitledGiftItemViewHolder {
        val binding = LayoutItemTitledGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The wall of another user only shows its gifts: a tap does nothing.
        return TitledGiftItemViewHolder(true, 1, binding) { }
    }

    override fun onBindViewHolder(holder: TitledGiftItemViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        holder.item = item
        holder.updateView(item)
    }
}

/** The bottom sheet's button was tapped ([type] 0) or the sheet was closed otherwise ([type] 1). */
interface OnBottomListener {
    fun onBottomClick(type: Int)
}

/** Sets the margins of a view in a margin layout, in dp; sides not given keep theirs. */
fun View.setMarginDp(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it.dpToPx() }
    top?.let { params.topMargin = it.dpToPx() }
    end?.let { params.marginEnd = it.dpToPx() }
    bottom?.let { params.bottomMargin = it.dpToPx() }
    layoutParams = params
}

/**
 * A full-width sheet at the bottom of the screen: an optional [title], the [contentAdapter]'s list
 * (four a row, or one centred column when [center]) and an optional button of [buttonText].
 * [setter] adjusts the list view before it shows; [callback] hears the button (0) or a close (1).
 */
@SuppressLint("InflateParams")
fun Context.showBottomDialog2(
    title: String?,
    buttonText: String?,
    center: Boolean,
    contentAdapter: RecyclerView.Adapter<*>,
    itemDecorations: List<RecyclerView.ItemDecoration>,
    setter: (RecyclerView) -> Unit,
    callback: OnBottomListener?
): Dialog {
    val dialog = Dialog(this, R.style.custom_bottom_dialog_style)
    var clicked = false
    val root = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }
    if (!title.isNullOrEmpty()) {
        root.addView(TextView(this).apply {
            text = title
            gravity = Gravity.CENTER
            setPadding(0, 16.dpToPx(), 0, 0)
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    val list = RecyclerView(this).apply {
        layoutManager = GridLayoutManager(context, if (center) 1 else 4)
        adapter = contentAdapter
        itemDecorations.forEach { addItemDecoration(it) }
    }
    root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    setter(list)
    if (!buttonText.isNullOrEmpty()) {
        root.addView(TextView(this).apply {
            text = buttonText
            gravity = Gravity.CENTER
            setPadding(0, 12.dpToPx(), 0, 12.dpToPx())
            setOnClickListener {
                clicked = true
                callback?.onBottomClick(0)
                dialog.dismiss()
            }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
    dialog.setContentView(root)
    dialog.setOnDismissListener { if (!clicked) callback?.onBottomClick(1) }
    dialog.window?.let { w ->
        val lp = w.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        w.attributes = lp
    }
    dialog.show()
    return dialog
}
