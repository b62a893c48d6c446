/*
 * Shows the given cars in a list dialog and reports the one the user picks. The content view is
 * widened to the display width minus a 24 dp margin on each side. Tapping outside does not close
 * it. The positive button passes the adapter's selected bean to the listener and then cancels the
 * dialog. The negative button only cancels.
 */
package com.telvovan.component.city.dialog

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import com.telvovan.component.R
import com.telvovan.component.city.adapter.CarChooseAdapter
import com.telvovan.component.utils.UiUtils
import com.telvovan.http.VinCarBean
import kotlinx.android.synthetic.main.cl_dialog_list_choose.*

class CarChooseDialog(
        context: Context,
        dataList: List<VinCarBean>,
        listener: OnCarClickListener) : Dialog(context, R.style.cl_Dialog_Alert) {

    var adapter: CarChooseAdapter

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.cl_dialog_list_choose, null)
        setContentView(view)

        val dm = window.windowManager.defaultDisplay
        val dialogWidth = dm.width
        view.layoutParams = view.layoutParams.apply {
            // The dp2px value is doubled, one margin per side; if it returns 72 on a 1080 px
            // display, the width is 1080 - 144 = 936.
            width = dialogWidth - UiUtils.dp2px(context, 24) * 2
        }
        setCanceledOnTouchOutside(false)

        adapter = CarChooseAdapter(context)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter.setBeans(dataList)

        negativeBtn.setOnClickListener {
            cancel()
        }
        positiveBtn.setOnClickListener {
            // With no bean selected, the tap does nothing and the dialog stays open.
            adapter.getSelectedBean()?.let {
                listener.onCarSelected(it)
                cancel()
            }
        }
    }

    interface OnCarClickListener {
        fun onCarSelected(car: VinCarBean)
    }
}
