/*
 * Shows a list of strings as selectable text items, with at most one selected at a time by value.
 * getView inflates a row or reuses one, and records its TextView in itemViews. It then sets the
 * text and marks the row selected when the string equals selectedItem. A click clears selection on
 * every recorded view, selects the tapped one, stores its string and notifies
 * onItemSelectListener.
 */
package com.telvovan.component.vehicle.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.telvovan.component.R
import com.telvovan.util.findCachedView

class StyleGridAdapter(val mContext: Context, val datas: List<String>) : BaseAdapter() {

    /**
     * Holds each distinct TextView ever bound, so recycled rows are added once and a click can
     * clear the selection on all of them.
     */
    var itemViews: MutableList<View> = ArrayList()
    var selectedItem: String? = null
    var onItemSelectListener: OnItemSelectListener? = null

    override fun getItem(position: Int): Any? {
        return getStringItem(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return datas.size
    }

    fun getStringItem(position: Int): String? {
        return datas[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.car_view_style_item_grid, parent, false)
        }
        val textView = convertView!!.findCachedView(R.id.textView) as TextView
        if (!itemViews.contains(textView)) {
            itemViews.add(textView)
        }
        textView.text = datas[position]
        // Selection is recomputed on every bind, so a reused row shows the correct state. Equal
        // strings at two positions would both appear selected.
        textView.isSelected = datas[position] == selectedItem
        textView.setOnClickListener {
            // Tapping the already selected item does nothing, so a selection cannot be undone by
            // tapping it.
            if (!textView.isSelected) {
                for (v in itemViews) {
                    v.isSelected = false
                }
                textView.isSelected = true
                selectedItem = datas[position]
                onItemSelectListener?.onItemSelected(datas[position])
            }

        }
        return convertView
    }

    interface OnItemSelectListener {
        fun onItemSelected(item: String )
    }
}
