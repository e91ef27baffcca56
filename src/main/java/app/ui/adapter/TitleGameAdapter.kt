/*
 * BaseAdapter over the mutable titles list. Count, item and id are read from that list by
 * position. getView inflates a row or reuses one, loads the title image into an SvgaView and sets
 * the description text.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.appcompat.widget.AppCompatTextView

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.SvgaView
import com.galviza.framework.base.FwApp

import java.util.ArrayList

class TitleGameAdapter(val context: Context?, val label: String?) : BaseAdapter() {

    val titles = ArrayList<TitleDetailData>()

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Any {
        return titles[position]
    }

    override fun getItemId(position: Int): Long {
        // A null titleId becomes row id 0, so several rows can share that id.
        return titles[position].titleId ?: 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Uses the application context when none was given. A recycled convertView skips
        // inflation.
        val itemView = convertView ?: LayoutInflater.from(context ?: FwApp.app).inflate(R.layout.layout_item_user_center_title, parent, false)
        // Any exception, such as the !! on a missing svga_title view, is printed, and the possibly
        // half-bound row is still returned.
        try {
            val title = getItem(position) as TitleDetailData

            // 设置title图标
            val imgTitle = itemView.findViewById<SvgaView>(R.id.svga_title)!!
            // Prefers imgUrl and falls back to iconUrl when imgUrl is null or empty.
            if (!title.imgUrl.isNullOrEmpty()) {
                imgTitle.loadUrl(title.imgUrl, null)
            } else {
                imgTitle.loadUrl(title.iconUrl, null)
            }
            if (ScreenUtils.isRtlLayout()) {
                // Mirrors the image horizontally in right-to-left layouts.
                imgTitle.scaleX = -1f
            }

            // 设置title描述
            val tvTitle = itemView.findViewById<AppCompatTextView>(R.id.tv_title)
            tvTitle?.text = title.description

            itemView.setOnClickListener {

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return itemView
    }
}
