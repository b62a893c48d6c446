package com.telvovan.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * 右侧字母索引栏：按下或滑过某个字母时回调它，并在浮层中显示，抬起时浮层隐藏
 */
class SideLetterBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Index of the last reported entry, or -1 between touches. A move that stays on the same entry
     * reports nothing.
     */
    private var choose = -1
    private var overlay: TextView? = null
    private var listener: OnLetterChangedListener? = null

    init {
        paint.color = Color.parseColor("#666666")
        paint.textAlign = Paint.Align.CENTER
        // Eleven sp in pixels, so the letters follow the user's font scale.
        paint.textSize = 11 * resources.displayMetrics.scaledDensity
    }

    fun setOverlay(overlay: TextView) {
        this.overlay = overlay
    }

    fun setOnLetterChangedListener(listener: OnLetterChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (height == 0) return
        // Every entry gets an equal row, with its baseline at three quarters of the row. For
        // example, a height of 560 over 28 entries gives 20 px rows, and the first baseline is at
        // 15.
        val each = height.toFloat() / LETTERS.size
        for (i in LETTERS.indices) {
            canvas.drawText(LETTERS[i], width / 2f, each * i + each * 0.75f, paint)
        }
    }

    /**
     * Letter index under a touch at y, clamped to the bar.
     */
    fun letterIndexAt(y: Float): Int {
        // Before layout there is no bar to map to, so -1 is returned and callers skip it.
        if (height <= 0) return -1
        // Touches above or below the bar clamp to the first or last entry. For example, y = 290 on
        // a 560 px bar gives 290 / 560 * 28 = 14.5, truncated to 14, which is "M".
        return Math.max(0, Math.min(LETTERS.size - 1, (y / height * LETTERS.size).toInt()))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = letterIndexAt(event.y)
                if (index >= 0 && index != choose) {
                    choose = index
                    listener?.onLetterChanged(LETTERS[index])
                    overlay?.text = LETTERS[index]
                    overlay?.visibility = VISIBLE
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reset so the next press reports its entry even if it is the same as the last
                // one.
                choose = -1
                overlay?.visibility = GONE
            }
        }
        // Consumes every event so the move and up events after a down still arrive.
        return true
    }

    interface OnLetterChangedListener {
        fun onLetterChanged(letter: String)
    }

    companion object {
        val LETTERS = arrayOf("定位", "热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")
    }
}
