package com.telvovan.component.pickerview

import android.support.v4.app.FragmentManager
import com.telvovan.component.pickerview.wheelview.common.WheelData
import org.json.JSONArray

object PickerViewUtils {

    /**
     * 弹出滚轮选择框。args 的每一项是一个滚轮：[[{value, label}, ...], ...]
     */
    @JvmStatic
    fun showPicker(fm: FragmentManager, listener: PickerDialogFragment.PickerViewListener, args: JSONArray) {
        val wheels = ArrayList<List<WheelData>>()
        for (i in 0 until args.length()) {
            // Each entry must be an array and each item an object, or getJSONArray and
            // getJSONObject throw JSONException.
            val column = args.getJSONArray(i)
            val items = ArrayList<WheelData>()
            for (j in 0 until column.length()) {
                val item = column.getJSONObject(j)
                // value keeps its parsed JSON type and is null when absent; a missing label
                // becomes "".
                items.add(WheelData(item.opt("value"), item.optString("label")))
            }
            wheels.add(items)
        }
        val fragment = PickerDialogFragment()
        fragment.wheels = wheels
        fragment.listener = listener
        fragment.show(fm, "PickerDialogFragment")
    }
}
