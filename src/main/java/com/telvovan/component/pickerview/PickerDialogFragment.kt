package com.telvovan.component.pickerview

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.telvovan.component.R
import com.telvovan.component.pickerview.wheelview.common.WheelData

/**
 * 底部滚轮选择框：每个滚轮选一项，确定时按滚轮顺序把选中项交给 listener
 */
class PickerDialogFragment : DialogFragment() {

    interface PickerViewListener {
        fun onCancel()

        fun onConfirm(list: List<WheelData>)
    }

    /**
     * Set wheels and listener before show; onCreateView builds one picker per wheel from this
     * list.
     */
    var wheels: List<List<WheelData>> = emptyList()
    var listener: PickerViewListener? = null
    private val pickers = ArrayList<NumberPicker>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog sets its content only after onCreateView returns, and requesting a feature
        // after that throws.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.picker_dialog, container, false)
        val wheelLayout = view.findViewById<LinearLayout>(R.id.ll_wheels)
        for (items in wheels) {
            val picker = NumberPicker(context)
            // This stops NumberPicker from opening its keyboard editor for the value.
            picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            // An empty wheel gets no range or labels and is skipped on confirm, so the confirmed
            // list can be shorter than wheels.
            if (items.isNotEmpty()) {
                picker.minValue = 0
                picker.maxValue = items.size - 1
                // The picker shows labels, and its value is the item index, from 0 to size - 1.
                picker.displayedValues = Array(items.size) { items[it].label }
            }
            wheelLayout.addView(picker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            pickers.add(picker)
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog?.cancel() }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val list = ArrayList<WheelData>()
            for (i in wheels.indices) {
                if (wheels[i].isNotEmpty()) {
                    list.add(wheels[i][pickers[i].value])
                }
            }
            dismiss()
            listener?.onConfirm(list)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        // Full width at the bottom. This is set in onStart, after the dialog is shown, so the size
        // is not reset.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }

    /**
     * 取消按钮、返回键和点外部都算取消
     */
    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)
        listener?.onCancel()
    }
}
