package com.galviza.func.family.ui.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.galviza.func.family.databinding.LayoutFamilyStarBinding

class FamilyStarCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context) {

    /**
     * A getter, not a stored property, so it inflates and attaches the layout each time it is
     * read.
     */
    private val binding get() = LayoutFamilyStarBinding.inflate(LayoutInflater.from(context), this, true)

}
