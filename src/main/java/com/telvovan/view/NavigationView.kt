package com.telvovan.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * 标题栏：返回、标题、右侧按钮（无图片时隐藏）
 */
class NavigationView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : RelativeLayout(context, attributeSet) {

    private val titleTV = TextView(context)
    private val nextBtn = ImageView(context)

    init {
        val back = TextView(context)
        back.text = "〈"
        back.textSize = 18f
        back.gravity = Gravity.CENTER
        // Only an Activity context goes back; in any other context a tap on the back view does
        // nothing.
        back.setOnClickListener { (context as? Activity)?.onBackPressed() }
        // Forty-eight dp in pixels, shared by the back view and the right button so both are the
        // same width. For example, a density of 2.0 gives 96 px.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(back, LayoutParams(size, LayoutParams.MATCH_PARENT))

        titleTV.textSize = 17f
        val titleParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The title is centred on the whole bar, not on the space between the back view and the
        // right button.
        titleParams.addRule(CENTER_IN_PARENT)
        addView(titleTV, titleParams)

        // Hidden until setNextRes gives the button an image.
        nextBtn.visibility = View.GONE
        nextBtn.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val nextParams = LayoutParams(size, LayoutParams.MATCH_PARENT)
        nextParams.addRule(ALIGN_PARENT_RIGHT)
        addView(nextBtn, nextParams)
    }

    fun setTitle(title: String) {
        titleTV.text = title
    }

    fun setNextRes(res: Int) {
        nextBtn.setImageResource(res)
        nextBtn.visibility = View.VISIBLE
    }

    fun setOnNextClickListener(listener: View.OnClickListener) {
        nextBtn.setOnClickListener(listener)
    }
}
