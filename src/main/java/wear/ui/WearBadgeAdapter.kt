package wear.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import drag.DragGridListener

class WearBadgeAdapter(context: Context, actionCode: Int, private val moveListener: ((Any?, Any?) -> Any?)?) : DragGridListener(context) {

    // 10 slots for action 0, otherwise 5
    var badges = arrayOfNulls<BadgeSimpleData>(if (actionCode == 0) 10 else 5)

    override fun getCount(): Int {
        return badges.size
    }

    override fun getItem(position: Int): Any? {
        return badges.getOrNull(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // Lets children draw outside their own bounds.
        parent.clipChildren = false
        // getOrNull makes an out-of-range position render as an empty slot instead of throwing.
        val data = badges.getOrNull(position)
        if (convertView == null) {
            val layoutId = R.layout.layout_item_wear_badge
            convertView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }

        val groupBadge = convertView?.findViewById<Group>(R.id.group_badge)
        val tvOrder = convertView?.findViewById<AppCompatTextView>(R.id.tv_order)
        val ivIcon = convertView?.findViewById<AppCompatImageView>(R.id.icon_badge)
        val ivDel = convertView?.findViewById<AppCompatImageView>(R.id.iv_del)

        if (data == null) {
            groupBadge?.visibility = View.GONE
            // Empty slots show a 1-based number, so position 0 shows "1".
            tvOrder?.text = "${position + 1}"
            tvOrder?.visibility = View.VISIBLE
        }else {
            tvOrder?.visibility = View.GONE
            // The listener is rebound on every bind so a recycled view deletes its current
            // position, not the one it was first created for.
            // Delete takes the badge off: the move listener reads target -1 as "removed from the grid".
            ivDel?.setOnClickListener { moveListener?.invoke(position, -1) }
            ImageLoader.loadImage(ivIcon, data.iconUrl, R.drawable.ic_badge_icon_default, R.drawable.ic_badge_icon_default)
            groupBadge?.visibility = View.VISIBLE
        }
        // A recycled view may arrive hidden, so it is always made visible here.
        convertView?.visibility = View.VISIBLE
        return convertView!!
    }

    override fun canDrag(position: Int): Boolean {
        // empty slot can's drag
        return badges.getOrNull(position) != null
    }

    override fun onDragFinished(itemView: View) {

    }

    override fun onMove(position: Int, target: Int) {
        // forward the move to the listener
        moveListener?.invoke(position, target)
    }

    override fun getDragHandle(itemView: View): View {
        // return drag handle if u want, or just itemView for defaults.
        val handle = itemView.findViewById<AppCompatImageView>(R.id.icon_badge)
        // Falls back to the whole item when the layout has no icon view.
        if (handle != null) {
            return handle
        }
        return itemView
    }
}
