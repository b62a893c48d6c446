/*
 * Lists brands from a search result and opens a CarModelDialog for the brand that is tapped,
 * passing on whether the choice is selectable. refreshDatas copies the given list and, 200 ms
 * later, swaps the copy into brands. The holder then reads brands by position. A style picked in
 * the dialog is handed to the hosting CarSearchActivity.
 */
package com.telvovan.component.vehicle.adapter

import android.content.Context
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvovan.component.R
import com.telvovan.component.vehicle.CarSearchActivity
import com.telvovan.component.vehicle.dialog.CarModelDialog
import com.telvovan.component.vehicle.dialog.OnStyleSelectListener
import com.telvovan.http.CarInfo
import com.telvovan.http.CarSearchBean
import com.telvovan.util.StatusBarCompat
import kotlinx.android.synthetic.main.car_view_item_search_result.view.textView

class SearchBrandAdapter(val context: Context, val baseView: View, private val selectable:Boolean) : RecyclerView.Adapter<SearchBrandAdapter.ViewHolder>() {
    var brands = mutableListOf<CarSearchBean.CarBrands>()
    var inflater: LayoutInflater = LayoutInflater.from(context)

    fun isSelectable() = selectable

    fun refreshDatas(list:List<CarSearchBean.CarBrands>?) {
        // The list is copied now, so changes the caller makes during the delay do not reach the
        // adapter. Handler() binds to the calling thread's Looper, so this must be called on a
        // thread that has one.
        val snapshot = list?.toList()

        // The data swap and the notify are both posted 200 ms later, so the adapter's contents
        // change together with the view refresh.
        Handler().postDelayed({
            brands.clear()
            if(snapshot != null && snapshot.isNotEmpty()) {
                brands.addAll(snapshot)
            }
            notifyDataSetChanged()
        }, 200)
    }

    override fun getItemCount() = brands.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       return ViewHolder(inflater.inflate(R.layout.car_view_item_search_result, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder public constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(position:Int) = with(itemView) {
            val brand = brands[position]
            textView.text = brand.brandName
            textView.setOnClickListener {
                // The dialog offset is baseView's bottom plus the status bar height plus one; for
                // example, a bottom of 300 and a status bar of 60 give 361.
                val canvas = baseView.bottom + StatusBarCompat.getStatusBarHeight(this@SearchBrandAdapter.context) + 1
                CarModelDialog(this@SearchBrandAdapter.context, canvas, brand.brandName, isSelectable(), object : OnStyleSelectListener {
                    // The context passed to the adapter must be a CarSearchActivity, or this cast
                    // fails once a style is chosen.
                    override fun onStyleSelect(carInfo: CarInfo) {
                        (this@SearchBrandAdapter.context as CarSearchActivity).onCarSelected(carInfo)
                    }
                }).show()
            }
        }
    }
}
