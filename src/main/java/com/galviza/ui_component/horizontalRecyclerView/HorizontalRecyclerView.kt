package com.galviza.ui_component.horizontalRecyclerView

import android.content.Context
import android.util.AttributeSet

/** Same widget under the package name some layouts use. */
open class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.galviza.ui_component.widget.HorizontalRecyclerView(context, attrs, defStyleAttr)
