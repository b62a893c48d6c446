package com.telvovan.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * GridView that takes the height of all its rows, so it can sit inside a list row.
 */
class WrapHeightGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST with a very large size lets the grid take the height of all its rows. The value
        // is shifted right by two because the top two bits of a measure spec hold the mode.
        val expandSpec = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
