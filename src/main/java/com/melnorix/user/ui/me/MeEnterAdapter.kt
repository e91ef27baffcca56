/*
 * Adapter for an AdapterView that shows each UserSettingModel in items as an icon, a title, a
 * click target and an optional red dot. getView takes a binding from bindingCache by position, or
 * inflates a new one when the cache has none, and then rebinds every field.
 */
package com.melnorix.user.ui.me

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.melnorix.user.databinding.LayoutItemMeEnterV3Binding
import com.melnorix.user.model.UserSettingModel

/**
 * 个人页面导航adapter-v3
 */
class MeEnterAdapter : BaseAdapter() {

    /**
     * items is the data source; after it changes, the caller must call notifyDataSetChanged for
     * the view to update.
     */
    val items: ArrayList<UserSettingModel> = arrayListOf()
    val bindingCache: HashMap<Int, LayoutItemMeEnterV3Binding> = hashMapOf()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored. Inflating with a null parent means the parent's layout params
        // are not applied to the new root.
        val itemBinding = bindingCache[position]
            ?: LayoutItemMeEnterV3Binding.inflate(LayoutInflater.from(parent?.context), null, false)
        val rootView = itemBinding.root

        val info = items[position]
        itemBinding.ivIcon.setImageResource(info.iconRes)
        itemBinding.tvTitle.text = info.title
        rootView.setOnClickListener(info.onClickListener)
        // GONE removes the dot from layout instead of leaving an empty space.
        itemBinding.vRed.visibility = if (info.showRedPoint) View.VISIBLE else View.GONE
        return rootView
    }
}
