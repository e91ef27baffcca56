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
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A stored property, so it inflates and attaches the layout once, when the card is
     * constructed.
     */
    private val binding = LayoutFamilyStarBinding.inflate(LayoutInflater.from(context), this, true)

}
