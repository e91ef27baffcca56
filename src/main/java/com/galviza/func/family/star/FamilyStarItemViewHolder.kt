/*
 * Binds one FamilyStar row: avatar, nickname, optional role label, user tags, age and gender, and
 * a score whose icon depends on the star's type. Every view is set on each bind, with defaults for
 * null data, because the holder is reused for different rows.
 */
package com.galviza.func.family.star

import android.graphics.Color
import android.view.View
import ui.callback.ItemClickListener
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.DialogClickListener
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.family.data.FamilyStar
import com.galviza.func.family.databinding.LayoutItemFamilyStarBinding
import app.click.dispatch.UserTagBinder

class FamilyStarItemViewHolder(val binding: LayoutItemFamilyStarBinding) : SweetSimpleViewHolder<Any?>(binding.root) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun bind(data: Any?, position: Int, itemClickListener: ItemClickListener?) {
        val familyStar = data as FamilyStar?

        val root = binding.root
        val typeIcon = binding.typeIcon
        val expText = binding.expText
        val nicknameText = binding.nicknameText
        val indexText = binding.indexText
        val roleText = binding.roleText
        val headerEffects = binding.headerEffects

        root.setBackgroundColor(Color.TRANSPARENT)
        // The shown rank is the position plus four, because the first three stars are kept out of
        // this list; position 0 shows "4".
        indexText.text = (position+4).toString()
        headerEffects.setHeaderUrl(familyStar?.headAvatar)
        nicknameText.text = familyStar?.nickName
        // Roles 1, 2 and 3 map to admin, co-captain and captain; any other value, or null data,
        // hides the label.
        if (familyStar?.userRole == 1 || familyStar?.userRole == 2 || familyStar?.userRole == 3) {
            roleText.visibility = View.VISIBLE
            roleText.setText(
                when (familyStar.userRole) {
                    1 -> R.string.family_admin
                    2 -> R.string.family_co_captain
                    else -> R.string.family_captain
                }
            )
        } else {
            roleText.visibility = View.GONE
        }
        UserTagBinder.bindTagsWithFlags(
            binding.sfl,
            familyStar?.levelUrl,
            familyStar?.vipUrl,
            familyStar?.aristocratUrl,
            null,
            familyStar?.userNewUrl
        )

        // A gender string that is not a number becomes null, and a missing age becomes
        // DEFAULT_VALUE.
        UserTagBinder.applyAgeGender(binding.userAge, familyStar?.gender?.toIntOrNull(), familyStar?.age ?: DEFAULT_VALUE)

        // FamilyStarListViewModel stamps type with the list's type; "1" shows the experience icon,
        // and any other value shows the coin icon.
        if (familyStar?.type == "1") {
            typeIcon.setImageResource(R.drawable.ic_exp_family)
            expText.setTextColor(Color.parseColor("#947993"))
        } else {
            typeIcon.setImageResource(R.drawable.ic_coin_14)
            expText.setTextColor(Color.parseColor("#EA9B01"))
        }
        expText.text = ViewUtils2.formatCount(familyStar?.experienceValue ?: 0L)

        root.setOnClickListener(DialogClickListener(familyStar, 10))
    }
}
